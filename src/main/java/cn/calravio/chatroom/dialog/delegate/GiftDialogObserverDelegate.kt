/*
 * Connects the gift dialog's views to the ChatViewModel's LiveData streams, including the mic
 * list, gift switches, send results and errors, game agreements, balances and the privilege tab.
 * Dialog state is read through provider lambdas at each emission, so observers see the values
 * current at that moment. Changes go back to the dialog through the on-callbacks. observeAll
 * registers every observer against whatever owner lifecycleOwnerProvider returns at call time, and
 * each extra call adds another full set. Most observers skip view updates when bindingProvider
 * returns null; the agreement observer stops entirely in that case.
 */
package cn.calravio.chatroom.dialog.delegate

import android.annotation.SuppressLint
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.LifecycleOwner
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.dialog.CapsuleGiftDialog
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.FreeGiftTimerEvent
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.fragment.GiftFragment
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.protocol.LotteryDrawDialog
import cn.calravio.protocol.ProtocolManager
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import org.greenrobot.eventbus.EventBus
import unnamed.setTextToDinABold

/**
 * 礼物弹窗里 `chatViewModel.xxx.observe(lifecycleOwnerProvider())` 注册点的集中管理处。
 *
 * 通过构造函数传入的 provider / lambda 访问礼物弹窗的状态与方法。
 */
