package unnamed;

import android.content.DialogInterface;

import max.zzz.redtheme.fullhd.video.player.MainActivity;

/**
 * Closes the Play Store dialog without leaving the home screen.
 */
public class PlayStoreNoListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;

	public PlayStoreNoListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
