/*
 * A bottom-anchored dialog for sending chat-room gifts. The user picks recipients from the
 * mic-seat strip, or gets one fixed recipient in one-to-one mode. The user picks a gift on one of
 * two GiftFragment pages and can choose a quantity from that gift's combination list. Gift choice
 * arrives as a GiftEvent and seat updates as a MikePosDetailEvent or through
 * mikePosDetailOtherList; both feed giftId and maiWeiList, which refBtnUnselect checks to swap the
 * placeholder button for the send button. Sending builds a map from roomId, giftId, num and the
 * selected uids and passes it to ChatViewModel.giftBrush, whose observed result refreshes the
 * diamond balance and posts follow-up events.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogGiftBinding
import cn.calravio.chatroom.entity.GiftCombine
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.event.GiftBrushEvent
import cn.calravio.chatroom.event.GiftBrushRollEvent
import cn.calravio.chatroom.event.GiftEvent
import cn.calravio.chatroom.event.MikePosDetailEvent
import cn.calravio.chatroom.fragment.GiftFragment
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.util.stream.Collectors
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

class GiftDialog : DataBindingDialogFragment<ModuleChartroomDialogGiftBinding>() {
    //通用、背包
    private val tabs = arrayOf("通用", "背包")
    /**
     * Follows the ViewPager page through onPageSelected. A value of 1 adds giftSource "backpack"
     * to the send map and makes a successful send also post GiftBrushRollEvent.
     */
    private var tabType = 0 //0 通用 1背包
    private var adapter: FragmentPagerAdapter? = null
    /**
     * Rebuilt in onViewCreated with two GiftFragment pages whose indexes match tabs. The pager
     * adapter reads this list directly, so its size is the page count.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Built over the same maiWeiList reference, so in-place changes made by refMakeList appear
     * once a notify call runs.
     */
    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null
    /**
     * 麦位明细
     */
    var maiWeiList: MutableList<MikePosDetail>? = null

    /**
     * Read with !! when requesting seat details in normal mode and when sending, so a null value
     * throws at either point.
     */
    var roomId: String? = null

    //是否1对1
    var singlePerson = 0
    /**
     * uid is used only in one-to-one mode, to build the fixed recipient seat; name and avatar fill
     * the single-person header.
     */
    var uid = ""
    var name = ""
    var avatar = ""
    val chatViewModel: ChatViewModel by viewModel<ChatViewModel>()

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_gift

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so events can arrive while no view exists. The
        // handlers reach views only through binding?, so a missing view is skipped.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // The window is made full screen width, anchored to the bottom and given a transparent
        // background. FLAG_DIM_BEHIND with dimAmount 0 leaves the content behind it undimmed.
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val lp = window.attributes
            lp.dimAmount = 0.0f
            lp.flags = lp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            lp.gravity = Gravity.BOTTOM
            lp.width = ScreenUtils.getScreenWidth()
            window.attributes = lp
        }
    }

    /**
     * open tracks whether the combination list is shown. The arrow on textNum points down while
     * open and up while closed.
     */
    private var open = false
    private var giftCombineAdapter: BaseQuickAdapter<GiftCombine, BaseViewHolder>? = null
    private var giftCombineList: MutableList<GiftCombine> = ArrayList<GiftCombine>()
    /**
     * An empty giftId means no gift has been chosen; both the send check and refBtnUnselect depend
     * on this.
     */
    private var giftId: String = ""
    /**
     * The quantity that is sent. onGiftEvent resets it to 1, and picking a combination replaces it
     * with that entry's giftNum.
     */
    private var num = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each new view starts on tab 0 with fresh pages, so state from an earlier view does not
        // carry over.
        tabType = 0
        fragments.clear()
        fragments.add(GiftFragment.newInstance(0))
        fragments.add(GiftFragment.newInstance(1))
        binding?.apply {
            //1对1
            if (this@GiftDialog.singlePerson == 0) {
                //普通
                singlePerson.visibility = View.GONE
            } else {
                //1对1
                gitTopRecyclerView.visibility = View.INVISIBLE
                // INVISIBLE rather than GONE, so the strip and the select-all area keep their
                // space while the single-person header is shown.
                btnSelectAll.visibility = View.INVISIBLE
                singlePerson.visibility = View.VISIBLE
                //头像
                GlideUtils.loadCircleImage(requireActivity(), this@GiftDialog.avatar, singlePersonImage)
                singlePersonName.text = this@GiftDialog.name
            }
            //全刷
            chatViewModel.giftBrush.observe(viewLifecycleOwner) { t ->
                EventBus.getDefault().post(GiftBrushEvent(giftId))
                setTextToDinABold(textZSCount, t?.diamonds ?: "0")
                if (tabType == 1) {
                    EventBus.getDefault().post(GiftBrushRollEvent(giftId))
                }
            }
            chatViewModel.giftBrushError.observe(viewLifecycleOwner) { t ->
                if (t.code == -100003) {
                    val dialog = CommDialog()
                    dialog.setListener("提示", "${t.errorMessage} ，去充值？", {

                    }, {
                        ARouter.getInstance().build("/usercenter/user_recharge_activity").withInt(
                            "params_tab_index", 0
                        ).navigation()
                        dialog.dismiss()
                        this@GiftDialog.dismiss()
                    })
                    // showNow commits at once on the activity's fragment manager, so the prompt
                    // does not belong to this dialog's child manager.
                    dialog.showNow(this@GiftDialog.requireActivity().supportFragmentManager, "CommDialog")
                } else {
                    ToastUtils.show(t.errorMessage)
                }
            }

            btnSend.setOnClickListener {
                // Clicks less than 800 ms apart are ignored, so a double tap sends once.
                if (ClickUtils.isClickAvalible(800)) {
                    // Recipients are the uids of seats whose select is true. For example, seats
                    // flagged true, false, true give two uids.
                    val selectsList = maiWeiList?.stream()?.filter { t -> t.select == true }
                        ?.collect(Collectors.toList())
                    val maiWeiIds = selectsList?.stream()?.map { it.uid }
                        ?.collect(Collectors.toList())
                    // Only a non-null empty list stops the send. If maiWeiList were null the check
                    // would be skipped and tos would fall back to an empty list.
                    maiWeiIds?.let {
                        if (it.size == 0) {
                            ToastUtils.show("请选择赠送对象")
                            return@setOnClickListener
                        }
                    }
                    if (TextUtils.isEmpty(this@GiftDialog.giftId)) {
                        ToastUtils.show("请选择赠送礼物")
                        return@setOnClickListener
                    }
                    // Both maps carry the same four keys; the backpack tab adds only giftSource.
                    val map = if (tabType == 0) {
                        mutableMapOf(
                            "roomId" to roomId!!,
                            "giftId" to this@GiftDialog.giftId,
                            "num" to this@GiftDialog.num,
                            "tos" to (maiWeiIds ?: java.util.ArrayList())
                        )
                    } else {
                        mutableMapOf(
                            "roomId" to roomId!!,
                            "giftId" to this@GiftDialog.giftId,
                            "num" to this@GiftDialog.num,
                            "tos" to (maiWeiIds ?: java.util.ArrayList()),
                            "giftSource" to "backpack"
                        )
                    }
                    // The lambdas are empty because the result is handled by the giftBrush and
                    // giftBrushError observers registered above.
                    chatViewModel.giftBrush(map, {

                    }, {

                    }, {

                    }, { e ->

                    })
                }
            }
            // This runs after the box has toggled. Checked means every seat becomes selected
            // through unSelectAll, which sets each select to true; unchecked clears them through
            // selectAll. The button state is then rechecked.
            btnSelectCheckBox.setOnClickListener {
                if (btnSelectCheckBox.isChecked) {
                    btnSelectCheckBox.text = "取消"
                    unSelectAll()
                } else {
                    btnSelectCheckBox.text = "全选"
                    selectAll()
                }
                refBtnUnselect()
            }

            // This keeps the label in step when isChecked is set from code, as the seat click
            // handler at the end of onViewCreated does.
            btnSelectCheckBox.setOnCheckedChangeListener { compoundButton, b ->
                if (btnSelectCheckBox.isChecked) {
                    btnSelectCheckBox.text = "取消"
                } else {
                    btnSelectCheckBox.text = "全选"
                }
            }

            gitTopRecyclerView.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            //麦位集合
            maiWeiList = ArrayList<MikePosDetail>()
            if (this@GiftDialog.singlePerson == 1) {
                //1对1
                maiWeiList?.add(MikePosDetail(mikePos = "0", uid = uid, select = true))
            }
            gitTopAdapter =
                object : BaseQuickAdapter<MikePosDetail, BaseViewHolder>(R.layout.module_chartroom_item_give_gift, maiWeiList) {
                    // Used for partial rebinds. The "ref_select" payload redraws only the border
                    // and checkbox, so the avatar is not reloaded.
                    override fun convert(holder: BaseViewHolder, item: MikePosDetail, payloads: List<Any>) {
                        super.convert(holder, item, payloads)
                        for (payload in payloads) {
                            if ("ref_select".equals(payload)) {
                                val itemLayout = holder.getView<RadiusFrameLayout>(R.id.bg_select)
                                val checkBox = holder.getView<CheckBox>(R.id.micUserName)
                                if (item.select == true) {
                                    // A selected seat gets a 1 dp cyan border and a checked box;
                                    // an unselected seat gets a zero-width transparent border and
                                    // an unchecked box.
                                    itemLayout.setSolidWidth(SizeUtils.dp2px(1f))
                                    itemLayout.setSolidColor(Color.parseColor("#52EAFF"))
                                    checkBox.isChecked = true
                                } else {
                                    itemLayout.setSolidWidth(SizeUtils.dp2px(0f))
                                    itemLayout.setSolidColor(Color.TRANSPARENT)
                                    checkBox.isChecked = false
                                }
                            }
                        }

                    }

                    override fun convert(holder: BaseViewHolder, item: MikePosDetail) {
                        //麦位头像，麦位号
                        val headIcon = holder.getView<ImageView>(R.id.micUserImage)
                        val micUserNmae = holder.getView<TextView>(R.id.micUserName)
                        //头像
                        GlideUtils.loadCircleImage(requireActivity(), item.avatar, headIcon)
                        // Seat "0" is labelled as host and "1" to "8" as seats one to eight. Any
                        // other value sets no text.
                        when (item.mikePos) {
                            "0" -> {
                                micUserNmae.text = "主持"
                            }

                            "1" -> {
                                micUserNmae.text = "一麦"
                            }

                            "2" -> {
                                micUserNmae.text = "二麦"
                            }

                            "3" -> {
                                micUserNmae.text = "三麦"
                            }

                            "4" -> {
                                micUserNmae.text = "四麦"
                            }

                            "5" -> {
                                micUserNmae.text = "五麦"
                            }

                            "6" -> {
                                micUserNmae.text = "六麦"
                            }

                            "7" -> {
                                micUserNmae.text = "七麦"
                            }

                            "8" -> {
                                micUserNmae.text = "八麦"
                            }
                        }
                    }
                }
            gitTopRecyclerView.adapter = gitTopAdapter
            // With this behavior only the visible page is resumed; the other page stays at most
            // started.
            adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return fragments.size
                }

                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }
            }
            viewPager.adapter = adapter
            // Binds the titles in tabs to the pager pages in the same order.
            tabLayout.setViewPager(viewPager, tabs)
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    tabType = position
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
            //礼物组合
            giftCombines.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // Starts empty; onGiftEvent refills it with the chosen gift's combinations.
            giftCombineList.clear()
            giftCombineAdapter =
                object : BaseQuickAdapter<GiftCombine, BaseViewHolder>(R.layout.item_gift_combine, giftCombineList) {
                    override fun convert(holder: BaseViewHolder, item: GiftCombine) {
                        val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
                        val combineNumber = holder.getView<TextView>(R.id.combineNum)
                        val combineName = holder.getView<TextView>(R.id.combineName)
                        setTextToDinABold(combineNumber, (item.giftNum ?: 0).toString())
                        combineName.text = item.name ?: ""
                        // The select flag on each entry alone decides its highlight.
                        if (item.select) {
                            rootView.setBackgroundResource(R.drawable.bg_shape_combine)
                        } else {
                            rootView.setBackgroundResource(android.R.color.transparent)
                        }
                    }
                }
            giftCombineAdapter?.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                    // Single choice: every flag is cleared, then the tapped entry is set. For
                    // example, tapping the third of three entries leaves only index 2 selected.
                    // textNum and num both take its giftNum, with 0 when giftNum is null.
                    for (i in giftCombineList.indices) {
                        if (giftCombineList[i].select) giftCombineList[i].select = false
                    }
                    giftCombineList[position].select = true
                    giftCombineAdapter?.notifyDataSetChanged()
                    setTextToDinABold(textNum, (giftCombineList[position].giftNum ?: 0).toString())
                    this@GiftDialog.num = Integer.parseInt((giftCombineList[position].giftNum ?: 0).toString())
                    //选择一次退回到关闭状态
                    closeCombine()
                }
            })
            giftCombines.adapter = giftCombineAdapter
            //打开礼物组合
            textNum.setOnClickListener {
                if (open) {
                    closeCombine()
                } else {
                    openCombine()
                }
            }
        }
        // Flips the tapped seat's select flag and redraws only that row. The select-all box is
        // then set to checked only if every seat is now selected, and the send button is
        // rechecked.
        gitTopAdapter?.setOnItemClickListener { adapter, view, position ->
            maiWeiList?.get(position)?.select = maiWeiList?.get(position)?.select != true
            adapter.notifyItemChanged(position, "ref_select")
            var all = true
            maiWeiList?.forEach {
                if (it.select == false) {
                    all = false
                }
            }
            if (all) {
                binding?.btnSelectCheckBox?.isChecked = true
            } else {
                binding?.btnSelectCheckBox?.isChecked = false
            }
            refBtnUnselect()
        }
        // Observed with the fragment as owner rather than viewLifecycleOwner. Each update is
        // merged into maiWeiList through refMakeList and the whole strip is redrawn.
        chatViewModel.mikePosDetailOtherList.observe(this) {
            chatViewModel.refMakeList(it.first, maiWeiList)
            gitTopAdapter?.notifyDataSetChanged()
        }
        //麦位明细
        if (singlePerson == 0) {
            // Seat details are requested only in normal mode; one-to-one mode keeps its single
            // fixed seat.
            chatViewModel.posDetail(mutableMapOf("roomId" to roomId!!), {}, {}, {}, {})
        }

        // The observer is registered before the fetch below, so the first result updates the
        // balance text.
        chatViewModel.assetInfo.observe(this) { info ->
            binding?.textZSCount?.let { setTextToDinABold(it, info?.diamonds) }
        }
        chatViewModel.assetInfo(mutableMapOf(), {}, {}, {}, {})

        // Tapping the balance opens the recharge screen on tab 0 and leaves this dialog open.
        binding?.textZSCount?.setOnClickListener {
            ARouter.getInstance().build("/usercenter/user_recharge_activity").withInt("params_tab_index", 0).navigation()
        }
    }

    /**
     * Used after a combination is picked and whenever a new gift arrives, as well as from the
     * textNum toggle.
     */
    private fun closeCombine() {
        open = false
        val drawable1 = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_jt_up)
        drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        binding?.textNum?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null)
        binding?.giftCombines?.visibility = View.GONE
    }

    private fun openCombine() {
        val drawable1 = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_jt_down)
        drawable1?.setBounds(0, 0, drawable1.intrinsicWidth, drawable1.intrinsicHeight)
        binding?.textNum?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable1, null)
        binding?.giftCombines?.visibility = View.VISIBLE
        open = true
    }

    /**
     * A new gift choice updates giftId and rechecks the send button. It resets the quantity to 1,
     * closes the combination list and replaces that list with the gift's combinations. A null
     * giftBean empties giftId and the list, which hides the send button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGiftEvent(event: GiftEvent) {
        val it = event.giftBean
        giftId = it?.giftId ?: ""
        //数据刷新一次
        refBtnUnselect()
        binding?.apply {
            setTextToDinABold(textNum, "1")
        }
        // The value is read back from textNum, which was just set to "1", so num becomes 1. If the
        // view is gone, the "1" fallback gives the same result.
        this.num = Integer.parseInt(binding?.textNum?.text?.toString() ?: "1")
        closeCombine()
        giftCombineList.clear()
        giftCombineList.addAll(it?.giftCombines ?: java.util.ArrayList<GiftCombine>())
        giftCombineAdapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMikePosDetailEvent(event: MikePosDetailEvent) {
        // Only normal mode takes seat updates, and a null list is ignored.
        if (singlePerson == 0) {
            //更新麦位明细
            var it = event.mikePosDetailList
            if (it != null) {
                chatViewModel.refMakeList(it, maiWeiList)
                gitTopAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * The send button is shown only when at least one seat is selected and giftId is non-empty;
     * otherwise the placeholder button is shown. For example, two selected seats with no gift
     * chosen still show the placeholder.
     */
    private fun refBtnUnselect() {
        val selectsList = maiWeiList?.stream()?.filter { t -> t.select == true }
            ?.collect(Collectors.toList())
        val maiWeiIds = selectsList?.stream()?.map { it.uid }
            ?.collect(Collectors.toList())
        if ((maiWeiIds?.size ?: 0) > 0 && !TextUtils.isEmpty(this@GiftDialog.giftId)) {
            binding?.btnUnselect?.visibility = View.GONE
            binding?.btnSend?.visibility = View.VISIBLE
        } else {
            binding?.btnUnselect?.visibility = View.VISIBLE
            binding?.btnSend?.visibility = View.GONE
        }
    }

    /**
     * Clears every seat's select flag, then redraws all rows through the "ref_select" payload
     * path.
     */
    private fun selectAll() {
        maiWeiList?.forEach {
            it.select = false
        }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
    }

    /**
     * Sets every seat's select flag to true, then redraws all rows through the payload path, so
     * avatars are not reloaded.
     */
    private fun unSelectAll() {
        maiWeiList?.forEach {
            it.select = true
        }
        gitTopAdapter?.notifyItemRangeChanged(0, maiWeiList?.size ?: 0, "ref_select")
    }
}
