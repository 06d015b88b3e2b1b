// Stand-in for the Audience Network SDK: the served one loads its code from an embedded dex, which Robolectric cannot run.
// No ad server: initialisation just calls its listener, on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AudienceNetworkAds {
    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public interface InitResult {
    }

    public static class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitialized(new InitResult() {}));
            }
        }
    }

    public static void initialize(Context context) {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }
}
