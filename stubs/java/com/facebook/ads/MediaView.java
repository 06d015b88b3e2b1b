// Stand-in for the Audience Network SDK: the served one loads its code from an embedded dex, which Robolectric cannot run.
// The ad's media view is an empty FrameLayout usable from layout XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
