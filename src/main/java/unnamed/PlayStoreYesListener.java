/*
 * Dialog button listener that opens the Play Store page of the package given when it was built,
 * through an ACTION_VIEW intent on a market: URI.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import max.zzz.redtheme.fullhd.video.player.MainActivity;

/**
 * Opens the Play Store page of the chosen package.
 */
public class PlayStoreYesListener implements DialogInterface.OnClickListener {
	final MainActivity mainActivity;
	private final String packageName;

	public PlayStoreYesListener(MainActivity mainActivity, String packageName) {
		this.mainActivity = mainActivity;
		this.packageName = packageName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so whichever button this listener is set on opens the
		// store.
		mainActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
	}
}
