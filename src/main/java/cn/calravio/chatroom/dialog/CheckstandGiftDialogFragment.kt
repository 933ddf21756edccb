/*
 * Runs a bottom-sheet dialog for sending gifts in a chat room. The user picks recipients from a
 * seat list, picks a gift on one of two ViewPager pages, picks a quantity, and the gift is sent
 * through ChatViewModel.giftBrush. The child pages report the chosen gift as a GiftEvent over
 * EventBus, which sets giftBean, giftId, diamond, tabType and the quantity list. Seat data reaches
 * maiWeiList from two sources, MikePosDetailEvent and the view model's mikePosDetailOtherList, and
 * both are merged through refMakeList. refBtnUnselect then keeps the send row and the free-gift
 * countdown in line with the current recipients and gift. onViewCreated builds the adapters before
 * setupListener and setupObservers attach to them.
 */
package cn.calravio.chatroom.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.adapter.GiftCombineAdapter
import cn.calravio.chatroom.adapter.GiftPageAdapter
import cn.calravio.chatroom.adapter.MicRoleListAdapter
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGift3Binding
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.chatroom.fragment.GiftFragmentOfCheckstand
import cn.calravio.chatroom.utils.AuctionUtils
import cn.calravio.chatroom.utils.ShotUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.registerOnPageChangeListener
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.JobUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.protocol.LotteryDrawDialog
import cn.calravio.protocol.ProtocolManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

/**
 * Both constructor parameters have defaults, so Kotlin also generates a no-argument constructor
 * that the framework can use to recreate the dialog. After recreation, the flags and identity
 * fields come back from the bundle written in onSaveInstanceState.
 */
