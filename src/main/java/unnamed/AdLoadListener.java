package unnamed;

import android.content.Intent;

import max.zzz.redtheme.fullhd.video.player.MainActivity;
import max.zzz.redtheme.fullhd.video.player.Splash_List_Video_Album;

/**
 * After the home screen's interstitial closes, loads the next one and opens the album list.
 */
public class AdLoadListener extends AdListener {
	final MainActivity mainActivity;

	public AdLoadListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onAdClosed() {
		MainActivity.triggerRequestAd(mainActivity);
		mainActivity.startActivity(new Intent(mainActivity, Splash_List_Video_Album.class));
	}
}
