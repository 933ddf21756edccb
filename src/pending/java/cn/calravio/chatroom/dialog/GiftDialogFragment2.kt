/*
 * Presents a bottom-anchored chat-room gift dialog with a two-page gift pager, a list of
 * recipients, a quantity picker and a send button. Gift choices arrive as EventBus GiftEvent
 * posts, and recipient lists arrive as MikePosDetailEvent posts or view-model LiveData. Both
 * update shared fields such as giftId, giftBean, tabType and maiWeiList, after which
 * refBtnUnselect recomputes which send control is shown. Sending goes through
 * ChatViewModel.giftBrush, whose success and error LiveData drive balance updates, follow-up
 * events, a free-gift countdown and a recharge prompt. onViewCreated builds the adapters before
 * setupListener and setupObservers attach to them, and EventBus registration spans onCreate to
 * onDestroy.
 */
package cn.calravio.chatroom.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.GiftCombineAdapter
import cn.calravio.chatroom.adapter.GiftPageAdapter
import cn.calravio.chatroom.adapter.MicRoleListAdapter
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift2Binding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.FreeGiftTimerEvent
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.chatroom.fragment.GiftRow1Fragment
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.chatroom.utils.ShotUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.registerOnPageChangeListener
import cn.calravio.common.log.AliLogService
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

/**
 * isHideCheckstand makes the recipient observer in setupObservers drop the second-to-last entry of
 * each list it receives.
 */
