/*
 * Shows a centred sign-in prompt at full screen width. The close button calls callBack with true
 * and then dismisses. The sign-in button dismisses and then opens a web page for signing in
 * through an ARouter route. A touch outside or back cancels the dialog without calling callBack.
 */
package com.galnoto.guoguo.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import com.alibaba.android.arouter.launcher.ARouter
import cn.calravio.common.utils.ScreenDisplayUtils
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogSignInBinding

class SignInDialog(private val layoutId: Int = R.layout.dialog_sign_in) :
    DataBindingDialogFragment<DialogSignInBinding>() {

    companion object {
        fun create(): SignInDialog {
            return SignInDialog()
        }
    }


    /**
     * Called only by the close button, and always with true.
     */
    var callBack: ((isSignIn: Boolean) -> Unit)? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AnimDialogStyle)
    }

    override val mlayoutId: Int get() {
        return layoutId
    }

    override fun onDestroyView() {
        // Clears the binding before super runs, so no view reference outlives the destroyed view.
        binding = null
        super.onDestroyView()
    }


    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setGravity(Gravity.CENTER)
            // The width is the full screen width; the height wraps the content.
            val with = ScreenDisplayUtils.getPhoneScreenWidth(context)
            window?.setLayout(with, ViewGroup.LayoutParams.WRAP_CONTENT)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnClose.setOnClickListener {
                // The callback runs before the dismiss, the reverse of the sign-in button's order.
                callBack?.invoke(true)
                dismissAllowingStateLoss()
            }
            btnSignIn.setOnClickListener {
                dismissAllowingStateLoss()
                signIn()
            }

        }
    }

    private fun signIn() {//去签到
        // The route path and the extra key have to match what the webview activity is registered
        // with and reads.
        ARouter.getInstance().build("/common/common_webview_activity")
            .withString("params_webview_url", H5UrlConfig.ACT_SIGN_IN).navigation()
    }


}
