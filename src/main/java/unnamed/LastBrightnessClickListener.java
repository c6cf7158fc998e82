package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

/**
 * Shows a dialog whose seek bar sets the player window's brightness, closing it on release.
 */
public class LastBrightnessClickListener implements OnClickListener, OnSeekBarChangeListener {
	final Last_VideoView videoView;

	public LastBrightnessClickListener(Last_VideoView videoView) {
		this.videoView = videoView;
	}

	@Override
	public void onClick(View v) {
		SeekBar seekBar = new SeekBar(videoView);
		seekBar.setMax(100);
		float brightness = videoView.getWindow().getAttributes().screenBrightness;
		// A negative brightness means the window follows the system setting: the bar starts full.
		seekBar.setProgress(brightness < 0 ? 100 : (int) (brightness * 100));
		seekBar.setOnSeekBarChangeListener(this);
		videoView.brightnessDialog = new AlertDialog.Builder(videoView).setView(seekBar).create();
		videoView.brightnessDialog.show();
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		WindowManager.LayoutParams params = videoView.getWindow().getAttributes();
		params.screenBrightness = progress / 100f;
		videoView.getWindow().setAttributes(params);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		videoView.brightnessDialog.dismiss();
	}
}
