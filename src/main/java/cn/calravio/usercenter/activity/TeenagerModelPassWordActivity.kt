/*
 * Handles the first password entry for a teenager-mode operation whose id comes from the intent
 * extra. onCreated refuses an unknown operation, or one already at the confirmation stage, and
 * expires it. Otherwise it titles the screen by the operation's action and sends each completed
 * code to submitPassword. CONFIRM_PASSWORD hands the id to the confirmation screen, DISABLED ends
 * with the closed message, and any other result clears the input and shows its error. Back, a tap
 * on the content area and any finishing destroy cancel the operation, unless
 * navigatingToConfirmation marks that it was handed on. onResume closes the screen if the manager
 * no longer knows the operation.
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
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityTeenagerModelPasswordBinding
import cn.calravio.usercenter.utils.TeenagerMode
import cn.calravio.usercenter.utils.TeenagerModeManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/usercenter/teenager_model_input_password_activity")
class TeenagerModelPassWordActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_teenager_model_password
) : BaseActivity<ModuleUsercenterActivityTeenagerModelPasswordBinding>() {
    // Set once the confirmation screen takes over the operation, so it is not cancelled here.
    private var navigatingToConfirmation = false

    /**
     * A getter rather than a stored field, so each use reads the current intent; a missing extra
     * becomes an empty id, not null.
     */
    private val operationId: String
        get() = intent.getStringExtra("teenager_mode_operation_id").orEmpty()

    /**
     * The shared exit for a dead operation: it clears the digits, tells the user and finishes. The
     * onDestroy that follows still calls cancel, because no hand-off has happened.
     */
    private fun expireOperation() {
        binding?.verificationCodeView?.setEmpty()
        ToastUtils.show(getString(R.string.module_usercenter_teenager_operation_expired))
        finish()
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        val manager = TeenagerMode.manager
        val operation = manager.operation(operationId)
        // An operation already at the confirmation step belongs to the next screen and is not
        // accepted here again.
        if (operation == null || manager.isConfirming(operationId)) {
            expireOperation()
            return
        }
        binding?.run {
            // A tap on the content area goes through onBackPressed, so it cancels the operation
            // just as the back key does.
            llContent.setOnClickListener {
                onBackPressed()
            }
            tvTitle.setText(
                if (operation.action == TeenagerModeManager.Action.CLOSE) {
                    R.string.module_usercenter_teenager_verify_password
                } else {
                    R.string.module_usercenter_teenager_set_password
                }
            )
            verificationCodeView.run {
                // Saving is turned off on the view and, below, on each child, so typed digits are
                // not restored if the activity is recreated.
                isSaveEnabled = false
                isSaveFromParentEnabled = false
                setCursorDraDrawable(getDrawableResource(R.drawable.module_uesrcenter_bg_cursor))
                setmEtTextColor(getColorResource(R.color.color_222222_skin_ffffff))
                setmEtTextBgDrwable(getDrawableResource(R.drawable.module_usercenter_bg_verification_code))
                repeat(childCount) { index -> getChildAt(index).isSaveEnabled = false }
                setOnCodeFinishListener(object : VerificationCodeView.OnCodeFinishListener {
                    override fun onTextChange(view: View?, content: String?) {}

                    override fun onComplete(view: View?, content: String?) {
                        // This stops a second completion from submitting again once the screen is
                        // finishing or has already handed off.
                        if (isFinishing || navigatingToConfirmation) return
                        val currentManager = TeenagerMode.manager
                        when (val result = currentManager.submitPassword(operationId, content.orEmpty())) {
                            TeenagerModeManager.Result.CONFIRM_PASSWORD -> {
                                // The flag is set before finish so onDestroy skips cancel, leaving
                                // the operation alive for the confirmation screen.
                                navigatingToConfirmation = true
                                setEmpty()
                                ARouter.getInstance()
                                    .build("/usercenter/teenager_model_input_password_agin_activity")
                                    .withString("teenager_mode_operation_id", operationId)
                                    .navigation()
                                finish()
                            }

                            TeenagerModeManager.Result.DISABLED -> {
                                ToastUtils.show(getString(R.string.module_usercenter_teenager_model_is_closed))
                                finish()
                            }

                            else -> {
                                // Other results clear the input so the user can retry; only
                                // EXPIRED also closes the screen.
                                setEmpty()
                                ToastUtils.show(getString(TeenagerMode.errorMessage(result)))
                                if (result == TeenagerModeManager.Result.EXPIRED) finish()
                            }
                        }
                    }
                })
            }
            KeyboardUtil.showKeyboard(verificationCodeView)
        }
    }

    override fun onBackPressed() {
        TeenagerMode.manager.cancel(operationId)
        finish()
    }

    override fun onDestroy() {
        // isFinishing separates a real exit from a destroy caused by a configuration change, so
        // the operation survives recreation.
        if (isFinishing && !navigatingToConfirmation) {
            TeenagerMode.manager.cancel(operationId)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // If the operation is gone by the time the screen returns to the front, it closes with the
        // expired message instead of taking input.
        if (!isFinishing && TeenagerMode.manager.operation(operationId) == null) {
            expireOperation()
        }
    }
}
