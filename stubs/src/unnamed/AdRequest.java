// Stand-in for the ad SDK's ad request: the ad service is not rebuilt, so a request carries nothing.
package unnamed;

public class AdRequest {
}
