/*
 * Wires click, check and item listeners onto the gift dialog's views and adapters, reading state
 * through provider lambdas and reporting each change back through host callbacks, with no mutable
 * fields of its own. The host calls bindAll once the binding and adapters exist; each bind step
 * looks up the binding at that moment, so a null binding quietly skips that step. Inside the
 * listeners the binding and lists are fetched again at tap time, so handlers see the current seat
 * list, count list and tab type. Most handlers call onShowGiftType(false), and several finish by
 * closing the dialog through onDismissSelf.
 */
package cn.calravio.chatroom.dialog.delegate

import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.dialog.SynthesisGiftDescriptionDialogV2
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.OpenWebViewEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter

import org.greenrobot.eventbus.EventBus

import unnamed.setTextToDinABold

/**
 * 礼物面板交互监听器委托：封装点击/勾选等 UI 交互逻辑。
 */
class GiftDialogListenerDelegate(
    private val bindingProvider: () -> ModuleChartroomDialogGiftBinding?,
    private val fragmentManagerProvider: () -> FragmentManager,
    private val childFragmentManagerProvider: () -> FragmentManager,
    private val activityProvider: () -> Activity?,
    private val chatViewModel: ChatViewModel,
    private val giftBeanProvider: () -> GiftBean?,
    private val maiWeiListProvider: () -> List<MikePosDetail>?,
    private val giftCombineListProvider: () -> List<GiftCombine>,
    private val gitTopAdapterProvider: () -> BaseQuickAdapter<MikePosDetail, *>?,
    private val giftCombineAdapterProvider: () -> BaseQuickAdapter<GiftCombine, *>?,
    private val tabTypeProvider: () -> Int,
    private val selectedNumProvider: () -> Int,
    private val isSinglePersonProvider: () -> Boolean,
    private val uidProvider: () -> String,
    // ── 宿主回调 ──────────────────────────────────────────────────────────
    internal val onSetSelectedNum: (Int) -> Unit,
    private val onSetShowNextDialog: (Boolean) -> Unit,
    internal val onShowGiftType: (Boolean) -> Unit,
    private val onSendGift: (num: Int, user: String, source: String) -> Unit,
    private val onRefBtnUnselect: () -> Unit,
    private val onSetSelectAll: (Boolean) -> Unit,
    private val onSetSelectOne: (Int) -> Unit,
    internal val onSetExpandGiftNum: (Boolean) -> Unit,
    private val onShowCapsuleGiftDialog: (onDismiss: () -> Unit) -> Unit,
    internal val onDismissSelf: () -> Unit,
    private val onUpdateTabOneTitle: (String) -> Unit,
    private val synthesisContentProvider: () -> String,
    private val isRelationShipGiftProvider: () -> Boolean,
) {

    /** 绑定充值按钮，同步整组 充值相关控件的绑定 */
    private fun bindRecharge() {
        // Tapping the balance text opens the recharge page but leaves the gift dialog open.
        bindingProvider()?.textZSCount?.setOnClickListener {
            onShowGiftType(false)
            PageJumpUtils.goRechargePay()
        }
        // Unlike textZSCount, this also closes the dialog after opening recharge.
        bindingProvider()?.ivFirstFullOfCourtesy?.setOnClickListener {
            onShowGiftType(false)
            PageJumpUtils.goRechargePay()
            onDismissSelf()
        }
    }

    /** 绑定玩法按钮，同步整组 规则相关控件的绑定 */
    private fun bindRule() {
        // rightMode holds only when neither the how-to-play layout nor the relatives banner is
        // visible; only then does a tap on the rule area dismiss the dialog, otherwise the tap
        // does nothing here.
        bindingProvider()?.flRule?.clickWithTrigger() {
            val b = bindingProvider() ?: return@clickWithTrigger
            val rightMode =
                b.howToPlayLayout.visibility != View.VISIBLE && b.relativesGiftBannerView.visibility != View.VISIBLE
            if (rightMode) {
                onDismissSelf()
            }
        }
        bindingProvider()?.buttonDesc?.setOnClickListener {
            // The URL is carried in the view's tag; a missing or non-String tag returns early and
            // an empty string fails the isEmpty check, so only a non-empty URL opens the web view
            // route.
            val url = bindingProvider()?.buttonDesc?.getTag() as? String ?: return@setOnClickListener
            if (!TextUtils.isEmpty(url)) {
                ARouter.getInstance().build("/common/common_webview_activity")
                    .withString("params_webview_url", url)
                    .navigation()
                onShowGiftType(false)
            }
        }
    }

    /** 绑定合成礼物按钮，同步整组 合成相关控件的绑定 */
    private fun bindSynthetic() {
        bindingProvider()?.buttonSyntheticGit?.setOnClickListener {
            // Tells the host a follow-up dialog is opening before the synthesis description dialog
            // is shown.
            onSetShowNextDialog(true)

            val synthesis = SynthesisGiftDescriptionDialogV2()
            // When the synthesis dialog reports back, the gift dialog dismisses itself as well and
            // hides the type panel.
            synthesis.callback = { destroy ->
                onDismissSelf()

                onShowGiftType(false)
            }
            // showNow commits the dialog fragment synchronously on the child fragment manager, so
            // it is attached before this click handler returns.
            synthesis.showNow(childFragmentManagerProvider(), "SynthesisGiftDescriptionDialogV2")
        }
    }

    /** 绑定发送按钮，同步整组 发送按钮相关控件的绑定 */
    private fun bindSend() {
        // Teenager mode hides the send button; the click binding below is installed in both cases.
        bindingProvider()?.btnSend?.visibility = if (UserUtils.isOpenTeenagerModel()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The count is read from selectedNumProvider at tap time, so a number picked after binding
        // is the one sent; the user argument is an empty string.
        bindingProvider()?.btnSend?.clickWithTrigger(500) {
            onSendGift(selectedNumProvider(), "", "clickWithTrigger")
            onShowGiftType(false)
        }
    }

    /** 全选框联动：切换文字与颜色，并刷新选中状态 */
    private fun bindSelectAll() {
        bindingProvider()?.btnSelectCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            val binding = bindingProvider() ?: return@setOnCheckedChangeListener
            // 设置选中文字颜色
            binding.btnSelectCheckBox.text = if (isChecked) "取消" else "全选"
            binding.btnSelectCheckBox.setTextColor(if (isChecked) Color.WHITE else Color.parseColor("#FEE95C"))
            // For relationship gifts the select-all state is not forwarded to the host; only the
            // label, text colour and unselect refresh change.
            if (!isRelationShipGiftProvider()) {
                onSetSelectAll(isChecked)
            }
            onRefBtnUnselect()
            onShowGiftType(false)
        }
    }

    /** 点击麦位：切换选中状态，并同步联动"全选"按钮状态 */
    private fun bindMicClick() {
        // position indexes the seat list from maiWeiListProvider; a position outside that list
        // returns without changing anything.
        gitTopAdapterProvider()?.setOnItemClickListener { adapter, view, position ->
            val item = maiWeiListProvider()?.getOrNull(position) ?: return@setOnItemClickListener

            // selectNum is counted before the tapped seat is toggled, so it reflects the selection
            // as it was before this tap.
            val selectNum = maiWeiListProvider()?.count { it.select } ?: 0

            val binding = bindingProvider()

            /**
             * 关系送礼专有的逻辑
             * 当前只选中一个时再点击即取消选中，选中索引置为 -1
             * */
            if (isRelationShipGiftProvider()) {
                // Example: with the select-all button not visible and exactly one seat selected,
                // any seat tap first sends onSetSelectOne(-1); tapping that selected seat then
                // leaves zero seats selected.
                if (binding != null && binding.btnSelectAll.visibility != View.VISIBLE && selectNum == 1) {//已经只有一个的情况下再去点击，就是取消选中。
                    onSetSelectOne(-1)
                }
            }
            item.select = !item.select

            // The "ref_select" payload lets the adapter update only the selection part of that row
            // instead of rebinding it fully.
            adapter.notifyItemChanged(position, "ref_select")

            val allSelect = maiWeiListProvider()?.all { it.select } ?: false
            // Setting isChecked from code fires the bindSelectAll listener whenever the value
            // actually changes; e.g. selecting the last unselected of three seats turns allSelect
            // true and checks the box.
            binding?.btnSelectCheckBox?.isChecked = allSelect

            onRefBtnUnselect()
            onShowGiftType(false)
        }
    }

    /** 绑定空白：点空白关闭弹窗 */
    private fun bindSpace() {
        bindingProvider()?.space?.setOnClickListener {
            onShowGiftType(false)
            onDismissSelf()
        }
    }

    /** 礼物数量组合点击：第一项自定义数量，其余选择预设数量 */
    private fun bindGiftCombineClick() {
        giftCombineAdapterProvider()?.setOnItemClickListener { _, _, i ->
            onShowGiftType(false)
            when (i) {
                //自定义数量
                0 -> {
                    // Tab types 2 and above reject a custom count with a toast and leave the
                    // number pad hidden.
                    if (tabTypeProvider() >= 2) {
                        ToastUtils.showCenter("该功能暂不支持")
                        return@setOnItemClickListener
                    }
                    bindingProvider()?.numKeyView?.visibility = View.VISIBLE
                    bindingProvider()?.numKeyView?.initData()
                    // The confirm callback is reassigned on every tap of item 0, so the latest
                    // assignment is the active one; confirming stores the number, shows it in
                    // bold, collapses the count panel and hides the pad.
                    bindingProvider()?.numKeyView?.confirmCallback = {
                        onSetSelectedNum(it)
                        bindingProvider()?.textNum?.setTextToDinABold(it.toString())
                        onSetExpandGiftNum(false)
                        bindingProvider()?.numKeyView?.visibility = View.GONE
                    }
                }

                //预设数量
                else -> {
                    // Clearing every select flag first leaves only item i marked, so exactly one
                    // preset shows as chosen.
                    giftCombineListProvider().forEach { it.select = false }
                    giftCombineListProvider()[i].apply {
                        select = true
                    }
                    giftCombineAdapterProvider()?.notifyDataSetChanged()
                    // A null giftNum falls back to 0, which is then stored and displayed as the
                    // selected count.
                    val giftNum = giftCombineListProvider()[i].giftNum ?: 0
                    onSetSelectedNum(giftNum)
                    bindingProvider()?.apply {
                        textNum.setTextToDinABold(giftNum.toString())
                    }
                    onSetExpandGiftNum(false)
                }
            }
        }
    }

    /** 数量文本点击：展开/收起礼物数量面板 */
    private fun bindTextNum() {
        bindingProvider()?.textNum?.setOnClickListener {
            // Passes true whenever the combine panel is not visible, so each tap flips it: hidden
            // or gone opens it, visible closes it.
            onSetExpandGiftNum(bindingProvider()?.giftCombines?.visibility != View.VISIBLE)
            onShowGiftType(false)
        }
    }

    /** 周星礼物合作按钮点击 */
    private fun bindWeekRankCoBrandingClick() {
        // The co-branding banner and the how-to-play layout open the same week-star URL; a null
        // config chain yields an empty string, which is still posted on EventBus for the
        // OpenWebViewEvent subscriber.
        bindingProvider()?.weeRankCoBrandingGiftBannerView?.callBack = {
            val url = AppSwitchConfig.appContent?.room?.week_star.orEmpty()
            EventBus.getDefault().post(
                OpenWebViewEvent(
                    hashMapOf(
                        "url" to url,
                    ),
                ),
            )
            onShowGiftType(false)
            onDismissSelf()
        }

        bindingProvider()?.howToPlayLayout?.clickWithTrigger {
            val url = AppSwitchConfig.appContent?.room?.week_star.orEmpty()
            EventBus.getDefault().post(
                OpenWebViewEvent(
                    hashMapOf(
                        "url" to url,
                    ),
                ),
            )
            onShowGiftType(false)
            onDismissSelf()
        }
    }

    /** 依次绑定所有 UI 交互监听器 */
    fun bindAll() {
        // 充值
        bindRecharge()
        // 规则
        bindRule()
        // 合成
        bindSynthetic()
        // 发送
        bindSend()
        // 全选
        bindSelectAll()
        // 麦位点击
        bindMicClick()
        // 组合礼物转换点击
        bindGiftCombineClick()
        // 显示礼物数量展开的点击
        bindTextNum()
        // 空白区域
        bindSpace()
        // 周星礼物点击
        bindWeekRankCoBrandingClick()
    }
}
