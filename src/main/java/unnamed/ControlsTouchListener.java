/*
 * Touch handler that toggles the top and bottom control bars with slide animations and refreshes
 * the clock label on each toggle. It does nothing while AppConstants.pinState is 55, the value
 * that ShowControlsClickListener sets and HideControlsClickListener clears.
 * AppConstants.controlsHidden picks which pair of animations runs. It flips between 0 and 1 after
 * each touch, so successive touches alternate direction.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;
import max.zzz.redtheme.fullhd.video.player.R;

public class ControlsTouchListener implements OnTouchListener {
	final Last_VideoView videoView;

	public ControlsTouchListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (AppConstants.pinState != 55) {
			if (AppConstants.controlsHidden == 0) {
				videoView.bottomLayout
						.startAnimation(AnimationUtils.loadAnimation(
								videoView.getApplicationContext(),
								R.anim.slide_up));

				// Each bar flips from whatever visibility it has now, independent of the value of
				// controlsHidden.
				if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
					videoView.bottomLayout.setVisibility(View.GONE);
				} else {
					videoView.bottomLayout.setVisibility(View.VISIBLE);
				}

				videoView.topLayout
						.startAnimation(AnimationUtils.loadAnimation(
								videoView.getApplicationContext(),
								R.anim.top_slide_down));

				if (videoView.topLayout.getVisibility() == View.VISIBLE) {
					videoView.topLayout.setVisibility(View.GONE);
				} else {
					videoView.topLayout.setVisibility(View.VISIBLE);
				}
				long unixTime = System.currentTimeMillis();

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(unixTime);
				// The pattern hh:mm a gives 12-hour time with a marker in the default locale; for
				// example, 14:05 shows as 02:05 PM.
				String clock = new SimpleDateFormat("hh:mm a").format(
						c.getTime());

				videoView.timeText.setText(clock);
				// Set after the toggle, so the next touch takes the other branch.
				AppConstants.controlsHidden = 1;
			} else {
				videoView.bottomLayout
						.startAnimation(AnimationUtils.loadAnimation(
								videoView.getApplicationContext(),
								R.anim.slide_down));
				if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
					videoView.bottomLayout.setVisibility(View.GONE);
				} else {
					videoView.bottomLayout.setVisibility(View.VISIBLE);
				}

				videoView.topLayout
						.startAnimation(AnimationUtils.loadAnimation(
								videoView.getApplicationContext(),
								R.anim.top_slide_up));
				if (videoView.topLayout.getVisibility() == View.VISIBLE) {
					videoView.topLayout.setVisibility(View.GONE);
				} else {
					videoView.topLayout.setVisibility(View.VISIBLE);
				}
				long unixTime = System.currentTimeMillis();

				Calendar c = Calendar.getInstance();
				c.setTimeInMillis(unixTime);
				String clock = new SimpleDateFormat("hh:mm a").format(
						c.getTime());

				videoView.timeText.setText(clock);
				AppConstants.controlsHidden = 0;
			}
		}
		// Returning false leaves the event unconsumed, so the view's other touch and click
		// handling still runs.
		return false;
	}
}
