// Stand-in for RFix (com.tencent.rfix): the hotfix SDK's debug screen. With no patch there is
// nothing to show, so it is a plain activity.
package com.tencent.rfix.lib.dev;

import android.app.Activity;

public abstract class AbsRFixDevActivity extends Activity {
}
