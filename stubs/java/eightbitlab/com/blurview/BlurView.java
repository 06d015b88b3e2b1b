// Stand-in for BlurView (eightbitlab, not served here): a FrameLayout usable from layout XML
// that keeps its blur settings and draws its children unblurred.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private Drawable frameClearDrawable;
    private float blurRadius;

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurView setupWith(ViewGroup root, BlurAlgorithm algorithm) {
        this.root = root;
        this.algorithm = algorithm;
        return this;
    }

    public BlurView setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        return this;
    }
}
