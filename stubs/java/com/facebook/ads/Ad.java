// Stand-in for the Audience Network SDK: the served one loads its code from an embedded dex, which Robolectric cannot run.
// Ad is what listeners are told about.
package com.facebook.ads;

public interface Ad {
}
