// Stand-in for the Google Mobile Ads SDK (initialization.InitializationStatus): passed to the listener, nothing read from it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
