package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

/**
 * Shows the battery level broadcast as a percentage in the player.
 */
public class BatteryLevelReceiver extends BroadcastReceiver {
	final Last_VideoView videoView;

	public BatteryLevelReceiver(Last_VideoView videoView) {
		this.videoView = videoView;
	}


	@Override
	public void onReceive(Context arg0, Intent arg1) {
		// Reads the level extra as it is, defaulting to 0 when missing, without scaling.
		int rawlevel = arg1.getIntExtra("level", 0);
		String level = String.valueOf(rawlevel);
		videoView.batteryText.setText(level + "%");
	}
}
