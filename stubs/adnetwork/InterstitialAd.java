// Stand-in for the ad network's interstitial ad, which is not rebuilt here. It shows nothing; it
// only counts the requests to show one, so that a run can see that they are made.
package adnetwork;

public class InterstitialAd
{
    public int showRequestCount = 0;

    public void show()
    {
        showRequestCount++;
    }
}
