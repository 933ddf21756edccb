// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk): beta distribution and update checks, which have
// no service here; starting it does nothing.
package com.pgyer.pgyersdk;

import android.app.Application;

public final class PgyerSDKManager {
    private PgyerSDKManager() {
    }

    public static class Init {
        public Init setContext(Application application) {
            return this;
        }

        public void start() {
        }
    }
}
