// Stand-in for BlurView (eightbitlab, not served here): RenderScript does not run under Robolectric,
// and the stand-in BlurView does not blur, so this algorithm does nothing.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
