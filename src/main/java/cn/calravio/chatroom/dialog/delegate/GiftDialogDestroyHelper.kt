/*
 * Tears down the gift dialog in one pass through clearAll. It removes the view-owner's LiveData
 * observers, detaches view listeners and adapters, dismisses the child dialogs, empties the shared
 * lists, and then runs the owner's cleanup callbacks. All state is reached through provider
 * lambdas, so the helper keeps no references of its own and reads whatever the owner holds at call
 * time.
 */
package cn.calravio.chatroom.dialog.delegate

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.dialog.CapsuleGiftDialog
import cn.calravio.chatroom.dialog.LuckyBagDialog
import cn.calravio.chatroom.dialog.SyntheticGiftDialog
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.protocol.ProtocolManager

/**
 * 礼物弹窗销毁助手。
 * 职责：统一清理所有资源，避免内存泄漏。
 */
class GiftDialogDestroyHelper(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,
    private val viewLifecycleOwnerProvider: () -> LifecycleOwner,
    private val chatViewModel: ChatViewModel,
    private val tabsProvider: () -> MutableList<String>,
    private val fragmentsProvider: () -> MutableList<Fragment>,
    private val giftCombineListProvider: () -> MutableList<GiftCombine>,
    private val maiWeiListProvider: () -> MutableList<MikePosDetail>?,
    private val luckyBagDialogProvider: () -> LuckyBagDialog?,
    private val capsuleGiftDialogProvider: () -> CapsuleGiftDialog?,
    private val syntheticGiftDialogProvider: () -> SyntheticGiftDialog?,
    private val onLuckyBagDialogClear: () -> Unit,
    private val onCapsuleDialogClear: () -> Unit,
    private val onSyntheticDialogClear: () -> Unit,
    private val onFreeTimerCancel: () -> Unit,
    private val onGiftBeanClear: () -> Unit,
    private val onUnregisterEventBus: () -> Unit
) {
    /**
     * 清理所有资源
     */
    fun clearAll() {
        // Observers are removed before views and lists are cleared, so after clearAll returns no
        // later LiveData value reaches this owner's handlers.
        removeObservers()
        clearAdaptersAndListeners()
        clearDialogs()
        clearCollections()
        onFreeTimerCancel()
        onGiftBeanClear()
        onUnregisterEventBus()
        ProtocolManager.cancelDilaog()
    }

    /**
     * 移除 LiveData 观察者
     */
    private fun removeObservers() {
        // removeObservers(owner) drops every observer registered with this owner on each LiveData;
        // observers belonging to other owners stay.
        val owner = viewLifecycleOwnerProvider()
        chatViewModel.mikePosDetailOtherList.removeObservers(owner)
        chatViewModel.getActivityGameAgreementError.removeObservers(owner)
        chatViewModel.getActivityGameAgreement.removeObservers(owner)
        chatViewModel.getRoomRelateStatus.removeObservers(owner)
        chatViewModel.assetInfo.removeObservers(owner)
        chatViewModel.giftBrush.removeObservers(owner)
        chatViewModel.giftBrushError.removeObservers(owner)
        chatViewModel.giftSwitch.removeObservers(owner)
        chatViewModel.giftSwitchError.removeObservers(owner)
        chatViewModel.getActivityGameAgreementApply.removeObservers(owner)
    }

    /**
     * 清理 Adapter 与监听器
     */
    private fun clearAdaptersAndListeners() {
        // The binding is read again on every line. The safe call turns a line into a no-op when
        // the binding is null, so clearing after the view is gone does nothing instead of failing.
        bindingProvider()?.viewPager?.clearOnPageChangeListeners()
        bindingProvider()?.gitTopRecyclerView?.adapter = null
        bindingProvider()?.giftCombines?.adapter = null
        bindingProvider()?.textZSCount?.setOnClickListener(null)
        bindingProvider()?.buttonDesc?.setOnClickListener(null)
        bindingProvider()?.buttonSyntheticGit?.setOnClickListener(null)
        bindingProvider()?.btnSend?.setOnClickListener(null)
        bindingProvider()?.btnSelectCheckBox?.setOnCheckedChangeListener(null)
        bindingProvider()?.textNum?.setOnClickListener(null)
        bindingProvider()?.space?.setOnClickListener(null)
        bindingProvider()?.numKeyView?.confirmCallback = null
        bindingProvider()?.howToPlayImage?.setImageBitmap(null)
        bindingProvider()?.textDec?.setStart(false)
    }

    /**
     * 清理子弹窗
     */
    private fun clearDialogs() {
        // Callbacks are nulled before dismissal, so any call the dialog makes to them while
        // dismissing finds null. A dialog is dismissed only when it is attached and not already
        // being removed. dismissAllowingStateLoss avoids the exception that a commit after state
        // saving would raise.
        luckyBagDialogProvider()?.dismissCallback = null
        luckyBagDialogProvider()?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        // This runs whether or not a dismiss happened.
        onLuckyBagDialogClear()

        capsuleGiftDialogProvider()?.dismissCallback = null
        capsuleGiftDialogProvider()?.clickNumCallback = null
        capsuleGiftDialogProvider()?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        onCapsuleDialogClear()

        syntheticGiftDialogProvider()?.let {
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        onSyntheticDialogClear()
    }

    /**
     * 清理集合
     */
    private fun clearCollections() {
        // The lists are emptied in place rather than replaced, so every holder of the same
        // instance sees them empty. The mic-seat list is skipped when its provider returns null.
        tabsProvider().clear()
        fragmentsProvider().clear()
        giftCombineListProvider().clear()
        maiWeiListProvider()?.clear()
    }
}