internal class GiftDialogObserverDelegate(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,
    private val lifecycleOwnerProvider: () -> LifecycleOwner,
    private val fragmentManagerProvider: () -> FragmentManager,
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val chatViewModel: ChatViewModel,
    private val tabsProvider: () -> MutableList<String>,
    private val fragmentsProvider: () -> MutableList<Fragment>,
    private val maiWeiListProvider: () -> MutableList<MikePosDetail>,
    private val gitTopAdapterProvider: () -> BaseQuickAdapter<MikePosDetail, *>?,
    private val pagerAdapterProvider: () -> FragmentPagerAdapter?,
    private val giftBeanProvider: () -> GiftBean?,
    private val giftIdProvider: () -> String?,
    private val tabTypeProvider: () -> Int,
    private val currentCategoryProvider: () -> String?,
    private val roomIdProvider: () -> String?,
    private val capsuleGiftDialogProvider: () -> CapsuleGiftDialog?,
    private val onGiftBeanClear: () -> Unit,
    private val onGiftIdClear: () -> Unit,
    private val onShowSelectedGiftTips: () -> Unit,
    private val onShowGuizuDiamonds: (Long) -> Unit,
    private val onRefBtnUnselect: () -> Unit,
    private val onShowLuckyDialog: () -> Unit,
    private val onReloadType: () -> Unit,
    private val onShowGuide: () -> Unit,
    private val onSetCurrentCategory: (String) -> Unit,
    private val onSetSynthesisContent: (String?) -> Unit,
    private val isPersonRoom: Boolean = false,
) {

    // Each observer then fires on its own LiveData, independent of this registration order.
    // isHideCheckstand is captured once and holds for the mic observer's whole lifetime.
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    fun observeAll(isHideCheckstand: Boolean) {
        observeMikePosDetail(isHideCheckstand)
        observeGiftSwitch()
        observeGiftBrushError()
        observeActivityAgreementApply()
        observeAssetInfo()
        observeRoomRelateStatus()
        observeGiftBrush()
        observeActivityAgreement()
    }

    /**
     * 麦位列表刷新，以及 gitTopAdapter 该如何刷新
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeMikePosDetail(isHideCheckstand: Boolean) {
        // Only the first element of the emitted pair is used here.
        chatViewModel.mikePosDetailOtherList.observe(lifecycleOwnerProvider()) {
            val mikePosDetailList = it.first
            // When hiding is on, entries whose mikePos LiveRoomHolder reports as a v2 checkstand
            // mic are dropped into a new list. Otherwise the emitted list, possibly null, is
            // passed through unchanged.
            val mutableList = if (isHideCheckstand) {
                mikePosDetailList?.filter { mikeInfo ->
                    !LiveRoomHolder.isV2CheckstandMic(mikeInfo?.mikePos)
                }?.toMutableList()
            } else {
                mikePosDetailList
            }
            // The filtered list and the dialog's mic list go to refMakeList. The whole top adapter
            // is then redrawn, which is skipped if the adapter does not exist yet.
            chatViewModel.refMakeList(mutableList, maiWeiListProvider())
            gitTopAdapterProvider()?.notifyDataSetChanged()
        }
    }

    /**
     * 礼物系列开关状态
     */
    private fun observeGiftSwitch() {
        chatViewModel.giftSwitchError.observe(lifecycleOwnerProvider()) {
            ToastUtils.showCenter(it.errorMessage)
        }
        chatViewModel.giftSwitch.observe(lifecycleOwnerProvider()) {
            // A missing or false synthesisInlet hides the synthesis button. The synthesis content
            // is forwarded even when the button ends up hidden.
            val giftSwitch = it?.getBoolean("synthesisInlet")
            onSetSynthesisContent(it?.getString("synthesisContent"))
            bindingProvider()?.buttonSyntheticGit?.visibility = when {
                giftSwitch == true -> View.VISIBLE
                else -> View.GONE
            }
        }
    }

    /**
     * 赠送礼物过程中异常搞定
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeGiftBrushError() {
        chatViewModel.giftBrushError.observe(lifecycleOwnerProvider()) {
            // Code -100003 offers a recharge prompt, where the first callback does nothing and the
            // second opens the recharge page and closes the dialog. Code -100004 clears the
            // selected gift id and bean, then shows the select-a-gift tip. Any other code only
            // shows a toast.
            when (it.code) {
                -100003 -> {
                    CommDialog().apply {
                        setListener(
                            "提示",
                            "${it.errorMessage} ，去充值？",
                            {},
                            {
                                PageJumpUtils.goRechargePay()
                                dismiss()
                            },
                        )
                    }.showNow(fragmentManagerProvider(), "CommDialog")
                }
                -100004 -> {
                    onGiftIdClear()
                    onGiftBeanClear()
                    onShowSelectedGiftTips()
                }
                else -> ToastUtils.show(it.errorMessage)
            }
        }
    }

    /**
     * 幸运礼物申请游戏，进入游戏权限协议
     */
    private fun observeActivityAgreementApply() {
        chatViewModel.getActivityGameAgreementApply.observe(lifecycleOwnerProvider()) {
            // A null response or a missing "ret" counts as failure. On success, a fragment tagged
            // "LotteryDrawDialog" is dismissed only if it really is a LotteryDrawDialog.
            if (it?.getBoolean("ret") ?: false) {
                val fragment = fragmentManagerProvider().findFragmentByTag("LotteryDrawDialog")
                if (fragment is LotteryDrawDialog) {
                    fragment
                } else {
                    null
                }?.dismiss()
            } else {
                ToastUtils.showCenter("进入游戏失败")
            }
        }
        chatViewModel.getActivityGameAgreementApplyError.observe(lifecycleOwnerProvider()) {
            ToastUtils.showCenter(it.errorMessage)
        }
    }

    /**
     * 幸运礼物报名游戏，获取游戏协议
     */
    private fun observeActivityAgreement() {
        chatViewModel.getActivityGameAgreement.observe(lifecycleOwnerProvider()) {
            val binding = bindingProvider() ?: return@observe
            val mapData: Map<String, Any?>? = it
            // An isV2 of exactly 2 selects the v2 path. That path takes confirmation from status
            // "completed", uses contractUrl and never pops. Any other value, or a missing one,
            // takes needPop and protocolUrl from the agreement.
            val isV2 = mapData?.get("isV2") as? Int
            val gameAgreement = mapData?.get("gameAgreement") as? JSONObject
            val game = mapData?.get("game") as? String?
            val url: String
            val needPop: Boolean
            val isConfirm: Boolean
            if (isV2 == 2) {
                isConfirm = AppStringUtils.equals("completed", gameAgreement?.getString("status"))
                url = gameAgreement?.getString("contractUrl") ?: ""
                needPop = false
            } else {
                isConfirm = false
                needPop = gameAgreement?.getBoolean("needPop") ?: false
                url = gameAgreement?.getString("protocolUrl") ?: ""
            }
            // An unconfirmed v2 agreement only moves the tabs back to the first one, unless the
            // current category is "bag", and then stops without showing any dialog.
            if ((isV2 == 2) && !isConfirm) {
                if ("bag" != currentCategoryProvider() && binding.tabLayout.tabCount > 0) {
                    binding.tabLayout.currentTab = 0
                }
                return@observe
            }
            val content = gameAgreement?.getString("content") ?: ""
            // Once a v2 agreement is confirmed, the read dialog appears when LiveRoomHolder asks
            // for it. Its cancel callback returns to the first tab whatever the category.
            if ((isV2 == 2) && LiveRoomHolder.needShowReadPop()) {
                // 协议阅读弹窗，回调后切回第一个标签
                ProtocolManager.showReadProtocolDilaog(
                    url,
                    fragmentManagerProvider(),
                    cancelCallBack = {
                        if (binding.tabLayout.tabCount > 0) {
                            binding.tabLayout.currentTab = 0
                        }
                    },
                )
            } else if (needPop) {
                // If the callback flag is true, the tabs return to the first one, except in "bag".
                // If it is false, the apply request is sent with the game name, or an empty string
                // when absent, and the lucky dialog opens without waiting for the apply result.
                ProtocolManager.showLotteryDrawDialog(
                    content,
                    isV2 == 2,
                    url,
                    fragmentManagerProvider(),
                    cancelCallBack = { isConfirmClick ->
                        if (isConfirmClick) {
                            if ("bag" != currentCategoryProvider() && binding.tabLayout.tabCount > 0) {
                                binding.tabLayout.currentTab = 0
                            }
                        } else {
                            chatViewModel.getActivityGameAgreementApply(
                                mutableMapOf<String, Any>(
                                    "game" to (game ?: ""),
                                ),
                            )
                            onShowLuckyDialog()
                        }
                    },
                )
            } else {
                // Example: isV2=1 with needPop=false lands here. So does isV2=2 with status
                // "completed", no read pop and needPop forced false.
                onShowLuckyDialog()
            }
        }
        chatViewModel.getActivityGameAgreementError.observe(lifecycleOwnerProvider()) {
            ToastUtils.showCenter(it.errorMessage)
            // On agreement errors, the tabs reset to the first one only when the binding exists
            // and holds at least one tab.
            bindingProvider()?.let { binding ->
                if (binding.tabLayout.tabCount > 0) {
                    binding.tabLayout.currentTab = 0
                }
            }
        }
    }

    /**
     * 赠送礼物中获取到剩余的宝石数量
     */
    private fun observeAssetInfo() {
        chatViewModel.assetInfo.observe(lifecycleOwnerProvider()) {
            // diamonds is passed on as is, even if null, while the send-success observer
            // substitutes "0". A missing bindingDiamonds becomes 0.
            bindingProvider()?.textZSCount?.setTextToDinABold(it?.diamonds)
            onShowGuizuDiamonds(it?.bindingDiamonds ?: 0)
        }
    }

    /**
     * 特权开关打开时追加特权栏目
     */
    private fun observeRoomRelateStatus() {
        chatViewModel.getRoomRelateStatus.observe(lifecycleOwnerProvider()) {
            // The emitted value is dereferenced without a null check, and a missing
            // privilegeSwitch counts as false. Every true emission appends one tab title and one
            // GiftFragment(2), keeping the two lists index-aligned, then refreshes both the pager
            // adapter and the tab layout.
            val switch = it.getBoolean("privilegeSwitch")
            if (switch ?: false) {
                tabsProvider().add("特权")
                fragmentsProvider().add(GiftFragment.newInstance(2))
                pagerAdapterProvider()?.notifyDataSetChanged()
                bindingProvider()?.tabLayout?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 赠送礼物成功后刷新余额与选中状态
     */
    private fun observeGiftBrush() {
        chatViewModel.giftBrush.observe(lifecycleOwnerProvider()) {
            bindingProvider()?.textZSCount?.setTextToDinABold(it?.diamonds ?: "0")
            onShowGuizuDiamonds(it?.bindingDiamonds ?: 0)
            // While the capsule dialog is showing, a successful send closes it and skips the
            // per-tab bookkeeping below.
            if (capsuleGiftDialogProvider()?.isDialogShowing() == true) {
                capsuleGiftDialogProvider()?.dismissAllowingStateLoss()
                return@observe
            }
            // The tab type selects the follow-up. Under type 0, only gifts in category "free" post
            // a timer event stamped with the current milliseconds, clear JobUtils.hasFree, post
            // the brush event for the gift id and unselect the button.
            when (tabTypeProvider()) {
                0 -> {
                    if ("free" == giftBeanProvider()?.category) {
                        EventBus.getDefault().post(FreeGiftTimerEvent(mutableMapOf("startTime" to TimeUtils.getNowMills())))
                        JobUtils.hasFree = false
                        EventBus.getDefault().post(GiftBrushEvent(giftIdProvider()))
                        onRefBtnUnselect()
                    }
                }
                1 -> {
                    // Under type 1, the roll event is posted first, then the selected gift's num
                    // string is decremented.
                    EventBus.getDefault().post(GiftBrushRollEvent(giftIdProvider()))
                    val num = giftBeanProvider()?.num ?: "0"
                    val newNum = num.toSafeInt() - 1
                    // Example: num "3" becomes "2" and the selection stays. Num "1" gives 0, so
                    // the selection is cleared and the tip shown. A missing num counts as "0",
                    // gives -1, and is also cleared.
                    if (newNum <= 0) {
                        onGiftIdClear()
                        onGiftBeanClear()
                        onShowSelectedGiftTips()
                    } else {
                        // The new count is written back as a string into the same bean the
                        // provider returned.
                        giftBeanProvider()?.num = "$newNum"
                    }
                }
                else -> {}
            }
        }
    }
}
