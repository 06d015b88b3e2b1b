// Stand-in for the Audience Network SDK: the served one loads its code from an embedded dex, which Robolectric cannot run.
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
