/*
 * Runs the protocol-signing flow. It shows lottery-draw and read-protocol dialogs through a
 * FragmentManager and sends the user to the shared webview route with a URL, a status and a scene.
 * In goWebSign, the status decides between reading and camera-gated signing. The last lottery and
 * read dialogs are kept in two fields so cancelDilaog can dismiss them; each show call overwrites
 * its field. Buttons report back through an optional Boolean callback.
 */
package cn.calravio.protocol

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.calravio.common.R
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.permission.PermissionUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.snail.antifake.jni.EmulatorDetectUtil

object ProtocolManager {
    /**
     * 未签约的协议
     */
    val UNSIGN_PROTOCOL = 1


    /**
     * 签约过的协议
     */
    val SIGNED_PROTOCOL = 2


    /**
     * Any status above UNSIGN_PROTOCOL, this one included, opens the webview in goWebSign without
     * the camera check; ReadProtocolDilaog sends this value directly.
     */
    val SECOND_RED_PROTOCOL = 3

    val READ_PROTOCOL = 4


    /**
     * Scene strings travel as the params_webview_signprotocol_scene extra of the webview route.
     */
    val PROTOCOL_SCENE_TIXIAN = "tixian"
    /**
     * 加入公会
     */
    val PROTOCOL_SCENE_JOINGUILD = "joinGuild"
    /**
     * 实名认证
     */
    val PROTOCOL_SCENE_REALNAME = "realName"
    /**
     * 活动
     */
    val PROTOCOL_SCENE_ACTIVITY = "activity"

    /**
     * Written only by showLotteryDrawDialog and showReadProtocolDilaog and cleared by
     * cancelDilaog; showGiftLotteryDrawDialog leaves it untouched.
     */
    private var mLotteryDrawDialog: LotteryDrawDialog? = null
    private var mReadProtocolDilaog: ReadProtocolDilaog? = null

    /**
     * Dismisses only dialogs that are attached and not already being removed, using the state-loss
     * variant so it can run after the host saved its state; both fields are nulled either way.
     */
    fun cancelDilaog() {
        mReadProtocolDilaog?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        mReadProtocolDilaog = null

        mLotteryDrawDialog?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        mLotteryDrawDialog = null
    }



