// Stand-in for an internal class of the Google Mobile Ads SDK (play-services-ads, not served):
// an ad overlay's state: the last event value, the ad it shows and whether it is open.
package com.google.android.gms.ads.internal.overlay;

public class zzw {
    public String eventValue;
    public Object ad;
    public boolean open;
}
