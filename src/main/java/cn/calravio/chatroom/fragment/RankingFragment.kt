/*
 * Shows one room ranking as a pull-to-refresh list, with a pinned row underneath for the current
 * user. The fragment arguments pick the tab type and the room, and the tab type picks which
 * ChatViewModel request refData, loadData and onResume send. Results do not come back through the
 * request callbacks. They arrive on hourRankData, whose observer refills the shared hourChart list
 * behind the adapter and fills the self row, while hourRankDataComplete stops the refresh spinner.
 * The isLoaded and isResumed flags keep the first request from being sent twice, and onDestroyView
 * removes the observers, listeners and adapter when the view goes away.
 */
package cn.calravio.chatroom.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.FragmentRankingBinding
import cn.calravio.chatroom.entity.HourChart
import cn.calravio.chatroom.event.DismissEvent
import cn.calravio.chatroom.event.GetUserInfoEvent
import cn.calravio.chatroom.utils.BitmapUtils
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CommonEmptyTips

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.header.ClassicsHeader

import java.math.BigDecimal

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

import unnamed.setTextToDinABold

/**
 * The layout id has a default, so newInstance can create the fragment with no arguments, and
 * getMLayoutId hands this id to the DataBindingFragment base.
 */
class RankingFragment(@LayoutRes private val mLayoutId: Int = R.layout.fragment_ranking) :
    DataBindingFragment<FragmentRankingBinding>() {
    override fun getMLayoutId(): Int = mLayoutId

    val chatViewModel by viewModel<ChatViewModel>()
    /**
     * These argument keys are instance values, so newInstance has to create the fragment before it
     * can write the bundle with them.
     */
    val MY_TAB_TYPE: String = "tab_type"
    val ROOMID: String = "roomId"
    /**
     * Tab 0 requests rankOnline, 1 requests rankWealth and 2 requests rankWeek; any other value
     * makes refData and loadData send no request.
     */
    private var tabType: Int = 0
    private var roomId: String = ""
    var adapter: BaseQuickAdapter<HourChart, BaseViewHolder>? = null

    /**
     * This is the same list object the adapter was built with, so the observer changes the
     * adapter's data by changing this list in place; onDestroyView sets it to null.
     */
    var hourChart: MutableList<HourChart>? = null

    //针对onResume()生命周期的特殊性，所以采用此变量解决重复调用问题
    private var isLoaded = false
    override fun onCreated() //用于初始化数据
    {
        // Missing arguments fall back to tab 0 and an empty room id.
        tabType = arguments?.getInt(MY_TAB_TYPE, 0) ?: 0
        roomId = arguments?.getString(ROOMID, "") ?: ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) //用于初始化view
    {
        super.onViewCreated(view, savedInstanceState)

        // Cleared on every view creation, so a recreated view is allowed to load its data again.
        isLoaded = false
        binding?.recyclerView?.run {
            val linearLayoutManager = LinearLayoutManager(requireActivity())
            linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = linearLayoutManager
        }

        hourChart = mutableListOf<HourChart>()
        adapter = object :
            BaseQuickAdapter<HourChart, BaseViewHolder>(R.layout.item_various, hourChart as MutableList<HourChart>) {
            override fun convert(holder: BaseViewHolder, item: HourChart) {
                val cover = holder.getView<ImageView>(R.id.cover)
                val coverTip = holder.getView<ImageView>(R.id.coverTip)
                val rank = holder.getView<ImageView>(R.id.rank)
                val rankText = holder.getView<TextView>(R.id.rankText)
                val name = holder.getView<TextView>(R.id.name)
                val desc = holder.getView<TextView>(R.id.desc)
                val giftValue = holder.getView<TextView>(R.id.giftValue)

                val identityLabel = holder.getView<ImageView>(R.id.identityLabel)
                val wealthLevelLabel = holder.getView<ImageView>(R.id.wealthLevelLabel)
                val charmLevelLabel = holder.getView<ImageView>(R.id.charmLevelLabel)
                val roomVIPCardLabel = holder.getView<ImageView>(R.id.roomVIPCardLabel)

                // Ranks 1 to 3 get an image badge and a crown whose drawable names are built from
                // the rank, so rank 2 looks up ic_various_rank_02 and ic_various_huangguan_02;
                // every other rank, including 0, is shown as plain text.
                when (item.rank) {
                    1, 2, 3 -> {
                        rank.visibility = View.VISIBLE
                        rankText.visibility = View.INVISIBLE
                        coverTip.visibility = View.VISIBLE
                        rank.setImageResource(
                            ResourceUtils.getDrawableIdByName("ic_various_rank_0" + item.rank)
                        )
                        coverTip.setImageResource(
                            ResourceUtils.getDrawableIdByName("ic_various_huangguan_0" + item.rank)
                        )
                    }
                    else -> {
                        rankText.visibility = View.VISIBLE
                        rank.visibility = View.INVISIBLE
                        coverTip.visibility = View.INVISIBLE
                        rankText.text = item.rank.toString()
                    }
                }
                // View holders are reused, so every label is set visible here and then each block
                // below decides again whether it stays shown or goes GONE.
                identityLabel.visibility = View.VISIBLE
                wealthLevelLabel.visibility = View.VISIBLE
                charmLevelLabel.visibility = View.VISIBLE
                roomVIPCardLabel.visibility = View.VISIBLE

                val identity = item.identity

                // Only these three identity strings get a badge; null or any other value hides the
                // identity label.
                val roomImgResId = when (identity) {
                    "superAdmin" -> R.drawable.ic_room_supperadmin
                    "master" -> R.drawable.ic_room_master
                    "admin" -> R.drawable.ic_guanli01
                    else -> null
                }
                if (roomImgResId != null) {
                    identityLabel.visibility = View.VISIBLE
                    identityLabel.setImageResource(roomImgResId)
                } else {
                    identityLabel.visibility = View.GONE
                }

                // The wealth string is parsed exactly and cut down to a whole number, with null
                // treated as "0"; for example "1500.7" becomes 1500 and gets a level bitmap, while
                // "999" gets null and hides the label.
                val wealthBitmap: Bitmap? = BigDecimal(item.wealth ?: "0").toLong().let {
                    if (it >= 1000L) {
                        BitmapUtils.getWealthBitmap(
                            context,
                            it
                        )
                    } else null
                }
                // Charm follows the same rule as wealth: values below 1000 produce no bitmap.
                val charmBitmap: Bitmap? = BigDecimal(item.charm ?: "0").toLong().let {
                    if (it >= 1000L) {
                        BitmapUtils.getCharmBitmap(context, it)
                    } else null
                }

                if (wealthBitmap != null) {
                    wealthLevelLabel.visibility = View.VISIBLE
                    wealthLevelLabel.setImageBitmap(wealthBitmap)
                } else {
                    wealthLevelLabel.visibility = View.GONE
                }

                if (charmBitmap != null) {
                    charmLevelLabel.visibility = View.VISIBLE
                    charmLevelLabel.setImageBitmap(charmBitmap)
                } else {
                    charmLevelLabel.visibility = View.GONE
                }

                // The vipLabel string is passed straight to Glide as the image source; null or
                // empty hides the label.
                if (!item.vipLabel.isNullOrEmpty()) {
                    roomVIPCardLabel.visibility = View.VISIBLE
                    GlideUtils.loadImage(context, item.vipLabel, roomVIPCardLabel)
                } else roomVIPCardLabel.visibility = View.GONE

                //此处如果判断账号为封禁，头像和昵称都替换为默认头像和默认昵称
                if (item.isBan == true) {
                    // A banned account shows the gray placeholder avatar and the banned nickname,
                    // and its description is cleared so text left over from a reused holder does
                    // not show.
                    GlideUtils.loadImage(
                        context,
                        cn.calravio.common.R.mipmap.img_error_holder_circle_gray,
                        cover
                    )
                    name.text = this@RankingFragment.getString(cn.calravio.common.R.string.banned_nickname)
                    desc.text = ""
                } else {
                    GlideUtils.loadAvatar(cover, item.avatar, item.isDynamicAvatar)
                    name.text = item.name ?: ""
                    desc.text = item.desc ?: ""
                }
                setTextToDinABold(giftValue, item.giftValueStr)
            }
        }.also { adapter ->
            adapter.setOnItemClickListener { _, _, position ->
                val item = hourChart?.get(position)
                val uid = item?.uid ?: ""
                // On tab 0, taps within 1000 ms of the previous one are ignored; an accepted tap
                // posts a user-info request and then a dismiss event.
                if (tabType == 0) {
                    if (ClickUtils.isClickAvalible(1000L)) {
                        EventBus.getDefault().post(GetUserInfoEvent(uid))
                        EventBus.getDefault().post(DismissEvent())
                    }
                } else {
                    // On the other tabs the user's record is fetched first: a mysterious person
                    // only gets a toast and nothing closes, otherwise the user page opens and a
                    // dismiss event follows.
                    chatViewModel.getCurrentGuiZu(
                        uid, { response ->
                            run {
                                if (response?.record?.mysteriousPerson == true) {
                                    ToastUtils.showCenter(
                                        AppResourcesUtil.getString(
                                            R.string.the_user_is_mysterious
                                        )
                                    )
                                } else {
                                    ARouter.getInstance()
                                        .build("/usercenter/userpage_activity")
                                        .withString("params_page_source", "chatRoom")
                                        .withString("params_uid", uid).navigation()
                                    EventBus.getDefault().post(DismissEvent())
                                }
                            }
                        },
                        {
                            // The second callback opens the user page without looking at any
                            // record, so navigation still happens when the first callback is not
                            // the one that runs.
                            run {
                                ARouter.getInstance()
                                    .build("/usercenter/userpage_activity")
                                    .withString("params_page_source", "chatRoom")
                                    .withString("params_uid", uid).navigation()
                                EventBus.getDefault().post(DismissEvent())
                            }
                        }
                    )
                }

            }
        }

        // The adapter is attached only after its click listener is set.
        binding?.recyclerView?.adapter = adapter

        //订阅到榜单
        chatViewModel.hourRankData.observe(viewLifecycleOwner) { response ->

            var list = response?.list
            // The list is refilled in place instead of replaced, because the adapter holds a
            // reference to this list; a null response list leaves it empty.
            hourChart?.clear()
            hourChart?.addAll(list ?: mutableListOf())
            adapter?.notifyDataSetChanged()

            // A missing self entry or a rank of 0 means the user is not on the list, so the pinned
            // row shows "50+" and takes its name and slogan from the locally stored user info;
            // otherwise the name and description come from the response.
            val rank = response?.self?.rank ?: 0
            val giftValueStr = response?.self?.giftValueStr
            if (rank == 0) {
                binding?.itemVarious?.rankText?.text = "50+"
                //加载头像
                binding?.itemVarious?.coverImage?.let { iv ->
                    GlideUtils.loadAvatar(
                        iv, UserUtils.userInfo.avatar,
                        UserUtils.userInfo.isDynamicAvatar
                    )
                }
                binding?.itemVarious?.nameText?.text = UserUtils.userInfo.name ?: ""
                binding?.itemVarious?.descText?.text = UserUtils.userInfo.slogan ?: ""
                binding?.itemVarious?.giftValueText?.let { v ->
                    setTextToDinABold(
                        v,
                        giftValueStr
                    )
                }
            } else {
                binding?.itemVarious?.rankText?.text = "${response?.self?.rank}"
                //加载头像
                binding?.itemVarious?.coverImage?.let { iv ->
                    GlideUtils.loadAvatar(
                        iv, UserUtils.userInfo.avatar,
                        UserUtils.userInfo.isDynamicAvatar
                    )
                }
                binding?.itemVarious?.nameText?.text = response?.self?.name ?: ""
                binding?.itemVarious?.descText?.text = response?.self?.desc ?: ""
                binding?.itemVarious?.giftValueText?.let { v ->
                    setTextToDinABold(
                        v,
                        giftValueStr
                    )
                }
            }
            // Any update that leaves no rows switches the adapter to the empty view.
            if ((adapter?.data?.size ?: 0) == 0) {
                showEmpty()
            }
        }
        //数据获取完成
        chatViewModel.hourRankDataComplete.observe(viewLifecycleOwner) {
            // The spinner is stopped on every completion signal, so it also stops for requests
            // that were not started by a pull.
            binding?.smartRefreshLayout?.finishRefresh()
        }

        //设置下拉刷新样式
        binding?.smartRefreshLayout?.setRefreshHeader(ClassicsHeader(requireActivity()))
        //禁用加载更多
        binding?.smartRefreshLayout?.setEnableLoadMore(false)
        //下拉刷新时重新请求数据
        binding?.smartRefreshLayout?.setOnRefreshListener {
            //请求数据
            refData()
        }
    }

    /**
     * 數據請求
     */
    private fun refData() {
        when (tabType) {
            // Only the room id is sent, and the four callbacks are empty because results come in
            // through the LiveData observed in onViewCreated.
            0 -> chatViewModel.rankOnline(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
            1 -> chatViewModel.rankWealth(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
            2 -> chatViewModel.rankWeek(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
        }
    }

    private fun showEmpty() {
        // Returns when the fragment is detached, because building the empty view needs a context.
        if (context == null) return
        // adapter.data is the same list as hourChart, so this also clears the shared list before
        // the empty view is set.
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        val emptyView = CommonEmptyTips(requireContext()).apply {
            setIconDrawable(getDrawableResource(cn.calravio.chatroom.R.mipmap.img_empty_data_holder))
            // The icon size is scaled by hwOffset, and the tip is pulled up 30 dp toward the icon.
            setSize(hwOffset(188), hwOffset(124))
            setStatusTipsMarginTop(DimensionUtils.dp2px(-30))
            setDescriptionText(AppResourcesUtil.getString(cn.calravio.chatroom.R.string.no_data))
            setDescriptionTextColor(Color.WHITE)
            setMainBackgroundColor(AppResourcesUtil.getColor(cn.calravio.chatroom.R.color.transparent))
        }
        adapter?.setEmptyView(emptyView)
    }

    fun loadData() {
        // Before the first resume, this requests data but leaves isLoaded false, so the first
        // onResume on tab 0 sends rankOnline again.
        if (!isLoaded && !isResumed)
        {
            refData()
            return
        }
        // After the fragment has resumed, the first call requests data and marks it loaded, and
        // later calls do nothing until the view is recreated.
        if (!isLoaded && isResumed)
        {
            when (tabType) {
                0 -> chatViewModel.rankOnline(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
                1 -> chatViewModel.rankWealth(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
                2 -> chatViewModel.rankWeek(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
            }
            isLoaded = true
        }
    }

    override fun onDestroyView() {
        // Unregistering is guarded, so it runs only when this fragment is actually a subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        //取消订阅
        chatViewModel.hourRankData.removeObservers(viewLifecycleOwner)
        chatViewModel.hourRankDataComplete.removeObservers(viewLifecycleOwner)

        // The shared list is emptied before its reference is dropped, so the adapter that still
        // points at it holds no items.
        hourChart?.clear()
        hourChart = null
        adapter?.setOnItemClickListener(null)
        adapter = null
        binding?.recyclerView?.adapter = null
        binding?.recyclerView?.layoutManager = null
        binding?.smartRefreshLayout?.setOnRefreshListener(null)
        // Passing null as the token removes every callback and message queued on the refresh
        // layout.
        binding?.smartRefreshLayout?.removeCallbacks(null)
        super.onDestroyView()
    }

    /**
     * Becomes true on the first onResume; loadData reads it to decide whether to mark the load as
     * done.
     */
    private var isResumed = false
    override fun onResume() {
        super.onResume()
        isResumed = true
        // Only the online tab loads itself on resume; the other tabs load through loadData or a
        // pull-to-refresh.
        if (tabType == 0 && !isLoaded) {
            chatViewModel.rankOnline(mutableMapOf("roomId" to roomId), {}, {}, {}, {})
            isLoaded = true
        }
    }

    companion object {
        /**
         * A null roomId is stored as null, and onCreated turns it into an empty string because
         * getString returns its default for a null value.
         */
        fun newInstance(tabType: Int, roomId: String?): RankingFragment {
            val fragment = RankingFragment()
            val bundle = Bundle()
            bundle.putInt(fragment.MY_TAB_TYPE, tabType)
            bundle.putString(fragment.ROOMID, roomId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
