// Stand-in for RFix (com.tencent.rfix): the application as the hotfix SDK sees it.
package com.tencent.rfix.entry;

import android.app.Application;

public class DefaultRFixApplicationLike {
    private DefaultRFixApplicationLike() {
    }

    public static DefaultRFixApplicationLike createApplicationLike(Application application) {
        return new DefaultRFixApplicationLike();
    }
}
