// Stand-in for the AdMob native templates (they come with the AdMob SDK, which does not resolve here):
// the app only uses the default style.
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {
    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
