// Stand-in for RFix (com.tencent.rfix): starts the hotfix SDK. There is no hotfix service here, so
// no patch is fetched and the listener hears nothing.
package com.tencent.rfix.lib;

import com.tencent.rfix.entry.DefaultRFixApplicationLike;

public final class RFixInitializer {
    private RFixInitializer() {
    }

    public static void initialize(DefaultRFixApplicationLike applicationLike, RFixParams params, RFixListener listener) {
    }
}
