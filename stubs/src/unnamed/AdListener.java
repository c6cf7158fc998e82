// Stand-in for the ad SDK's listener base type, which the app's ad listeners extend.
package unnamed;

public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}
}
