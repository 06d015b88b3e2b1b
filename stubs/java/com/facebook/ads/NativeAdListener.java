// Stand-in for the Audience Network SDK: the served one loads its code from an embedded dex, which Robolectric cannot run.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
