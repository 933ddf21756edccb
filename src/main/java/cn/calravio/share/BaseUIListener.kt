/*
 * Each callback shows one fixed toast and ignores the response or error details it gets, so the
 * user learns only success, failure or cancellation.
 */
package cn.calravio.share

import android.app.Activity
import cn.calravio.common.utils.ToastUtils
import com.tencent.tauth.IUiListener
import com.tencent.tauth.UiError

/**
 * QQ 分享结果：成功、失败或取消时提示
 */
class BaseUIListener(activity: Activity?) : IUiListener {

    override fun onComplete(response: Any?) {
        ToastUtils.show("分享成功")
    }

    override fun onError(error: UiError?) {
        ToastUtils.show("分享失败")
    }

    override fun onCancel() {
        ToastUtils.show("取消分享")
    }

    /**
     * Warnings produce no toast.
     */
    override fun onWarning(code: Int) {}
}
