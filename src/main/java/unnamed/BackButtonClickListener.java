/*
 * Back button handler that shows the activity's interstitial ad when it has loaded, and otherwise
 * finishes the player activity.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.View.OnClickListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class BackButtonClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public BackButtonClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		if (Last_VideoView.getInterstitialAd(videoView).isLoaded()) {
			Last_VideoView.getInterstitialAd(videoView).show();
		} else {
			// Reached only when the ad has not loaded, so the screen closes at once.
			videoView.finish();
		}
	}
}
