package unnamed;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

/**
 * After the player's interstitial closes, loads the next one and leaves the player.
 */
public class LastInterstitialListener extends AdListener {
	final Last_VideoView videoView;

	public LastInterstitialListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onAdClosed() {
		Last_VideoView.requestAdFor(videoView);
		videoView.finish();
	}
}
