package unnamed;

import android.content.Intent;

import max.zzz.redtheme.fullhd.video.player.Second_List_Video_Activity;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * After the album screen's interstitial closes, loads the next one, then finishes the screen when
 * the ad was shown on back (exitState 2) or else opens the chosen album's videos.
 */
public class AlbumExitTask extends AdListener {
	final Splash_List_Video_Album albumActivity;

	public AlbumExitTask(Splash_List_Video_Album albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public void onAdClosed() {
		Splash_List_Video_Album.requestAdFor(albumActivity);
		if (albumActivity.exitState == 2)
			albumActivity.finish();
		else
			albumActivity.startActivity(new Intent(albumActivity, Second_List_Video_Activity.class));
	}
}
