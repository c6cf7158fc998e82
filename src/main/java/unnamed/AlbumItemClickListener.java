/*
 * Handles a tap in the album grid. It stores the tapped folder name, then shows the interstitial
 * if one is loaded, or else opens the video list at once.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import max.zzz.redtheme.fullhd.video.player.Second_List_Video_Activity;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * Opens the videos of the tapped album, showing the interstitial first when one is loaded.
 */
public class AlbumItemClickListener implements AdapterView.OnItemClickListener {
	final Splash_List_Video_Album albumActivity;

	public AlbumItemClickListener(Splash_List_Video_Album albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes videoList, the list that BucketLoadTask gives the grid's adapter.
		// The folder is stored before branching, so it is set whether the list opens now or after
		// the ad.
		AppConstants.videoFolder = (String) Splash_List_Video_Album.videoList.get(position);
		if (Splash_List_Video_Album.getInterstitialAd(albumActivity).isLoaded())
			Splash_List_Video_Album.getInterstitialAd(albumActivity).show();
		else
			albumActivity.startActivity(new Intent(albumActivity, Second_List_Video_Activity.class));
	}
}
