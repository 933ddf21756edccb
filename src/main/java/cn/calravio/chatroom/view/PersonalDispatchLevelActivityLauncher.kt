/*
 * Ties the personal-scene dispatch-level activity entry image to an agreement check and a
 * half-screen web dialog. DispatchLevelActivityEntryBinder calls back into openHalfScreen or
 * requestAgreement. requestAgreement stores a pending target and asks the view model for the
 * agreement, and the observers set up in init act only while that target is pending and its url
 * matches the reply's "game". handleAgreementResult then either sends the user to web signing, or
 * opens the dialog and may add a protocol popup. The pendingTarget and awaitingAgreementApply
 * flags make observers drop results this object did not request.
 */
package cn.calravio.chatroom.view

import android.widget.ImageView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.js.CommWebviewDialogFragment
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.protocol.ProtocolManager

import com.alibaba.fastjson.JSONObject

/**
 * 个人区等级派单活动入口。
 */
class PersonalDispatchLevelActivityLauncher(
    private val viewModel: ChatViewModel,
    lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
) {

    /**
     * Set by requestAgreement and cleared by the first matching result, any error, or release; a
     * newer request overwrites an older one.
     */
    private var pendingTarget: DispatchLevelActivityTarget? = null
    /**
     * Raised only when the lottery dialog is declined and the apply request is sent.
     */
    private var awaitingAgreementApply = false
    /**
     * Kept so dismissHalfScreen can reach the dialog; when null it falls back to a tag lookup.
     */
    private var webDialog: CommWebviewDialogFragment? = null

    init {
        viewModel.getActivityGameAgreement.observe(lifecycleOwner) { raw ->
            val target = pendingTarget ?: return@observe
            // A reply for a different url leaves the current target pending.
            if (raw == null || raw["game"] as? String != target.url) return@observe
            pendingTarget = null
            handleAgreementResult(target, raw)
        }
        viewModel.getActivityGameAgreementError.observe(lifecycleOwner) { err ->
            pendingTarget ?: return@observe
            // Errors carry no url, so any error clears whichever target is pending.
            pendingTarget = null
            ToastUtils.showCenter(err.errorMessage)
        }

        viewModel.getActivityGameAgreementApply.observe(lifecycleOwner) { resp ->
            if (!awaitingAgreementApply) return@observe
            awaitingAgreementApply = false
            // A null response or a missing or false "ret" both count as failure.
            if (resp?.getBoolean("ret") != true) {
                ToastUtils.showCenter("进入游戏失败")
            }
        }
        viewModel.getActivityGameAgreementApplyError.observe(lifecycleOwner) { err ->
            if (!awaitingAgreementApply) return@observe
            awaitingAgreementApply = false
            ToastUtils.showCenter(err.errorMessage)
        }
    }

    fun bind(imageView: ImageView?) {
        DispatchLevelActivityEntryBinder.bind(
            imageView = imageView,
            scene = DispatchLevelActivityScene.PERSONAL,
            onOpenHalfScreen = ::openHalfScreen,
            onCheckAgreement = ::requestAgreement,
        )
    }

    /**
     * Clears both flags so late results are ignored, and drops the dialog reference without
     * dismissing the dialog.
     */
    fun release(imageView: ImageView?) {
        pendingTarget = null
        awaitingAgreementApply = false
        imageView?.setOnClickListener(null)
        webDialog = null
    }

    private fun requestAgreement(target: DispatchLevelActivityTarget) {
        pendingTarget = target
        val message = BannerMessage().also {
            it.imgUrl = target.iconUrl
            it.jumpUrl = target.url
        }
        viewModel.getActivityGameAgreement(
            mutableMapOf("game" to target.url),
            message,
        )
    }

    private fun handleAgreementResult(
        target: DispatchLevelActivityTarget,
        result: Map<String, Any?>,
    ) {
        val agreement = result["gameAgreement"] as? JSONObject
        // Only an Int value of 2 counts as V2.
        val isV2 = result["isV2"] as? Int == 2
        val signed = isV2 && AppStringUtils.equals("completed", agreement?.getString("status"))
        // Example: V2 with status "pending" goes to web signing with contractUrl (empty if
        // absent), and no half screen opens.
        if (isV2 && !signed) {
            val contractUrl = agreement?.getString("contractUrl").orEmpty()
            ProtocolManager.goWebSign(contractUrl, ProtocolManager.UNSIGN_PROTOCOL, ProtocolManager.PROTOCOL_SCENE_ACTIVITY)
            return
        }
        val agreeUrl = if (isV2) {
            agreement?.getString("contractUrl").orEmpty()
        } else {
            agreement?.getString("protocolUrl").orEmpty()
        }

        openHalfScreen(target)
        // For a signed V2 agreement needing the read popup, the half screen is already open and
        // the popup's callback closes it.
        if (isV2 && LiveRoomHolder.needShowReadPop()) {
            ProtocolManager.showReadProtocolDilaog(agreeUrl, fragmentManager) {
                dismissHalfScreen()
            }
        } else {
            val needPop = agreement?.getBoolean("needPop") == true
            // Only a non-V2 agreement with needPop true shows the lottery dialog; otherwise the
            // half screen simply stays open.
            if (!isV2 && needPop) {
                ProtocolManager.showLotteryDrawDialog(
                    agreement.getString("content").orEmpty(),
                    false,
                    agreeUrl,
                    fragmentManager
                ) { agreed ->
                    if (agreed) {
                        // 同意
                        dismissHalfScreen()
                    } else {
                        // Declining sends the apply request, and the flag lets its result
                        // observers report failure.
                        awaitingAgreementApply = true
                        viewModel.getActivityGameAgreementApply(mutableMapOf("game" to target.url))
                    }
                }
            }
        }
    }

    private fun dismissHalfScreen() {
        val dialog = webDialog ?: fragmentManager.findFragmentByTag(DIALOG_TAG) as? CommWebviewDialogFragment
        // Skips dialogs that are detached or already being removed; dismissAllowingStateLoss also
        // works after state is saved.
        if (dialog?.isAdded == true && !dialog.isRemoving) {
            dialog.dismissAllowingStateLoss()
        }
        webDialog = null
    }

    internal fun openHalfScreen(target: DispatchLevelActivityTarget) {
        // Returns quietly after state is saved, because showNow would throw then, and also when a
        // tagged dialog is already showing, so no duplicate opens.
        if (fragmentManager.isStateSaved) return
        if (fragmentManager.findFragmentByTag(DIALOG_TAG)?.isAdded == true) return
        val dialog = CommWebviewDialogFragment().apply {
            url = target.url
        }
        webDialog = dialog
        // showNow commits at once, so later tag lookups find this dialog immediately.
        dialog.showNow(fragmentManager, DIALOG_TAG)
    }

    private companion object {
        const val DIALOG_TAG = "dispatch_level_activity_web"
    }
}