class GiftDialogFragment2(
    private val isShowFirstChargeTag: Boolean = false,
    val isHideCheckstand: Boolean = false
) : DataBindingDialogFragment<ModuleChartroomDialogGift2Binding>() {


    /**
     * Room the gifts are sent in; while it is null, btnSend and the automatic send in onGiftEvent
     * send nothing, and posDetail and LuckyBagDialog receive an empty string instead.
     */
    var roomId: String? = null
    /**
     * When true, the recipient list is fixed to one entry for uid and the single-person header
     * replaces the list; onMikePosDetailEvent and the posDetail request are skipped.
     */
    var isSinglePerson = false
    var isShowOnLine = false
    /**
     * Gift from the latest GiftEvent, possibly null; refBtnUnselect and the giftBrush observer
     * read it to check for the free category, and TimeCount writes its canSendFree flag.
     */
    private var giftBean: GiftBean? = null

    /**
     * Recipient entries whose select flags decide the tos list of a send; it is created in
     * onViewCreated, so it is null before the view exists and every use goes through a safe call.
     */
    private var maiWeiList: MutableList<MikePosDetail>? = null
    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null
    private val tabs = arrayListOf<String>()
    private var pagerAdapter: FragmentPagerAdapter? = null
    private var giftCombineAdapter: BaseQuickAdapter<GiftCombine, BaseViewHolder>? = null
    private var giftCombineList = arrayListOf<GiftCombine>()
    /**
     * An empty value means no gift is chosen, which keeps the send button hidden and makes btnSend
     * show a toast.
     */
    private var giftId: String = ""
    private val fragments: ArrayList<Fragment> = arrayListOf<Fragment>()
    /**
     * Quantity sent by btnSend, taken from the tapped GiftCombine; it stays 0 until an option is
     * tapped.
     */
    private var num: Int = 0
    /**
     * Diamond price of the last bag gift, parsed in onGiftEvent and passed to LuckyBagDialog.
     */
    private var unitPrice: Int = 0

    val chatViewModel: ChatViewModel by viewModel()
    var uid: String = ""
    var name: String = ""
    var avatar: String = ""
    private var synthesisContent: String? = null

    /**
     * Holds "bag" while a lucky bag is waiting to be shown; showLuckyDialog consumes it, and
     * onDestroy and selecting pager position 2 reset it.
     */
    private var currentCategory: String = ""


    /**
     * Pager position of the gift page in use. 1 adds giftSource backpack to send requests and
     * selects the roll event after a send, while 0 enables the free-gift countdown. A GiftEvent
     * can override it.
     */
    private var tabType: Int = 0

    /**
     * 根据选中的赠送对象和礼物刷新赠送按钮与免费倒计时
     */
    private fun refBtnUnselect() {
        val selectedList = maiWeiList?.filter { it.select == true }?.map { it.uid }
        if ((selectedList?.size ?: 0) > 0 && !TextUtils.isEmpty(giftId)) {
            binding?.sendView?.isVisible = true
            binding?.sendUnselectView?.isVisible = false
            // The countdown applies only on the first page, to a free gift, while JobUtils.hasFree
            // is false. The stored freeTime, keyed by the current user's uid, is the countdown
            // length in milliseconds, and a value of 0 or less starts nothing.
            if (tabType == 0 && giftBean?.category == "free" && !JobUtils.hasFree) {
                // Cancelling first keeps at most one timer running when this is called repeatedly.
                freeTimer?.cancel()
                val freeTime = MmkvHelper.getLong("freeTime" + UserUtils.getUserInfo()?.uid)
                if (freeTime > 0) {
                    binding?.sendView?.isGone = true
                    binding?.tvFree?.isVisible = true
                    freeTimer = TimeCount(freeTime, 1000, binding?.tvFree, binding?.sendView)
                    freeTimer?.start()
                }
            } else {
                binding?.tvFree?.isGone = true
                freeTimer?.cancel()
            }
        } else {
            binding?.sendView?.isVisible = false
            binding?.tvFree?.isGone = true
            freeTimer?.cancel()
            binding?.sendUnselectView?.isVisible = true
        }
    }

    /**
     * Countdown shared by refBtnUnselect, which replaces it, and onDismiss, which cancels it.
     */
    private var freeTimer: CountDownTimer? = null

    /**
     * Shows the down arrow with the quantity list expanded and the up arrow with it collapsed; the
     * bounds are set before the drawable goes on the right of textNum.
     */
    private fun setExpandGiftNum(isExpand: Boolean) {
        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            if (isExpand) R.drawable.ic_jt_down else R.drawable.ic_jt_up
        )
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        binding?.textNum?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        binding?.giftNumRecycler?.isVisible = isExpand
    }


    /**
     * Sets every recipient's select flag and redraws them with the ref_select payload so the
     * adapter can rebind only the selection state; on a null list nothing changes.
     */
    private fun setSelectAll(boolean: Boolean) {
        maiWeiList?.forEach { it.select = boolean }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
    }

    private fun setupListener() {
        binding?.apply {
            // Tapping the diamond balance logs a click and opens recharge on its first tab.
            textZSCount.setOnClickListener {
                AliLogService.addClickLog("UserRechargeActivity")
                ARouter.getInstance().build("/usercenter/user_recharge_activity")
                    .withInt("params_tab_index", 0).navigation()
            }

            imageGiftRule.setOnClickListener {
                if (giftRuleUrl.isNotEmpty()) {
                    ARouter.getInstance().build("/common/common_webview_activity")
                        .withString("params_webview_url", giftRuleUrl).navigation()
                }
            }

            //关闭事件
            outsideView.setOnClickListener {
                // Taps outside are ignored while maskView is visible.
                if (!(binding?.maskView?.isVisible == true)) {
                    dismiss()
                }
            }

            // The synthetic gift dialog receives the content last delivered by the giftSwitch
            // observer, and this dialog is dismissed whether or not the new one was shown.
            btnSyntheticGift.setOnClickListener {
                if (isAdded) {
                    val syntheticGiftDialog = SyntheticGiftDialog().apply {
                        setSynthesisContent(this@GiftDialogFragment2.synthesisContent)
                    }
                    syntheticGiftDialog.showNow(
                        requireActivity().supportFragmentManager,
                        "syntheticGiftDialog"
                    )
                }
                dismiss()
            }
            btnSend.setOnClickListener {
                // Recipients are the uids of the selected entries, in list order.
                val list = maiWeiList?.filter { it.select }?.map { it.uid }?.toMutableList()
                if (list?.size == 0) {
                    ToastUtils.show("请选择赠送对象")
                    return@setOnClickListener
                }
                if (TextUtils.isEmpty(giftId)) {
                    ToastUtils.show("请选择赠送礼物")
                    return@setOnClickListener
                }

                roomId?.run {
                    // Pages 0 and 2 send from the general stock; any other page marks the gift
                    // source as backpack.
                    val map = if (tabType == 0 || tabType == 2) {
                        mutableMapOf(
                            "roomId" to this,
                            "giftId" to giftId,
                            "num" to num,
                            "tos" to (list ?: arrayListOf()),
                        )
                    } else {
                        mutableMapOf(
                            "roomId" to this,
                            "giftId" to giftId,
                            "num" to num,
                            "tos" to (list ?: arrayListOf()),
                            "giftSource" to "backpack"
                        )
                    }
                    // The result arrives through the giftBrush and giftBrushError observers set up
                    // in setupObservers.
                    chatViewModel.giftBrush(map)
                }
            }
            // This also fires when isChecked is set from code, as the item click does below.
            // Unchecking clears every entry only when all entries were selected.
            checkSelectAll.setOnCheckedChangeListener { _, isChecked ->
                binding?.checkSelectAll?.text = if (isChecked) {
                    "取消"
                } else {
                    "全选"
                }
                if (isChecked || maiWeiList?.all { it.select } == true) {
                    setSelectAll(isChecked)
                }
                refBtnUnselect()
            }

            gitTopAdapter?.also {
                // Toggles one recipient, then syncs the select-all box; with a null list the
                // all-selected check falls back to true.
                it.setOnItemClickListener { adapter, _, position ->
                    maiWeiList?.getOrNull(position)?.also { bean ->
                        bean.select = !bean.select
                    }
                    adapter.notifyItemChanged(position, "ref_select")

                    //判断是否全选
                    var isSelectAll = maiWeiList?.all { it.select } ?: true

                    // Setting isChecked runs the select-all listener above when the state changes,
                    // so refBtnUnselect may run twice for one tap.
                    binding?.checkSelectAll?.isChecked = isSelectAll
                    refBtnUnselect()
                }
            }

            giftCombineAdapter?.also {
                // Keeps exactly one quantity option selected, shows its count, stores it in num
                // and collapses the list; a null giftNum becomes 0.
                it.setOnItemClickListener { adapter, view, position ->
                    giftCombineList.forEach {
                        if (it.select) it.select = false
                    }
                    giftCombineList[position].select = true
                    giftCombineAdapter?.notifyDataSetChanged()
                    textNum.setTextToDinABold((giftCombineList[position].giftNum ?: 0).toString())
                    num = Integer.parseInt((giftCombineList[position].giftNum ?: 0).toString())
                    setExpandGiftNum(false)
                }
            }

            textNum.setOnClickListener {
                // The list's visibility is its expanded state.
                val expand = binding?.giftNumRecycler?.isVisible == true
                setExpandGiftNum(!expand)
            }
        }


        binding?.topSpace?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun setupObservers() {
        // With isHideCheckstand set, the second-to-last entry of the incoming list is removed
        // before the list is handed with maiWeiList to refMakeList; the recipient adapter then
        // redraws in full.
        chatViewModel.mikePosDetailOtherList.observe(viewLifecycleOwner) { data ->
            if(isHideCheckstand){
                data.removeAt(data.size-2)
            }
            chatViewModel.refMakeList(data, maiWeiList)
            gitTopAdapter?.notifyDataSetChanged()
        }

        chatViewModel.giftSwitchError.observe(viewLifecycleOwner) {
            ToastUtils.showCenter(it.errorMessage)
        }

        chatViewModel.giftSwitch.observe(viewLifecycleOwner) { ret ->
            val synthesisInlet = ret?.getBoolean("synthesisInlet") ?: false
            // Saved for the synthetic gift dialog opened by btnSyntheticGift.
            synthesisContent = ret?.getString("synthesisContent")
        }

        chatViewModel.giftBrushError.observe(viewLifecycleOwner) {
            if (isAdded) {
                // Code -100003 offers a recharge. Cancelling does nothing, while confirming logs,
                // opens recharge, and closes both the prompt and this dialog. Other codes only
                // show their message.
                if (it.code == -100003) {
                    AliLogService.addClickLog("去充值:-100003_${RoomMembersDialog::class.java.simpleName}")
                    CommDialog().apply {
                        setListener(
                            "提示",
                            "${it.errorMessage} ，去充值？",
                            {},
                            {
                                AliLogService.addClickLog("UserRechargeActivity")
                                ARouter.getInstance().build("/usercenter/user_recharge_activity")
                                    .withInt("params_tab_index", 0).navigation()
                                dismiss()
                                this@GiftDialogFragment2.dismiss()
                            }
                        )
                    }.showNow(requireActivity().supportFragmentManager, "CommDialog")
                } else {
                    ToastUtils.show(it.errorMessage)
                }
            }
        }

        chatViewModel.getActivityGameAgreementApply.observe(viewLifecycleOwner) { ret ->
            if (isAdded) {
                // A true ret closes the agreement dialog found by its tag; anything else,
                // including a missing value, shows a failure toast.
                val ret1 = ret?.getBoolean("ret")
                if (ret1 == true) {
                    val lotteryDrawDialog =
                        requireActivity().supportFragmentManager.findFragmentByTag("LotteryDrawDialog") as? LotteryDrawDialog
                    lotteryDrawDialog?.dismiss()
                } else {
                    ToastUtils.showCenter("进入游戏失败")
                }

            }
        }

        chatViewModel.getActivityGameAgreementApplyError.observe(viewLifecycleOwner) {
            ToastUtils.showCenter(it.errorMessage)
        }

        binding?.apply {
            chatViewModel.assetInfo.observe(viewLifecycleOwner) {
                textZSCount.setTextToDinABold(it?.diamonds)
            }
            chatViewModel.giftBrush.observe(viewLifecycleOwner) {
                // The balance returned by a send replaces the shown one, defaulting to 0.
                textZSCount.setTextToDinABold(it?.diamonds ?: "0")
                //发送礼物
                when (tabType) {

                    0 -> {
                        // After a free gift on the first page, the free start time is broadcast,
                        // hasFree is cleared and refBtnUnselect runs again, which can then start
                        // the countdown.
                        if ("free" == giftBean?.category) {
                            EventBus.getDefault().post(FreeGiftTimerEvent(mutableMapOf("startTime" to TimeUtils.getNowMills())))
                            JobUtils.hasFree = false
                            EventBus.getDefault().post(GiftBrushEvent(giftId))
                            refBtnUnselect()
                        }
                    }

                    1 -> {
                        // A send from the backpack page posts a roll event with the gift id; sends
                        // from page 2 post nothing.
                        EventBus.getDefault().post(GiftBrushRollEvent(giftId))
                    }
                }
            }

            chatViewModel.getActivityGameAgreement.observe(viewLifecycleOwner) {
                if (isAdded) {
                    // gameAgreement must be a fastjson JSONObject and game a String; anything else
                    // counts as missing, which means no popup and an empty game name.
                    val gameAgreement = it?.get("gameAgreement")
                    val jsonObj = gameAgreement as? JSONObject
                    val game = it?.get("game") as? String
                    val needPop = jsonObj?.getBoolean("needPop") ?: false
                    val content = jsonObj?.getString("content") ?: ""
                    if (needPop) {
                        LotteryDrawDialog().apply {
                            this.content = content
                            setOnCancelClickListener { //关闭后
                                // Closing the agreement returns to the first page unless a lucky
                                // bag is pending.
                                if ("bag" != this@GiftDialogFragment2.currentCategory && tabLayout.tabCount > 0)
                                    tabLayout.currentTab = 0
                            }
                            setOnConfirmClickListener {
                                // Confirming applies for the game and tries the lucky bag at once,
                                // without waiting for the apply result.
                                chatViewModel.getActivityGameAgreementApply(
                                    mutableMapOf<String, Any>(
                                        "game" to (game ?: "")
                                    )
                                )
                                showLuckyDialog()
                            }
                        }.showNow(
                            requireActivity().supportFragmentManager,
                            "LotteryDrawDialog"
                        )
                    } else {
                        showLuckyDialog()
                    }
                }
            }
            chatViewModel.getActivityGameAgreementError.observe(viewLifecycleOwner) {
                ToastUtils.showCenter(it.errorMessage)
                // On error the pager also returns to the first page when it has tabs.
                if (tabLayout.tabCount > 0)
                    tabLayout.currentTab = 0
            }

        }

    }

    /**
     * Gift id of the pending lucky bag, set only by a bag GiftEvent that is not a tab switch.
     */
    private var bagGiftId: String = ""
    private var luckyBagDialog: LuckyBagDialog? = null
    /**
     * Acts only when currentCategory is bag and clears it first, so a second call opens nothing;
     * it also stops if a lucky bag dialog is already showing. ShotUtils.openShot runs on open, and
     * closeShot runs in the dismiss callback, which also reloads the backpack page at index 1 of
     * fragments.
     */
    private fun showLuckyDialog() {
        if ("bag" == currentCategory) {
            currentCategory = ""
            if (luckyBagDialog?.isDialogShowing() == true) return
            activity?.apply {
                ShotUtils.openShot(this)
            }
            luckyBagDialog = LuckyBagDialog.newInstance(
                roomId
                    ?: "", bagGiftId, unitPrice, if (tabType == 1) "backpack" else ""
            ).apply {
                dismissCallback = {
                    activity?.apply {
                        ShotUtils.closeShot(this) }
                    (fragments.getOrNull(1) as? GiftRow1Fragment)?.loadBackpackData()
                }
            }
            luckyBagDialog?.showDialog(childFragmentManager, "lucky_dialog")

        }
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_gift2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here and ends in onDestroy, so the Subscribe handlers can run
        // before the view exists; every view access in them goes through binding with a safe call.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        currentCategory = ""
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The countdown and the scrolling text stop whenever the dialog is dismissed, and no timer
        // is created again until refBtnUnselect runs.
        freeTimer?.cancel()
        binding?.scrollTextView?.setStart(false)
    }

    private var giftRuleUrl = ""
    /**
     * Sole recipient of the one-unit send that onGiftEvent makes for gifts outside the interact,
     * chest and bag categories.
     */
    var sevenUid: String = ""

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(model: GiftEvent) {
        giftBean = model.giftBean
        tabType = model.tabTab ?: tabType
        binding?.topSpace?.isVisible = false
        if (model.giftBean == null) return
        model.also { model ->
            model.giftBean?.also {
                giftId = model.giftBean?.giftId ?: ""
                val diamonds = model.giftBean?.diamonds ?: "0"
                when (model.giftBean?.category) {
                    "interact" -> {
                        //互动游戏
                        binding?.scrollTextView?.isGone = true
                    }

                    "chest" -> {
                        //宝箱
                        binding?.scrollTextView?.isGone = true
                    }

                    "bag" -> {
                        //福袋
                        currentCategory = "bag"
                        binding?.topSpace?.isGone = true
                        // A tab switch on a bag gift returns from the whole handler, leaving the
                        // bag id, price and quantity options as they were.
                        if (model.isSwitchTab) return
                        bagGiftId = model.giftBean?.giftId ?: ""
                        // A missing price becomes 0; a non-numeric one throws.
                        unitPrice = model.giftBean?.diamonds?.let {
                            Integer.parseInt(it)
                        } ?: 0
                    }

                    else -> {

                        giftRuleUrl = ""
                        binding?.imageGiftRule?.isGone = true
                        val uids = arrayListOf(sevenUid)
                        // This return leaves only the inner block, so on a tab switch the quantity
                        // options below are still refreshed.
                        if (model.isSwitchTab) return@also
                        roomId?.also {
                            val map = if (tabType == 0 || tabType == 2) {
                                mutableMapOf(
                                    "roomId" to it,
                                    "giftId" to giftId,
                                    "num" to 1,
                                    "tos" to uids,
                                )
                            } else {
                                mutableMapOf(
                                    "roomId" to it,
                                    "giftId" to giftId,
                                    "num" to 1,
                                    "tos" to uids,
                                    "giftSource" to "backpack"
                                )
                            }
                            val minPrice = AuctionUtils.auctionMenuData.value?.jiajia?.let { it1 ->
                                Integer.parseInt(it1)
                            }
                            val price = Integer.parseInt(diamonds)

                            // Bids below the auction minimum are rejected locally. For example, a
                            // minimum of "100" and a gift costing "50" shows the toast and sends
                            // nothing. Missing auction data sets no minimum. A non-numeric price
                            // or minimum throws here.
                            if (minPrice != null && minPrice > price) {
                                ToastUtils.show("出价不能低于最低出价")
                            } else {
                                chatViewModel.giftBrush(map)
                            }

                        }


                    }
                }

            }

            // The quantity options are replaced with the new gift's combines, or emptied when it
            // has none; num keeps its previous value until an option is tapped.
            giftCombineList.clear()
            giftCombineList.addAll(model.giftBean?.giftCombines ?: arrayListOf())
            giftCombineAdapter?.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMikePosDetailEvent(model: MikePosDetailEvent) {
        // Single-person dialogs keep their fixed recipient and ignore these updates.
        if (isSinglePerson) return
        model.mikePosDetailList?.also {
            chatViewModel.refMakeList(it, maiWeiList)
            //去除 7 号麦位
            maiWeiList?.removeAll { it.mikePos == "7" }
            gitTopAdapter?.notifyDataSetChanged()
            refBtnUnselect()
            binding?.apply {
                // Reapplying select-all marks entries added by the merge as selected too.
                if (checkSelectAll.isChecked) {
                    setSelectAll(true)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            // A dim amount of 0 with FLAG_DIM_BEHIND leaves the background undimmed; the window
            // sits at the bottom at full screen width.
            val lp = it.attributes.apply {
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM
                width = ScreenUtils.getScreenWidth()
            }
            it.attributes = lp
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Setup failures are printed and logged with the stack trace, and setupListener and
        // setupObservers still run afterwards against whatever adapters were created.
        try {

            super.onViewCreated(view, savedInstanceState)

            // The page order fixes tabType: index 0 is the general page and index 1 is the
            // backpack page, which showLuckyDialog reloads through fragments.
            tabType = 0
            fragments.clear()
            tabs.clear()
            tabs.add("通用")
            tabs.add("背包")
            fragments.add(GiftRow1Fragment.newInstance(0))
            fragments.add(GiftRow1Fragment.newInstance(1))

            binding?.apply {

                if (isSinglePerson) {
                    micRoleRecycler.isInvisible = true
                    multiSelectLayout.isInvisible = true
                    singlePersonLayout.isVisible = true
                    // The cashier recipient shows a fixed box icon; anyone else shows their avatar
                    // as a circle.
                    if (name == "收银台") {
                        singlePersonImage.setImageResource(R.mipmap.icon_gift_box2)
                    } else {
                        GlideUtils.loadCircleImage(
                            requireActivity(),
                            avatar,
                            singlePersonImage,
                            36f,
                            R.drawable.moudule_chart_room_load_image_placeholder_black
                        )
                    }
                    singlePersonName.text = name
                } else {
                    singlePersonLayout.isGone = true
                }

                maiWeiList = mutableListOf()
                // The single recipient entry carries uid, so sends go to that user.
                if (isSinglePerson) {
                    maiWeiList?.add(
                        MikePosDetail(
                            null,
                            null,
                            null,
                            "0",
                            false,
                            false,
                            null,
                            null,
                            null,
                            uid,
                            null,
                            null,
                            null,
                            null,
                            true,
                            null,
                            null,
                            null,
                            null,
                            null
                        )
                    )
                }
                gitTopAdapter = MicRoleListAdapter(maiWeiList)
                micRoleRecycler.adapter = gitTopAdapter
                pagerAdapter = GiftPageAdapter(
                    childFragmentManager,
                    tabs,
                    fragments
                )
                viewPager.adapter = pagerAdapter
                tabLayout.setViewPager(viewPager)
                viewPager.offscreenPageLimit = 3
                // Changing page hides topSpace and updates tabType; position 2 resets the pending
                // lucky bag and asks for the chest game agreement, which the
                // getActivityGameAgreement observers handle.
                viewPager.registerOnPageChangeListener(onPageSelected = { position ->
                    binding?.topSpace?.isVisible = false
                    tabType = position
                    if (tabType == 2) {
                        currentCategory = ""
                        chatViewModel.getActivityGameAgreement(mutableMapOf("game" to "chest"))
                    }
                })
                giftCombineList.clear()
                giftCombineAdapter = GiftCombineAdapter(giftCombineList)
                giftNumRecycler.adapter = giftCombineAdapter

            }

            // Dialogs with several recipients request the room's positions; the balance, room
            // status and gift switch are requested in every case.
            if (!isSinglePerson) {
                chatViewModel.posDetail(
                    mutableMapOf<String, Any>(
                        "roomId" to (roomId ?: "")
                    )
                )
            }
            chatViewModel.assetInfo(mutableMapOf())

            chatViewModel.getRoomRelateStatus()
            chatViewModel.giftSwitch()
        } catch (e: Exception) {
            e.printStackTrace()
            AliLogService.addCustomDataLog(
                LogCodes.YYT14_4, hashMapOf(
                    "errorMessage" to e.stackTraceToString()
                )
            )
        }
        setupListener()
        setupObservers()
    }


    /**
     * view is the countdown label and view2 is the send button: each tick rewrites the label, and
     * finishing swaps them back.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long, val view: TextView?, val view2: View?) :
        CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            view?.isGone = true
            view2?.isVisible = true
        }

        override fun onTick(millisUntilFinished: Long) {
            // Each tick marks the current gift as not free to send.
            giftBean?.canSendFree = false
            // The remaining milliseconds go through an mm:ss pattern, so 90,000 ms left reads
            // 01:30 before the suffix.
            val time = TimeUtils.millis2String(
                millisUntilFinished,
                SimpleDateFormat("mm:ss", Locale.CHINA)
            )
            view?.text = String.format("%s", "$time" + "后可送")

        }
    }

}