class CheckstandGiftDialogFragment(
    isShowFirstChargeTag: Boolean = false,
    isHideCheckstand: Boolean = false
) : DataBindingDialogFragment<ModuleChartroomDialogGift3Binding>() {
    /**
     * Recipient seats shared with MicRoleListAdapter; each entry's select flag decides whether its
     * uid is sent to. It is null until onViewCreated creates it and is set back to null in
     * onDestroyView.
     */
    private var maiWeiList: MutableList<MikePosDetail>? = null
    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null
    private var giftCombineAdapter: BaseQuickAdapter<GiftCombine, BaseViewHolder>? = null
    /**
     * After a gift is chosen, index 0 is always the custom-quantity entry and the gift's own
     * combinations follow in reverse order.
     */
    private var giftCombineList: MutableList<GiftCombine> = mutableListOf()
    /**
     * Quantity sent with the gift. It is reset to 1 for each new gift and otherwise set by
     * setTextNum.
     */
    internal var num = 0
    private val tabs: MutableList<String> = ArrayList()
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Page list for GiftPageAdapter; the index of each fragment matches the tab index in tabs.
     */
    internal val fragments: ArrayList<Fragment> =
        ArrayList()

    var roomId:String? = null
    var uid:String = ""
    /**
     * In a room whose route is the auction room activity, this uid is the only recipient and the
     * seat selection is ignored.
     */
    var sevenUid:String = ""
    var name:String = ""
    var avatar: String = ""
    var isSinglePerson=false
    var isDistributionOrdersV2 = false
    private var luckyBagDialog: LuckyBagDialog? = null
    private var isShowFirstChargeTag = false
    var isHideCheckstand = false


    /**
     * Diamond price of the last bag-category gift, passed to LuckyBagDialog.
     */
    internal var unitPrice = 0

    init {
        // Uses the same colour that fitBottomSheet applies in onStart, so the navigation bar
        // matches the panel.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
        this.isShowFirstChargeTag = isShowFirstChargeTag
        this.isHideCheckstand = isHideCheckstand
    }


    val chatViewModel: ChatViewModel by viewModel()


    private var freeTimer: TimeCount? = null

    internal var bagGiftId: String = ""

    /**
     * Set to "bag" when a bag gift is chosen. showLuckyDialog clears it when it opens the
     * lucky-bag dialog, and selecting page 2 also clears it.
     */
    internal var currentCategory: String = ""
    internal var giftId = ""


    /**
     * The send row appears only when at least one seat is selected and giftId is not empty;
     * otherwise the hint text is shown instead. On page 0, for a free-category gift while
     * JobUtils.hasFree is false, a stored countdown replaces the send row until it finishes. For
     * example, a stored value of 90000 ms shows a ticking countdown for 90 seconds, after which
     * TimeCount.onFinish brings the send row back.
     */
    internal fun refBtnUnselect() {
        val checkedUids = maiWeiList?.filter { it.select }?.toMutableList()?.map { it.uid }?.toMutableList()
        // Elvis binds tighter than the comparison, so a null list counts as zero selected seats.
        if (checkedUids?.size ?: 0 > 0 && giftId.isNotEmpty()) {
            binding?.secondText?.visibility = View.GONE
            binding?.sixthLayout?.visibility = View.VISIBLE
            if (tabType == 0 && "free" == giftBean?.category && !JobUtils.hasFree) {
                freeTimer?.cancel()
                // Each call cancels the previous timer first, so two timers never write to the
                // same view. The countdown restarts from the value stored under the current user's
                // key.
                val freeCountTime = MmkvHelper.getLong("freeTime" + UserUtils.getUserInfo().uid)
                if (freeCountTime > 0) {
                    binding?.sixthLayout?.visibility = View.GONE
                    binding?.sixthText?.visibility = View.VISIBLE
                    freeTimer = TimeCount(freeCountTime, 1000, binding?.sixthText, binding?.sixthLayout)
                    freeTimer?.start()
                }
            } else {
                binding?.sixthText?.visibility = View.GONE
                freeTimer?.cancel()
            }
        } else {
            binding?.sixthText?.visibility = View.GONE
            freeTimer?.cancel()
            binding?.secondText?.visibility = View.VISIBLE
            binding?.sixthLayout?.visibility = View.GONE
        }
    }
    /**
     * Index of the current page, set by page changes and by GiftEvent.tabTab. Sends from tabs 0
     * and 2 carry no giftSource; any other tab is tagged as backpack.
     */
    internal var tabType: Int = 0
    /**
     * Shows the quantity list and the down-arrow icon when expanded, and hides the list with the
     * up arrow when collapsed.
     */
    internal fun setExpandGiftNum(isExpand: Boolean) {
        val drawable1 = requireActivity().let {
            ContextCompat.getDrawable(
                it,
                if (isExpand) R.drawable.ic_jt_down else R.drawable.ic_jt_up
            )
        }
        drawable1?.setBounds(
            0,
            0,
            drawable1.intrinsicWidth,
            drawable1.intrinsicHeight
        )
        binding?.fourthText?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null)
        binding?.firstRecycler?.visibility = if (isExpand) View.VISIBLE else View.GONE
    }
    internal var giftBean: GiftBean? = null

    private var giftRuleUrl: String = ""

    /**
     * Parsed with toInt for the minimum-bid check when sending outside V2 distribution rooms.
     */
    var diamond: String = "0"  //当前礼物单个价格
    private var synthesisContent: String? = null  //礼物合成内容
    /**
     * Passes the "ref_select" payload so the adapter can rebind only the selection state of every
     * seat.
     */
    private fun setSelectAll(boolean: Boolean) {
        maiWeiList?.forEach { m ->
            m.select = boolean
        }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
    }

    /**
     * Keeps exactly one combination selected and copies its quantity into both the label and num,
     * then collapses the list. For example, combinations [10, 99] are stored as [custom, 99, 10],
     * so position 1 sets num to 99.
     */
    private fun setTextNum(position: Int) {
        giftCombineList.forEach {
            if (it.select) {
                it.select = false
            }
        }
        giftCombineList[position].select = true
        giftCombineAdapter?.notifyDataSetChanged()
        // A combination with a null giftNum is shown and sent as 0.
        binding?.fourthText?.setTextToDinABold((giftCombineList[position].giftNum ?: 0).toString())
        num = giftCombineList[position].giftNum ?: 0
        setExpandGiftNum(false)
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_gift3

    /**
     * Each saved value falls back to the current field as its default, so a missing key keeps the
     * constructor value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let { bundle ->
            roomId = bundle.getString("roomId", roomId)
            uid = bundle.getString("uid", uid)
            sevenUid = bundle.getString("sevenUid", sevenUid)
            name = bundle.getString("name", name)
            avatar = bundle.getString("avatar", avatar)
            isSinglePerson = bundle.getBoolean("isSinglePerson", isSinglePerson)
            isDistributionOrdersV2 = bundle.getBoolean("isDistributionOrdersV2", isDistributionOrdersV2)
            isShowFirstChargeTag = bundle.getBoolean("isShowFirstChargeTag", isShowFirstChargeTag)
            isHideCheckstand = bundle.getBoolean("isHideCheckstand", isHideCheckstand)
        }
        // Needed before any GiftEvent or MikePosDetailEvent can reach this dialog; it is
        // unregistered in onDestroyView.
        EventBus.getDefault().register(this)
    }
    override fun onDestroy() {
        super.onDestroy()
    }
    /**
     * Tears down everything tied to the view: view-model observers, adapter click listeners, the
     * timer, page listeners, lists and the lucky-bag dialog. binding is set to null last, because
     * the steps before it still reach views through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        chatViewModel.mikePosDetailOtherList.removeObservers(viewLifecycleOwner)
        chatViewModel.getActivityGameAgreementError.removeObservers(viewLifecycleOwner)
        chatViewModel.getActivityGameAgreement.removeObservers(viewLifecycleOwner)
        chatViewModel.getRoomRelateStatus.removeObservers(viewLifecycleOwner)
        chatViewModel.assetInfo.removeObservers(viewLifecycleOwner)
        chatViewModel.giftBrush.removeObservers(viewLifecycleOwner)
        chatViewModel.giftBrushError.removeObservers(viewLifecycleOwner)
        chatViewModel.giftSwitch.removeObservers(viewLifecycleOwner)
        chatViewModel.giftSwitchError.removeObservers(viewLifecycleOwner)
        chatViewModel.getActivityGameAgreementApply.removeObservers(viewLifecycleOwner)
        gitTopAdapter?.setOnItemClickListener(null)
        giftCombineAdapter?.setOnItemClickListener(null)
        tabs.clear()
        freeTimer?.cancel()
        freeTimer = null
        binding?.viewPager?.clearOnPageChangeListeners()
        pagerAdapter = null
        gitTopAdapter = null
        giftCombineAdapter = null
        giftCombineList.clear()
        EventBus.getDefault().unregister(this)
        currentCategory = ""
        freeTimer?.cancel()
        maiWeiList?.clear()
        maiWeiList = null
        fragments.clear()
        binding?.scrollText?.setStart(false)
        luckyBagDialog?.let {
            // Dismisses with state loss allowed, and only when the lucky-bag dialog is still
            // attached and not already being removed.
            if (it.isAdded && !it.isRemoving) {
                it.dismissAllowingStateLoss()
            }
        }
        luckyBagDialog = null
        giftBean = null
        binding = null
    }

    /**
     * Stops the countdown and the scrolling text so they do not keep running while the dialog is
     * hidden.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        freeTimer?.cancel()
        binding?.scrollText?.setStart(false)
    }

    /**
     * A null gift only dims the send row, and a free shop gift is refused with a toast. Any other
     * gift sets giftId and diamond, resets the quantity to 1, collapses the quantity list and
     * rebuilds giftCombineList from the gift's combinations.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(giftEvent: GiftEvent) {
        giftBean = giftEvent.giftBean
        // A null tabTab keeps the current tab.
        tabType = giftEvent.tabTab?:tabType
        binding?.space?.visibility = View.GONE
        if (giftEvent.giftBean == null) {
            binding?.sixthLayout?.alpha = 0.3f
            return
        }
        if (tabType==0&&"free" == giftBean?.category){
            ToastUtils.showCenter("不能赠送免费礼物")
            binding?.sixthLayout?.alpha = 0.3f
            return
        }
        binding?.sixthLayout?.alpha = 1f
        giftId = giftEvent.giftBean?.giftId?:""
        //价格
        diamond = giftEvent.giftBean?.diamonds?:"0"
        when (giftEvent.giftBean?.category) {
            "interact", "chest" -> {
                binding?.scrollText?.visibility = View.GONE
            }
            ("bag") -> {
                currentCategory = "bag"
                binding?.space?.visibility = View.GONE
                // A bag gift delivered by a tab switch returns here. The quantity, the
                // combinations and the stored bagGiftId and unitPrice are left unchanged.
                if (giftEvent.isSwitchTab) {
                    return
                }

                bagGiftId = giftEvent.giftBean?.giftId?:""
                unitPrice = giftEvent.giftBean?.diamonds?.toInt()?:0
            }
            else -> {
                giftRuleUrl = ""
                binding?.firstImage?.visibility = View.GONE
                val list: MutableList<String> = ArrayList()
                list.add(sevenUid)
            }
        }
        num = 1
        binding?.fourthText?.setTextToDinABold(num.toString())
        setExpandGiftNum(false)
        giftCombineList.clear()
        // An absent combination list yields only the custom entry, so the quantity list always has
        // at least one item.
        val giftCombines: MutableList<GiftCombine> = giftEvent.giftBean?.giftCombines?.toMutableList() ?: ArrayList()
        giftCombineList.addAll(giftCombines.asReversed())
        giftCombineList.add(0, GiftCombine(-1, "1", "自定义", 0, false))
        giftCombineAdapter?.notifyDataSetChanged()

    }

    /**
     * Ignored in single-recipient mode, where the seat list holds only the preset recipient. New
     * seats are merged and the send row is re-checked. If the select-all box is checked, newly
     * arrived seats are selected too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMikePosDetailEvent(mikePosDetailEvent: MikePosDetailEvent) {
        if (!isSinglePerson) {
            val mikePosDetailList = mikePosDetailEvent.mikePosDetailList
            mikePosDetailList?.let {
                chatViewModel.refMakeList(it.toMutableList<MikePosDetail?>(),maiWeiList)
                // Drops any entry whose mikePos is "7" after the merge.
                maiWeiList?.removeAll { it.mikePos == "7" }
                gitTopAdapter?.notifyDataSetChanged()
                refBtnUnselect()
                if (binding?.checkBox?.isChecked == true) {
                    setSelectAll(true)
                }
            }
        }
    }

    /**
     * Counts down the free-gift wait on the main thread. Each tick writes the remaining minutes
     * and seconds into view and marks the current gift as not sendable for free. onFinish hides
     * that text and shows view2, the send row.
     */
    inner class TimeCount(
        millis: Long,
        countDownInterval: Long,
        val view: TextView?,
        val view2: View?
    ) :
        CountDownTimer(millis, countDownInterval) {
        override fun onFinish() {
            view?.visibility = View.GONE
            view2?.visibility = View.VISIBLE
        }

        @SuppressLint("DefaultLocale")
        override fun onTick(mill: Long) {
            giftBean?.canSendFree = false
            @SuppressLint("SimpleDateFormat")
            val coundownTime = TimeUtils.millis2String(
                mill,
                SimpleDateFormat("mm:ss", Locale.CHINA)
            )
            view?.text = String.format("%s", "${coundownTime}后可送")
        }

    }

    /**
     * The keys must match those read in onCreate; any field missing here falls back to its
     * constructor value on recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("uid", uid)
        outState.putString("sevenUid", sevenUid)
        outState.putString("name", name)
        outState.putString("avatar", avatar)
        outState.putBoolean("isSinglePerson", isSinglePerson)
        outState.putBoolean("isDistributionOrdersV2", isDistributionOrdersV2)
        outState.putBoolean("isShowFirstChargeTag", isShowFirstChargeTag)
        outState.putBoolean("isHideCheckstand", isHideCheckstand)
    }

    /**
     * Makes the window transparent, anchored to the bottom and sized by the base class's width.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val windowParams = it.attributes
            // Dim amount is zero even though FLAG_DIM_BEHIND is set, so the content behind the
            // dialog is not darkened.
            windowParams.dimAmount = 0.0f
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND

            //定义位置
            windowParams.gravity = Gravity.BOTTOM

            //定义dialog的宽度
            windowParams.width = width

            it.attributes = windowParams
            fitBottomSheet("#1b1e28")
        }
    }

    /**
     * A blank roomId shows a toast, dismisses the dialog and returns before any listener is
     * attached. If setup throws, the exception is reported with the room context, and the code
     * after the try block still dims the send row and attaches listeners and observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
        val safeRoomId = roomId
        if (safeRoomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开礼物面板")
            dismissAllowingStateLoss()
            return
        }
        // Reset to 0 because the ViewPager starts on its first page.
        tabType = 0
        fragments.clear()
        tabs.clear()
        tabs.add("商城")
        tabs.add("背包")

        // 初始化Fragment列表
        fragments.add(GiftFragmentOfCheckstand.newInstance(0).apply {
            // Each page's isAuctionRoom flag is the inverse of isDistributionOrdersV2.
            isAuctionRoom = !isDistributionOrdersV2
        })
        fragments.add(GiftFragmentOfCheckstand.newInstance(1).apply {
            isAuctionRoom = !isDistributionOrdersV2
        })

        binding?.apply {
            // 单人赠送时展示收礼人信息
            if (isSinglePerson) {
                secondRecycler.visibility = View.INVISIBLE
                frameLayout.visibility = View.INVISIBLE
                linearLayout.visibility = View.VISIBLE
                // A recipient with this exact name shows a bundled box icon instead of a loaded
                // avatar.
                if (name == "收银台"){
                    seventhImage.setImageResource(R.mipmap.icon_gift_box2)
                }else{
                    GlideUtils.loadCircleImage(requireActivity(), avatar, seventhImage, 36f,
                        R.drawable.moudule_chart_room_load_image_placeholder_black )
                }
                thirdText.text =  name
            } else {
                linearLayout.visibility = View.GONE
            }

            // 初始化头部适配器
            maiWeiList = mutableListOf<MikePosDetail>()
            // In single-recipient mode, the one seat is preselected with the given uid, so the
            // user can send without picking anyone.
            if (isSinglePerson) {
                maiWeiList?.add(
                    MikePosDetail(
                        mikePos = "0",
                        isMute = false,
                        isMic = false,
                        uid = uid,
                        select = true
                    ))
            }
            gitTopAdapter = MicRoleListAdapter(maiWeiList)
            secondRecycler.adapter = gitTopAdapter

            // 初始化ViewPager
            pagerAdapter = GiftPageAdapter(childFragmentManager, tabs, fragments)
            viewPager.adapter = pagerAdapter
            tabLayout.setViewPager(viewPager)
            // A limit of 3 covers both pages, so neither page fragment is destroyed when the user
            // swipes.
            viewPager.offscreenPageLimit = 3  //默认都不销毁
            // Selecting page 2 clears any pending bag state and requests the chest game agreement;
            // the getActivityGameAgreement observer handles the reply.
            viewPager.registerOnPageChangeListener(onPageSelected = { page ->
                binding?.space?.visibility = View.GONE
                tabType = page
                if (tabType == 2) {
                    currentCategory = ""
                    chatViewModel.getActivityGameAgreement(mutableMapOf("game" to "chest"))
                }
            })

            // 初始化礼物组合适配器
            giftCombineList.clear()
            giftCombineAdapter = GiftCombineAdapter(giftCombineList)
            firstRecycler.adapter = giftCombineAdapter
        }

        // 根据场景决定是否获取麦位信息
        if (!isSinglePerson) {
            // Seat data is fetched only when several recipients are possible; the reply arrives
            // through mikePosDetailOtherList.
            chatViewModel.posDetail(mutableMapOf<String, Any>("roomId" to (roomId ?: "")))
        }

        // 获取初始数据
        chatViewModel.assetInfo(mutableMapOf())
        // The results of these calls are handled by the assetInfo, getRoomRelateStatus and
        // giftSwitch observers.
        chatViewModel.getRoomRelateStatus()
        chatViewModel.giftSwitch()

        // 设置背景样式
        binding?.secondView?.background = ShapeDrawableUtil.getShapeDrawable(
            intArrayOf(
                "#001B1E28".toColorInt(), "#1B1E28".toColorInt()
            ), 0, GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding?.thirdView?.background = AppResourcesUtil.getDrawable(R.drawable.ic_gift_page_shape)
        } catch (e: Exception) {
            e.printStackTrace()
            // Sends the exception to the log service with the room id and both mode flags.
            AliLogService2.reportException(
                LogCodes.CHECKSTAND_GIFT_DIALOG_INIT_EXCEPTION, e, mapOf(
                    "roomId" to (roomId ?: ""),
                    "isSinglePerson" to isSinglePerson.toString(),
                    "isDistributionOrdersV2" to isDistributionOrdersV2.toString()
                )
            )
        }
        // The send row stays dimmed until onGiftEvent delivers a valid gift.
        binding?.sixthLayout?.alpha = 0.3F
        setupListener()
        setupObservers()
    }

    /**
     * Must run after onViewCreated, because the seat and combination listeners are attached to
     * adapters created there; a null adapter gets no listener.
     */
    private fun setupListener() {
        binding?.apply {

        seventhText.setOnClickListener {
            PageJumpUtils.goRechargePay()
        }

        // 礼物规则按钮
        firstImage.setOnClickListener {
            if (giftRuleUrl.isNotEmpty()) {
                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString(
                        "params_webview_url", giftRuleUrl
                    )
                    .navigation()
            }
        }

        // 点击空白处关闭对话框（fourthLayout 可见时不关闭）
        fifthLayout.setOnClickListener {
            // A tap outside does not close the dialog while fourthLayout is visible.
            if (binding?.fourthLayout?.visibility != View.VISIBLE) {
                dismiss()
            }
        }

        // 礼物合成按钮
        secondImage.setOnClickListener {
            if (isAdded) {
                // Shown synchronously on the activity's fragment manager, so the synthesis dialog
                // stays open after this dialog is dismissed on the next line.
                SyntheticGiftDialog().apply {
                    setSynthesisContent(synthesisContent)
                }.showNow(requireActivity().supportFragmentManager, "syntheticGiftDialog")
            }
            dismiss()
        }
        // Teenager mode hides the send button completely.
        firstText.visibility = if (UserUtils.isOpenTeenagerModel()) View.GONE else View.VISIBLE
        //赠送礼物
        firstText.clickWithTrigger(500) {
            // In a V2 distribution-orders room, gifts can be sent only when mStep is 3; at any
            // other step the dialog shows a toast and closes.
            if (context is DistributionOrdersRoomActivityV2 && (context as DistributionOrdersRoomActivityV2).mStep!=3){
                ToastUtils.showCenter("当前阶段不能赠送礼物")
                dismiss()
                return@clickWithTrigger
            }
            // Checks run in this order: free gift, then recipients, then gift, then room id. Each
            // failed check shows its own toast and stops the send.
            val isAuction = (UserUtils.roomtype == "/module_chatroom/AuctionRoomActivity")
            val uids = if (isAuction) ArrayList(listOf(sevenUid)) else ArrayList(maiWeiList?.filter {
                it.select
            }?.mapNotNull { it.uid } ?: emptyList())
            if ((tabType==0) && "free" == giftBean?.category) {
                ToastUtils.showCenter("不能赠送免费礼物")
                return@clickWithTrigger
            }

            if (uids.size == 0) {
                ToastUtils.show("请选择赠送对象")
                return@clickWithTrigger
            }
            if (giftId.isEmpty()) {
                ToastUtils.show("请选择赠送礼物")
                return@clickWithTrigger
            }
            if (roomId.isNullOrBlank()) {
                ToastUtils.show("房间信息已失效，请重新打开礼物面板")
                return@clickWithTrigger
            }
            val currentRoomId = roomId ?: return@clickWithTrigger
            var map:MutableMap<String, Any>
            // Tabs other than 0 and 2 add giftSource "backpack" to the request.
            if (tabType==0 || tabType==2){
                 map = mutableMapOf("roomId" to currentRoomId, "giftId" to giftId, "num" to num, "tos" to uids)
            }else{
                map = mutableMapOf("roomId" to currentRoomId, "giftId" to giftId, "num" to num, "tos" to uids, "giftSource" to "backpack")
            }
            // Outside V2 rooms, the total must reach the auction's jiajia value. For example,
            // jiajia 500 with diamond 100 and num 3 gives 500 > 300, so the bid is refused. With
            // num 5 the check fails (500 > 500 is false) and the gift is sent. A null jiajia
            // counts as 0.
            if (!isDistributionOrdersV2) {
                val diWeimoney = AuctionUtils.auctionMenuData.value?.jiajia?.toInt()
                val chujiamoney = diamond.toInt()
                if ((diWeimoney ?: 0) > chujiamoney * num) {
                    ToastUtils.show("出价不能低于最低出价")
                } else {
                    chatViewModel.giftBrush(map)
                }
            } else {
                chatViewModel.giftBrush(map)
            }
        }

        // 全选/取消全选
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            checkBox.text = if (isChecked) "取消" else "全选"
            // The seat click below also unchecks this box; only a full selection is cleared.
            if (isChecked || maiWeiList?.all { it.select } == true) setSelectAll(isChecked)
            // Re-checks the send row after a select-all change.
            refBtnUnselect()
        }

        // 头部麦位点击选择
        gitTopAdapter?.setOnItemClickListener { adapter, _, position ->
            maiWeiList?.getOrNull(position)?.let {
                (maiWeiList?.getOrNull(position)?.select == true).let { selected ->
                    it.select = !selected
                }
            }
            // Redraws only the selection state of the tapped seat.
            adapter.notifyItemChanged(position, "ref_select")

            // 检查是否全部选中
            var b = true
            maiWeiList?.forEach { m -> if (!m.select) b = false }
            // Setting the box fires its change listener only when the value actually changes. When
            // it becomes unchecked after a partial deselection, that listener's all-selected guard
            // leaves the other seats as they are.
            binding?.checkBox?.isChecked = b
            refBtnUnselect()
        }

        // 礼物组合选择
        giftCombineAdapter?.setOnItemClickListener { _, _, position ->
            if (position == 0) {
                // The custom quantity entry is refused on tabs 2 and above.
                if (tabType>=2){
                    ToastUtils.showCenter("该功能暂不支持")
                    return@setOnItemClickListener
                }
                // 显示数字键盘
                numKeyPopup.visibility = View.VISIBLE
                numKeyPopup.initData()

                // 设置确认回调
                numKeyPopup.confirmCallback = { input ->
                    if (input > 0) {
                        fourthText.setTextToDinABold(input.toString())

                        // 更新礼物组合列表状态
                        giftCombineList.forEachIndexed { index, gc -> gc.select = index == 0 }

                        giftCombineAdapter?.notifyDataSetChanged()
                        // Entry 0 is replaced by a copy carrying the typed quantity, and
                        // setTextNum(0) then makes it the only selection. For example, typing 520
                        // sends num 520. Input of zero or less changes nothing, but the keypad
                        // still closes.
                        giftCombineList[0] = giftCombineList[0].copy(giftNum = input)
                        setTextNum(0)
                        num = giftCombineList[0].giftNum ?: 0
                    }
                    numKeyPopup.visibility = View.GONE
                }
            } else {
                setTextNum(position)
            }
        }
        // 数量选择区域点击
        fourthText.setOnClickListener {
            // A quantity can be chosen only after a gift is selected.
            if (giftId.isEmpty()) {
                ToastUtils.show("请选择赠送礼物")
                return@setOnClickListener
            }

            // 切换展开/收起状态
            val isExpanded = binding?.firstRecycler?.visibility == View.VISIBLE
            setExpandGiftNum(!isExpanded)
        }

        // 点击空白区域关闭对话框
        binding?.space?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        }
    }
    private fun setupObservers() {
        // 观察麦位数据变化
        chatViewModel.mikePosDetailOtherList.observe(viewLifecycleOwner) { otherList ->
            val mikePosDetailList = Pair(otherList.first.toMutableList(), otherList.second)
            // 隐藏收银台麦位
            if (isHideCheckstand) {
                // When isHideCheckstand is set, one seat is removed from a copy of the list,
                // leaving the view model's list unchanged. V2 rooms remove the first seat that
                // LiveRoomHolder reports as the checkstand mic. Other rooms remove the
                // second-to-last seat: with 9 seats that is index 7, and with 1 seat the index is
                // -1, so nothing is removed.
                if (activity is DistributionOrdersRoomActivityV2) {
                    // V2 版本移除收银台麦位
                    val removeIndex = mikePosDetailList.first?.indexOfFirst {
                        LiveRoomHolder.isV2CheckstandMic(it?.mikePos)
                    }
                    removeIndex?.takeIf { it >= 0 }?.let { mikePosDetailList.first?.removeAt(it) }
                } else {
                    // 其他房间移除倒数第二个麦位
                    val indexToRemove = (mikePosDetailList.first?.size ?: 0) - 2
                    if (indexToRemove >= 0 && indexToRemove < (mikePosDetailList.first?.size ?: 0)) {
                        mikePosDetailList.first?.removeAt(indexToRemove)
                    }
                }
            }
            
            // Merges the filtered seats into maiWeiList.
            chatViewModel.refMakeList(mikePosDetailList.first,maiWeiList)
            gitTopAdapter?.notifyDataSetChanged()
        }


        chatViewModel.giftSwitchError.observe(viewLifecycleOwner, Observer {
            ToastUtils.show(it.errorMessage)
        })

        chatViewModel.giftSwitch.observe(viewLifecycleOwner) { jsonObject ->
            jsonObject?.getBoolean("synthesisInlet")
            // Stored for the synthesis dialog opened by secondImage.
            synthesisContent = jsonObject?.getString("synthesisContent")
        }


        chatViewModel.giftBrushError.observe(viewLifecycleOwner, Observer {
            if (isAdded){
                // Error code -100003 opens a confirm dialog whose confirm action leads to
                // recharge; any other error is only shown as a toast.
                if (it.code==-100003){
                    val rechargeDialog = CommDialog()
                    rechargeDialog.setListener(
                        "提示", "${it.errorMessage} ，去充值？", NoOpAction(),
                        RechargeJumpAction(rechargeDialog, this)
                    )
                    rechargeDialog.showNow(
                        requireActivity().supportFragmentManager,
                        "CommDialog"
                    )
                }else{
                    ToastUtils.show(it.errorMessage)
                }
            }
        })


        chatViewModel.getActivityGameAgreementApply.observe(viewLifecycleOwner, Observer {
            if (isAdded){
                // A successful apply closes the LotteryDrawDialog found by its tag; a failure
                // shows a toast.
                if (it?.getBoolean("ret")==true){
                    val lotteryDrawDialog = requireActivity().supportFragmentManager.findFragmentByTag("LotteryDrawDialog") as? LotteryDrawDialog
                    lotteryDrawDialog?.dismiss()
                }else{
                    ToastUtils.showCenter("进入游戏失败")
                }
            }
        })
        chatViewModel.getActivityGameAgreementApplyError.observe(viewLifecycleOwner, Observer {
            ToastUtils.show(it.errorMessage)
        })
        // 监听抽奖协议状态
        binding?.apply {
            // The handlers receive both the binding and this dialog so they can update views and
            // fields.
            chatViewModel.assetInfo.observe(viewLifecycleOwner, Observer(AssetInfoHandler(this, this@CheckstandGiftDialogFragment)::invoke))

            chatViewModel.giftBrush.observe(viewLifecycleOwner, Observer(GiftBrushEntityHandler(this, this@CheckstandGiftDialogFragment)::invoke))

            // Decides what follows a game-agreement reply. An incomplete V2 agreement switches
            // back to the first tab unless a bag gift is pending. A completed V2 agreement may
            // show the read-protocol dialog first. A non-V2 reply shows the lottery dialog when
            // needPop is set. Any other case goes straight to showLuckyDialog.
            chatViewModel.getActivityGameAgreement.observe(viewLifecycleOwner, Observer { map ->
                if (isAdded){
                    val isV2 = map?.get("isV2") as? Int
                    val gameAgreement = map?.get("gameAgreement") as? JSONObject
                    val game = map?.get("game") as? String

                    // Only isV2 equal to 2 counts as a V2 record; V2 records read status and
                    // contractUrl, while other records read needPop and protocolUrl.
                    val isValidV2Record = isV2 == 2
                    val isCompleted = if (isValidV2Record) {
                        AppStringUtils.equals("completed", gameAgreement?.getString("status"))
                    } else {
                        false
                    }

                    val needPop = if (isValidV2Record) {
                        false
                    } else {
                        gameAgreement?.getBoolean("needPop")?:false
                    }
                    val protocolUrl = if (isValidV2Record) {
                        gameAgreement?.getString("contractUrl")?:""
                    } else {
                        gameAgreement?.getString("protocolUrl")?:""
                    }

                    if (isValidV2Record&&!isCompleted){
                        if ("bag" != currentCategory) {
                            if (tabLayout.tabCount>0){
                                tabLayout.currentTab = 0
                            }
                        }
                        return@Observer
                    }

                    val pb = gameAgreement?.getString("content")?:""
                    // A completed V2 record for which LiveRoomHolder.needShowReadPop is false
                    // skips both dialogs, because needPop is false for V2 records, and falls
                    // through to showLuckyDialog.
                    if (isValidV2Record && LiveRoomHolder.needShowReadPop()) {
                        ProtocolManager.showReadProtocolDilaog(
                            protocolUrl,
                            requireActivity().supportFragmentManager,
                            TabResetHandler(this)
                        )
                    } else if (needPop) {
                        ProtocolManager.showLotteryDrawDialog(
                            pb,
                            isValidV2Record,
                            protocolUrl,
                            requireActivity().supportFragmentManager,
                            GameAgreementHandler(this@CheckstandGiftDialogFragment, this, game ?: "")
                        )
                    } else {
                        // 无需弹出协议时直接展示福袋弹框
                        showLuckyDialog()
                    }
                }
            })

            // On error, the tab is handed to TabResetHandler.
            chatViewModel.getActivityGameAgreementError.observe(viewLifecycleOwner, Observer(TabResetErrorHandler(this)::invoke))
        }
    }

    /**
     * The diamond pill is shown only when the user info reports isGuiZu; otherwise it is hidden
     * and the value is not written.
     */
    fun showGuizuDiamonds(bindingDiamonds: Long) {
        binding?.firstRadiusLinear?.visibility =
            if (UserUtils.getUserInfo().isGuiZu()) View.VISIBLE else View.GONE
        if (binding?.firstRadiusLinear?.visibility == View.VISIBLE) {
            binding?.firstRadiusLinear?.background = ShapeDrawableUtil.getShapeDrawable(
                intArrayOf(
                    "#1AFEDECB".toColorInt(),
                    "#1AFDBD95".toColorInt()
                ), DimensionUtils.dp2px(20)
            )
            binding?.eighthText?.setTextToDinABold(bindingDiamonds.toString())
        }
    }
    /**
     * Acts only while a bag gift is pending, and clears that state first, so repeated agreement
     * replies open at most one lucky-bag dialog. It also returns early if a lucky-bag dialog is
     * already showing.
     */
    internal fun showLuckyDialog() {
        if ("bag" == currentCategory) {
            currentCategory = ""
            if (luckyBagDialog?.isDialogShowing() == true) {
                return
            }
            activity?.let { ShotUtils.openShot(it) }

            // Source "backpack" is passed only from tab 1. The dialog is shown on
            // childFragmentManager, so it belongs to this dialog and is dismissed in
            // onDestroyView.
            luckyBagDialog = LuckyBagDialog.newInstance(
                roomId.orEmpty(), bagGiftId, unitPrice,
                if (tabType == 1) "backpack" else ""
            ).apply {
                dismissCallback = LuckyBagCloseAction(this, this@CheckstandGiftDialogFragment)
            }
            luckyBagDialog?.showDialog(childFragmentManager, "lucky_dialog")
        }
    }
}
