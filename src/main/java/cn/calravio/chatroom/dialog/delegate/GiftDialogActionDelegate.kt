/*
 * Sends gifts and manages two secondary gift dialogs for a chat-room gift panel. All panel state
 * is read through provider lambdas, so each call sees the values current at that moment. sendGift
 * checks the room, the targets and the gift, throttles repeated taps, logs the attempt and posts
 * the request through ChatViewModel.giftBrush. The two show methods open a shot on the activity
 * and build a dialog whose dismiss callback closes the shot and reloads the second fragment's
 * backpack data. showLuckyDialog only proceeds when currentCategory is "bag", and both show
 * methods clear that value, so a caller must set it again before each lucky-bag open.
 */
package cn.calravio.chatroom.dialog.delegate

import android.app.Activity
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import cn.calravio.chatroom.dialog.CapsuleGiftDialog
import cn.calravio.chatroom.dialog.LuckyBagDialog
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.fragment.GiftFragment
import cn.calravio.chatroom.utils.ShotUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.ToastUtils

class GiftDialogActionDelegate(
    private val roomIdProvider: () -> String?,
    private val tabTypeProvider: () -> Int,
    private val giftIdProvider: () -> String,
    private val giftAmountProvider: () -> String,
    private val selectedNumProvider: () -> Int,
    private val selectedUsersProvider: () -> List<MikePosDetail>?,
    private val fragmentsProvider: () -> List<Fragment>,
    private val activityProvider: () -> Activity?,
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val chatViewModel: ChatViewModel
) {
    /**
     * unitPrice, bagGiftId and giftRuleUrl are passed as arguments when a dialog is created, so
     * changing them later does not affect a dialog that is already open.
     */
    var unitPrice = 0
    var bagGiftId = ""
    /**
     * currentCategory works as a one-shot gate for showLuckyDialog; it is reset to empty on every
     * call to either show method.
     */
    var currentCategory = ""
    var giftRuleUrl = ""

    private var capsuleGiftDialog: CapsuleGiftDialog? = null
    private var luckyBagDialog: LuckyBagDialog? = null
    /**
     * Holds the time, in milliseconds, of the last capsule dialog open and drives its 1000 ms
     * debounce.
     */
    private var selectTime = 0L

    fun clearDialogs() {
        // The shot is closed only when one of the dialogs is attached, which matches the openShot
        // done when a dialog was shown.
        if (luckyBagDialog?.isAdded == true || capsuleGiftDialog?.isAdded == true) {
            activityProvider()?.let { ShotUtils.closeShot(it) }
        }
        // Callbacks are detached before dismissing, so that if the dialog invokes them on
        // dismissal, no second closeShot or backpack reload runs from here.
        luckyBagDialog?.dismissCallback = null
        luckyBagDialog?.walletDiamondsChangedCallback = null
        // The isRemoving check avoids dismissing a dialog that is already being removed, and the
        // state-loss variant still works after state has been saved.
        if (luckyBagDialog?.isAdded == true && luckyBagDialog?.isRemoving != true) {
            luckyBagDialog?.dismissAllowingStateLoss()
        }
        // The reference is dropped even when the dialog was never added, so the next show builds a
        // fresh instance.
        luckyBagDialog = null

        capsuleGiftDialog?.dismissCallback = null
        capsuleGiftDialog?.clickNumCallback = null
        if (capsuleGiftDialog?.isAdded == true && capsuleGiftDialog?.isRemoving != true) {
            capsuleGiftDialog?.dismissAllowingStateLoss()
        }
        capsuleGiftDialog = null
    }

    fun dismissCapsuleGiftDialogAfterSend() {
        capsuleGiftDialog?.dismissDialog()
    }

    fun sendGift(
        num: Int,
        giftCombines: String,
        position: String,
        uid: String,
        success: ((GiftBrusEntity) -> Unit)? = null
    ) {
        // A null, empty or whitespace-only room id becomes null, and the send is aborted with a
        // toast.
        val roomId = roomIdProvider()?.trim()?.takeIf { it.isNotEmpty() }
        if (roomId == null) {
            ToastUtils.show("\u623f\u95f4\u4fe1\u606f\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u6253\u5f00\u793c\u7269\u9762\u677f")
            return
        }
        // Only selected seats count; each uid is trimmed, empty values and the literal text "null"
        // are dropped, and duplicates are removed. For example, selected " 12", "12" and "null"
        // plus an unselected "7" give ["12"].
        val selectedTargets = selectedUsersProvider().orEmpty()
            .filter { it.select }
            .mapNotNull { item ->
                item.uid
                    ?.trim()
                    ?.takeIf { it.isNotEmpty() && !it.equals("null", ignoreCase = true) }
            }
            .distinct()
        if (selectedTargets.isEmpty()) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u8d60\u9001\u5bf9\u8c61")
            return
        }
        if (TextUtils.isEmpty(giftIdProvider())) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u8d60\u9001\u793c\u7269")
            return
        }
        // Taps within the throttle window are only logged, not sent
        val isClickAvalible = ClickUtils.isClickAvalible(300)
        if (!isClickAvalible) {
            // The throttled-tap log uses GIFTMORE and records giftCombines and position, while the
            // sent log records the panel amount instead.
            AliLogService2.addCustomDataLog(
                LogCodes.GIFTMORE, hashMapOf(
                    "roomId" to roomId,
                    "giftId" to giftIdProvider(),
                    "count" to "$num",
                    "source" to if (tabTypeProvider() == 0 || tabTypeProvider() == 2) "pad" else "package",
                    "amount" to giftCombines,
                    "uid" to uid,
                    "position" to position,
                )
            )
            return
        }

        // This log is written before the request, so it records attempts, not confirmed sends.
        AliLogService2.addCustomDataLog(
            LogCodes.GIFT,
            hashMapOf(
                "roomId" to roomId,
                "giftId" to giftIdProvider(),
                "count" to "$num",
                "source" to if (tabTypeProvider() == 0 || tabTypeProvider() == 2) "pad" else "package",
                "amount" to giftAmountProvider(),
                "uid" to uid
            )
        )

        // Tab types 0 and 2 send plain panel gifts; any other tab adds giftSource "backpack",
        // mirroring the "pad"/"package" source used in the logs.
        val params: MutableMap<String, Any> =
            if (tabTypeProvider() == 0 || tabTypeProvider() == 2) {
                mutableMapOf(
                    "roomId" to roomId,
                    "giftId" to giftIdProvider(),
                    "num" to num,
                    "tos" to selectedTargets
                )
            } else {
                mutableMapOf(
                    "roomId" to roomId,
                    "giftId" to giftIdProvider(),
                    "num" to num,
                    "tos" to selectedTargets,
                    "giftSource" to "backpack"
                )
            }

        // Failures only show the server's error message, and the success callback is optional.
        chatViewModel.giftBrush(
            params,
            success = {
                success?.invoke(it)
            },
            error = {
                ToastUtils.show(it.errorMessage)
            }
        )
    }

    fun showCapsuleGiftDialog(clickNumCallback: (Int) -> Unit) {
        currentCategory = ""
        // A second tap within 1000 ms, or while the dialog is showing, does nothing, though
        // currentCategory has already been cleared.
        if (capsuleGiftDialog?.isDialogShowing() == true || System.currentTimeMillis() - selectTime < 1000) {
            return
        }
        selectTime = System.currentTimeMillis()
        activityProvider()?.let { ShotUtils.openShot(it) }
        capsuleGiftDialog = CapsuleGiftDialog.newInstance(
            roomIdProvider() ?: "",
            bagGiftId,
            unitPrice,
            if (tabTypeProvider() == 1) "backpack" else "",
            giftRuleUrl
        ).apply {
            dismissCallback = {
                activityProvider()?.let { ShotUtils.closeShot(it) }
                (fragmentsProvider().getOrNull(1) as? GiftFragment)?.loadBackpackData()
            }
            this.clickNumCallback = {
                clickNumCallback(it)
            }
        }
        capsuleGiftDialog?.showDialog(childFragmentManagerProvider(), "capsuleGiftDialog")
    }

    fun showLuckyDialog() {
        // Any value other than "bag" returns without clearing it, while a match is consumed, so
        // repeated calls open at most one dialog.
        if (currentCategory != "bag") {
            return
        }
        currentCategory = ""
        if (luckyBagDialog?.isDialogShowing() == true) {
            return
        }
        activityProvider()?.let { ShotUtils.openShot(it) }
        luckyBagDialog = LuckyBagDialog.newInstance(
            roomIdProvider() ?: "",
            bagGiftId,
            unitPrice,
            if (tabTypeProvider() == 1) "backpack" else ""
        ).apply {
            // Refresh wallet info when the dialog reports a balance different from the cached one
            walletDiamondsChangedCallback = { updated ->
                val current = chatViewModel.assetInfo.value
                    ?.diamonds
                    ?.toLongOrNull()
                if (current == null || current != updated) {
                    // A missing or non-numeric cached balance also triggers a refresh. For
                    // example, a cached "120" with an update of 100 refreshes, and a cached "abc"
                    // parses to null and refreshes too.
                    chatViewModel.assetInfo(linkedMapOf())
                }
            }
            dismissCallback = {
                activityProvider()?.let { ShotUtils.closeShot(it) }
                (fragmentsProvider().getOrNull(1) as? GiftFragment)?.loadBackpackData()
            }
        }
        luckyBagDialog?.showDialog(childFragmentManagerProvider(), "lucky_dialog")
    }
}
