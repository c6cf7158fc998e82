package unnamed;

import android.content.Intent;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.Second_List_Video_Activity;

/**
 * After the video list's interstitial closes, loads the next one, then finishes the screen when
 * the ad was shown on back (exitState 3) or else plays the last tapped video.
 */
public class SecondListExitTask extends AdListener {
	final Second_List_Video_Activity listActivity;

	public SecondListExitTask(Second_List_Video_Activity listActivity) {
		this.listActivity = listActivity;
	}

	@Override
	public void onAdClosed() {
		Second_List_Video_Activity.requestAdFor(listActivity);
		if (listActivity.exitState == 3)
			listActivity.finish();
		else
			listActivity.startActivity(new Intent(listActivity, Last_VideoView.class).putExtra("songpostion", listActivity.lastClick));
	}
}
