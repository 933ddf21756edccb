/*
 * Shows at most one tracked loading popup at a time; showing a new one dismisses the previous one.
 */
package cn.calravio.common.utils

import android.content.Context
import cn.calravio.common.dialog.LoadingPopupView2
import com.lxj.xpopup.XPopup
import java.lang.ref.WeakReference

object LoadingPopupViewUtils {
    /**
     * The weak reference keeps this singleton from holding the popup, and through it the context,
     * in memory.
     */
    private var loadingPopupViewRef: WeakReference<LoadingPopupView2>? = null
    fun dismiss() {
        loadingPopupViewRef?.get()?.dismiss()
        loadingPopupViewRef = null
    }

    fun showLoading(context: Context?){
        context?:return
        // Dismissing first keeps only one popup open and tracked.
        dismiss()
        val view = LoadingPopupView2(context, 0)
        loadingPopupViewRef = WeakReference(view)
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .isClickThrough(false)
            .dismissOnTouchOutside(false)
            .isLightNavigationBar(true)
            .asCustom(view)
            .show()
    }


}
