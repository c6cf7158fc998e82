/*
 * Click handler that makes the activity's top control bar visible, without animation and without
 * touching the shared control flags.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class ShowTopBarClickListener implements OnClickListener {
	final Last_VideoView videoView;

	public ShowTopBarClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		videoView.topLayout.setVisibility(View.VISIBLE);
	}
}
