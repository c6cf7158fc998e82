// Stand-in for the ad SDK's request builder: builds an empty AdRequest.
package unnamed;

public class AdRequestBuilder {

	public AdRequest build() {
		return new AdRequest();
	}
}
