/*
 * Button listener that sends a plain-text Play Store link for this app through the system share
 * sheet.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * Shares the app's Play Store link through the share sheet.
 */
public class SplashShareClickListener implements View.OnClickListener {
	final Splash_List_Video_Album albumActivity;

	public SplashShareClickListener(Splash_List_Video_Album albumActivity) {
		this.albumActivity = albumActivity;
	}

	@Override
	public void onClick(View v) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		// The link is built from the running app's own package name, so it always points at the
		// installed package's page.
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + albumActivity.getPackageName());
		// createChooser makes the system show the picker each time rather than using a remembered
		// default.
		albumActivity.startActivity(Intent.createChooser(share, "Share via"));
	}
}
