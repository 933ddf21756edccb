/*
 * Handles the second, confirming password entry for an operation the first screen handed on. The
 * screen runs only while the manager reports the operation as confirming, a check made in
 * onCreated and again on each resume. Each completed code goes to confirmPassword and the input is
 * always cleared afterwards. ENABLED shows the open message and finishes; any other result shows
 * its error, and only EXPIRED closes the screen. Back, a tap on the content area and every
 * finishing destroy call cancel on the operation.
 */
package cn.calravio.usercenter.activity

import android.view.View

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.kpswitch.util.KeyboardUtil
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.edittext.VerificationCodeView
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelPasswordAginBinding
import cn.calravio.usercenter.utils.TeenagerMode
import cn.calravio.usercenter.utils.TeenagerModeManager

import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/usercenter/teenager_model_input_password_agin_activity")
class TeenagerModelPassWordAgainActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_teenager_model_password_agin
) : BaseActivity<ModuleUsercenterActivityTeenagerModelPasswordAginBinding>() {

    private val operationId: String
        get() = intent.getStringExtra("teenager_mode_operation_id").orEmpty()

    /**
     * Clears the digits, shows the expired toast and finishes; the finishing destroy then calls
     * cancel.
     */
    private fun expireOperation() {
        binding?.verificationCodeView?.setEmpty()
        ToastUtils.show(getString(R.string.module_usercenter_teenager_operation_expired))
        finish()
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // The only way into the confirming state shown here is the first screen's CONFIRM_PASSWORD
        // result, so a direct launch, or a reused id, exits at once.
        if (!TeenagerMode.manager.isConfirming(operationId)) {
            expireOperation()
            return
        }
        binding?.run {
            // A tap on the content area goes through onBackPressed and cancels the operation.
            llContent.setOnClickListener {
                onBackPressed()
            }
            tvTitle.setText(R.string.module_usercenter_teenager_confirm_password)
            verificationCodeView.run {
                // Saving is turned off on the view and each child, so a recreated screen never
                // refills the code.
                isSaveEnabled = false
                isSaveFromParentEnabled = false
                setCursorDraDrawable(getDrawableResource(R.drawable.module_uesrcenter_bg_cursor))
                setmEtTextColor(getColorResource(R.color.color_222222_skin_ffffff))
                setmEtTextBgDrwable(getDrawableResource(R.drawable.module_usercenter_bg_verification_code))
                repeat(childCount) { index -> getChildAt(index).isSaveEnabled = false }
                setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                    override fun onTextChange(view: View?, content: String?) {}

                    override fun onComplete(view: View?, content: String?) {
                        // There is no hand-off flag on this screen; the isFinishing guard alone
                        // stops extra submissions after a result has closed it.
                        if (isFinishing) return
                        val currentManager = TeenagerMode.manager
                        val result = currentManager.confirmPassword(operationId, content.orEmpty())
                        // Clearing before the result is checked means a retry after a mismatch
                        // starts from an empty field.
                        setEmpty()
                        if (result == TeenagerModeManager.Result.ENABLED) {
                            ToastUtils.show(getString(R.string.module_usercenter_teenager_model_is_open))
                            finish()
                            return
                        }
                        ToastUtils.show(getString(TeenagerMode.errorMessage(result)))
                        // A wrong or mismatched code leaves the screen open for another try; only
                        // an expired operation closes it.
                        if (result == TeenagerModeManager.Result.EXPIRED) {
                            finish()
                        }
                    }
                })
            }
            KeyboardUtil.showKeyboard(verificationCodeView)
        }
    }

    /**
     * Leaving by back abandons the whole operation, not just this step.
     */
    override fun onBackPressed() {
        TeenagerMode.manager.cancel(operationId)
        finish()
    }

    override fun onDestroy() {
        // With no hand-off exception here, cancel runs on every finishing destroy, including the
        // one after ENABLED; a configuration-change destroy skips it.
        if (isFinishing) {
            TeenagerMode.manager.cancel(operationId)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // If the operation has stopped confirming while the screen was in the background, it is
        // expired as soon as the screen shows again.
        if (!isFinishing && !TeenagerMode.manager.isConfirming(operationId)) {
            expireOperation()
        }
    }
}
