// Stand-in for UCloud number verification (cn.ucloud.unvs): the one-tap button of the auth page.
package cn.ucloud.unvs.sdk.listener;

import android.content.Context;

public interface UnvsLoginClickListener {
    void onLoginClickStart(Context context);

    void onLoginClickComplete(Context context);
}
