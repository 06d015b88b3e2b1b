// Stand-in for the AdMob SDK (play-services-ads does not resolve here: play-services-ads-api is not served):
// the status handed to the initialisation listener; nothing reads it.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
