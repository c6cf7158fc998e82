/*
 * Click handler that makes the activity's bottom control bar visible, without animation and
 * without touching the shared control flags.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class ShowBottomBarClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public ShowBottomBarClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.bottomLayout.setVisibility(View.VISIBLE);
	}
}