    fun goWebSign(url: String, status: Int, scene: String) {
        // On an emulator only already-signed flows may open: status 1 is blocked, while status 3
        // passes because 3 is not below SIGNED_PROTOCOL.
        if (EmulatorDetectUtil.isEmulator(AppUtils.getContext()) && status < SIGNED_PROTOCOL) {
            ToastUtils.show("请使用手机签约")
            return
        }
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("协议获取失败，请重试")
            return
        }
        // Statuses 2 to 4 only read the document, so they skip the camera permission and use a
        // fixed read title.
        if (status > UNSIGN_PROTOCOL) {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", url)
                .withString("params_web_title", "阅读服务协议")
                .withInt("params_webview_signprotocol", status)
                .withString("params_webview_signprotocol_scene", scene)
                .navigation()
            return
        }
        // Signing (status 1 or lower) needs the camera; the route opens at once if it is held,
        // otherwise only after the runtime request is granted.
        if (PermissionUtil.hasCameraPermission()) {
            ARouter.getInstance().build("/common/common_webview_activity")
                .withString("params_webview_url", url)
                .withString("params_web_title", AppResourcesUtil.getString(R.string.sign_service_agreement))
                .withInt("params_webview_signprotocol", status)
                .withString("params_webview_signprotocol_scene", scene)
                .navigation()
        } else {
            PermissionManager.getInstance().requestOnlyCameraPermission(RunningActivityManager.getTopActivity(), object : PermissionResultCallback {
                    override fun onGranted() {
                        ARouter.getInstance().build("/common/common_webview_activity")
                            .withString("params_webview_url", url)
                            .withString("params_web_title", AppResourcesUtil.getString(R.string.sign_service_agreement))
                            .withInt("params_webview_signprotocol", status)
                            .withString("params_webview_signprotocol_scene", scene)
                            .navigation()
                    }

                    // Denial leaves the user on the current screen with a dialog asking for the
                    // camera permission; no navigation happens.
                    override fun onDenied() {
                        PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(RunningActivityManager.getTopActivity(), "相机权限")
                    }
                })
        }
    }

    fun showGiftLotteryDrawDialog(content: String, manager: FragmentManager, cancelCallBack: ((Boolean) -> Unit)? = null) {
        // This local shadows the field, so cancelDilaog cannot dismiss a dialog shown here.
        val mLotteryDrawDialog = LotteryDrawDialog()
        mLotteryDrawDialog.content = content
        // Cancel reports true and confirm reports false, then each dismisses this dialog.
        mLotteryDrawDialog.setOnCancelClickListener { v ->
            cancelCallBack?.let { it(true) }
            mLotteryDrawDialog.dismissAllowingStateLoss()
        }
        mLotteryDrawDialog.setOnConfirmClickListener { v ->
            cancelCallBack?.let { it(false) }
            mLotteryDrawDialog.dismissAllowingStateLoss()
        }
        mLotteryDrawDialog.showNow(manager, "LotteryDrawDialog")
    }

    /**
     * Replaces the tracked dialog. The listeners dismiss the instance created here, not whatever
     * the field holds at click time.
     */
    fun showLotteryDrawDialog(content: String, isV2: Boolean, url: String, manager: FragmentManager, cancelCallBack: ((Boolean) -> Unit)? = null) {
        val dialog = LotteryDrawDialog()
        // Overwriting the field drops the reference to an earlier dialog without dismissing it.
        mLotteryDrawDialog = dialog
        mLotteryDrawDialog?.isV2 = isV2
        mLotteryDrawDialog?.content = content
        mLotteryDrawDialog?.setOnCancelClickListener { v ->
            cancelCallBack?.let { it(true) }
            dialog.let {
                if (it.isAdded && !it.isRemoving) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
        mLotteryDrawDialog?.setOnConfirmClickListener { v ->
            if (isV2) {
                // On an emulator the V2 confirm returns early: a toast is shown, the callback is
                // not called and the dialog stays open.
                if (EmulatorDetectUtil.isEmulator(AppUtils.getContext())) {
                    ToastUtils.show("请使用手机签约")
                    return@setOnConfirmClickListener
                }
                goWebSign(url, UNSIGN_PROTOCOL, PROTOCOL_SCENE_ACTIVITY)

                // Reports true right after goWebSign returns, even when goWebSign only showed a
                // toast or is still waiting on the permission result.
                cancelCallBack?.let { it(true) }
            } else {
                cancelCallBack?.let { it(false) }
            }

            dialog.let {
                if (it.isAdded && !it.isRemoving) {
                    it.dismissAllowingStateLoss()
                }
            }
        }
        mLotteryDrawDialog?.showNow(manager, "LotteryDrawDialog")
    }

    /**
     * 阅读协议
     */
    fun showReadProtocolDilaog(url: String, manager: FragmentManager, cancelCallBack: ((Boolean) -> Unit)? = null) {
        val dialog = ReadProtocolDilaog()
        mReadProtocolDilaog = dialog
        mReadProtocolDilaog?.mUrl = url
        mReadProtocolDilaog?.setOnCancelClickListener(View.OnClickListener { v->
            cancelCallBack?.let { it(true) }

            dialog.let {
                if (it.isAdded && !it.isRemoving) {
                    it.dismissAllowingStateLoss()
                }
            }
        })
        // Confirm only dismisses and never calls cancelCallBack; the callback fires from cancel,
        // which ReadProtocolDilaog's confirm button also runs.
        mReadProtocolDilaog?.setOnConfirmClickListener(View.OnClickListener { v->
            dialog.let {
                if (it.isAdded && !it.isRemoving) {
                    it.dismissAllowingStateLoss()
                }
            }
        })
        mReadProtocolDilaog?.showNow(manager, "ReadProtocolDilaog")
    }
}
