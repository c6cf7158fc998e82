/*
 * Handles a tap in the video grid. It records the position, then shows the interstitial if one is
 * loaded, or else starts the player with that position.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.Second_List_Video_Activity;

/**
 * Opens the tapped video in the player, showing the interstitial first when one is loaded.
 */
public class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final Second_List_Video_Activity listActivity;

	public VideoItemClickListener(Second_List_Video_Activity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// lastClick is stored before branching, so SecondListExitTask can start the player at this
		// position once the ad closes. Both paths use the "songpostion" extra key.
		listActivity.lastClick = position;
		if (Second_List_Video_Activity.getInterstitialAd(listActivity).isLoaded())
			Second_List_Video_Activity.getInterstitialAd(listActivity).show();
		else
			listActivity.startActivity(new Intent(listActivity, Last_VideoView.class).putExtra("songpostion", position));
	}
}
