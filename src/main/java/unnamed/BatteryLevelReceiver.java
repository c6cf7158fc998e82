/*
 * Broadcast receiver that writes the battery level from each received intent into the activity's
 * batteryText as a percentage.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import max.zzz.redtheme.fullhd.video.player.Last_VideoView;

public class BatteryLevelReceiver extends BroadcastReceiver {
	final Last_VideoView videoView;

	public BatteryLevelReceiver(Last_VideoView videoView) {
		this.videoView = videoView;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra gives 0, so the label reads "0%"; a level of 87 shows "87%".
		int rawLevel = intent.getIntExtra("level", 0);
		String level = String.valueOf(rawLevel);
		videoView.batteryText.setText(level + "%");
	}
}
