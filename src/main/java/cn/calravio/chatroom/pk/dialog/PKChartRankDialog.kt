/*
 * Shows a bottom-anchored dialog with two PK leaderboards for one room. Tab 0 loads through
 * getRankReceive and tab 1 through getPkRankSend on ChatViewModel. The caller must set roomId
 * before showing; it survives recreation through the saved-state bundle, and a blank id dismisses
 * the dialog at once. Each tab's result is cached in its own list and copied into the single
 * mChartList that backs the adapter. mSelectedIndex is checked in every callback, so a response
 * for a tab that is no longer selected is dropped. Each row's rank comes from its adapter
 * position: ranks 1 to 3 get a medal image, a crown and a coloured avatar border.
 */
package cn.calravio.chatroom.pk.dialog

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPkChartRankBinding
import cn.calravio.chatroom.entity.PKChart
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.CommonEmptyTips
import cn.calravio.common.view.radius.widget.RadiusImageView
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

class PKChartRankDialog : DataBindingDialogFragment<DialogPkChartRankBinding>() {
    private val chatViewModel: ChatViewModel by viewModel()
    private val solidWidth: Int

    init {
        this.setDialogNavBarColor(Color.parseColor("#334E92"))
        // A 1dp border width, applied by setCoverDiff only to the avatars ranked 1 to 3.
        this.solidWidth = SizeUtils.dp2px(1.0f)
    }

    /**
     * Must be assigned by the caller before the dialog is shown; onCreate overrides it with the
     * saved value when the fragment is recreated.
     */
    var roomId: String? = null
    private var adapter: BaseQuickAdapter<PKChart, BaseViewHolder>? = null
    /**
     * Handed to the adapter at construction and then only cleared and refilled in place, so the
     * receive callback can refresh rows with notifyDataSetChanged alone.
     */
    private var mChartList: MutableList<PKChart>? = null
    /**
     * Per-tab caches: a non-empty cache is shown without a network call. They hold copies
     * (toMutableList), so clearing mChartList leaves them intact.
     */
    private var mRankSendList: MutableList<PKChart>? = null
    private var mRankReceiveList: MutableList<PKChart>? = null

    override val mlayoutId: Int
        get() = R.layout.dialog_pk_chart_rank

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored bundle value wins; with no bundle the value set by the caller is kept.
        this.roomId = savedInstanceState?.getString("roomId") ?: this.roomId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the caches here means the next instance fetches both tabs again.
        this.mChartList?.clear()
        this.mChartList = null
        this.mRankSendList?.clear()
        this.mRankSendList = null
        this.mRankReceiveList?.clear()
        this.mRankReceiveList = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", this.roomId)
    }

    override fun onStart() {
        super.onStart()
        val window = this.dialog?.window ?: return
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val params = window.attributes
        params.dimAmount = 0.0f
        // The dim flag is set but dimAmount is 0, so the content behind is not visibly darkened.
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.gravity = Gravity.BOTTOM
        params.width = ScreenUtils.getAppScreenWidth()
        window.attributes = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no room id neither request can run, so the dialog closes; dismissAllowingStateLoss
        // also works after state has been saved.
        if (this.roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开PK榜单")
            this.dismissAllowingStateLoss()
            return
        }
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
        }
        binding?.apply {
            // textViews is lateinit and is read just below and in updateSelection, so it must be
            // assigned here first; its order fixes tab indices (0 is btnCharm, 1 is btnHonor).
            textViews = listOf(btnCharm, btnHonor)
        }
        textViews.forEachIndexed { index, textView ->
            textView.clickWithTrigger {
                // Selection is updated before the load so the callbacks' mSelectedIndex check sees
                // the new tab.
                updateSelection(index)
                if (index == 0) {
                    this.laodRankReceive()
                } else {
                    this.laodPkRankSend()
                }
            }
        }

        // Starts on tab 0, matching the receive load at the end of this method.
        updateSelection(0)

        mChartList = mutableListOf<PKChart>()
        adapter = object : BaseQuickAdapter<PKChart, BaseViewHolder>(R.layout.item_pk_team_chart, mChartList) {
            @SuppressLint("SetTextI18n")
            override fun convert(holder: BaseViewHolder, item: PKChart) {
                val rankView = holder.getView<ImageView>(R.id.rank)
                val rankText = holder.getView<TextView>(R.id.rankText)
                val coverView = holder.getView<RadiusImageView>(R.id.cover)
                val nickName = holder.getView<TextView>(R.id.name)
                val value = holder.getView<TextView>(R.id.giftValue)
                val coverTip = holder.getView<ImageView>(R.id.coverTip)
                // Turns the 0-based position into a 1-based rank, e.g. the first row (position 0)
                // is rank 1.
                val position = holder.absoluteAdapterPosition + 1
                // Runs on every bind because holders are recycled; ranks above 3 reset the border
                // width to 0.
                this@PKChartRankDialog.setCoverDiff(coverView, position)

                if (position == 1 || position == 2 || position == 3) {
                    rankView.visibility = View.VISIBLE
                    rankText.visibility = View.INVISIBLE
                    // The drawable is found by name, e.g. position 2 gives "ic_rank_img_2" and the
                    // crown "ic_various_huangguan_02".
                    val resId = ResourceUtils.getDrawableIdByName("ic_rank_img_$position")
                    rankView.setImageResource(resId)
                    coverTip.visibility = View.VISIBLE
                    coverTip.setImageResource(
                        ResourceUtils.getDrawableIdByName(
                            "ic_various_huangguan_0$position"
                        )
                    )
                } else {
                    // INVISIBLE rather than GONE keeps the row's layout the same for every rank.
                    coverTip.visibility = View.INVISIBLE
                    rankText.visibility = View.VISIBLE
                    rankView.visibility = View.INVISIBLE
                    rankText.text = position.toString()
                }
                GlideUtils.loadRoundImage(coverView.context, item.avatar, 6, coverView, 44f, placeholder = R.drawable.moudule_chart_room_load_image_placeholder_black)
                nickName.text = AppStringUtils.truncateName(item.name.orEmpty(), 7)
                value.setTextToDinABold(item.valueStr)
            }
        }
        binding?.recyclerView?.adapter = adapter


        laodRankReceive()
    }

    private fun laodPkRankSend() {
        // Cache hit: show stored rows without a request.
        if (!AppStringUtils.isCollectionEmpty(mRankSendList)) {
            this.reSetData(mRankSendList);
        } else {
            chatViewModel.getPkRankSend(roomId.orEmpty(), {
            }, {
            }, {
                // The user switched tabs while the request was running; writing now would replace
                // the other tab's rows.
                if (mSelectedIndex != 1) return@getPkRankSend
                mChartList?.clear()
                if (it != null) {
                    it.l?.let { items ->
                        mChartList?.addAll(items)
                        // Only a non-null list is cached; an empty result stays "empty" for
                        // isCollectionEmpty, so the next visit requests again.
                        mRankSendList = items.toMutableList()
                    }
                }
                adapter?.setList(mChartList)
                adapter?.notifyDataSetChanged()
                if (adapter?.data?.isEmpty() == true) {
                    showEenpty()
                }
            }, {
                // On failure, and only if this tab is still selected, the list is emptied and the
                // empty view shown.
                if (mSelectedIndex == 1) {
                    reSetData(null)
                }
            })
        }
    }

    private fun laodRankReceive() {
        if (!AppStringUtils.isCollectionEmpty(mRankReceiveList)) {
            this.reSetData(mRankReceiveList);
        } else {
            chatViewModel.getRankReceive(roomId.orEmpty(), {
            }, {
            }, {
                // Same stale-tab guard as the send path, for tab 0.
                if (mSelectedIndex != 0) return@getRankReceive
                mChartList?.clear()
                if (it != null) {
                    it.l?.let { items ->
                        mChartList?.addAll(items)
                        mRankReceiveList = items.toMutableList()
                    }
                }
                // Unlike the send path, no setList call here; the adapter sees the edits because
                // it shares mChartList.
                adapter?.notifyDataSetChanged()
                if (adapter?.data?.isEmpty() == true) {
                    showEenpty()
                }
            }, {
                if (mSelectedIndex == 0) {
                    reSetData(null)
                }
            })
        }
    }

    /**
     * Replaces the shown rows with a copy of list; null leaves the list empty, which then shows
     * the empty view.
     */
    private fun reSetData(list: MutableList<PKChart>?) {
        mChartList?.clear()
        list?.let {
            mChartList?.addAll(it)
        }
        adapter?.setList(mChartList)
        adapter?.notifyDataSetChanged()
        if (adapter?.data?.isEmpty() == true) {
            showEenpty()
        }
    }

    private fun setCoverDiff(
        cover: RadiusImageView,
        rank: Int
    ) {
        // Gold, silver and bronze borders for ranks 1 to 3; every other rank has none.
        when (rank) {
            1 -> {
                cover.setSolidWidth(solidWidth)
                cover.setSolidColor(Color.parseColor("#FDDD46"))
            }
            2 -> {
                cover.setSolidWidth(solidWidth)
                cover.setSolidColor(Color.parseColor("#DBE4ED"))
            }
            3 -> {
                cover.setSolidWidth(solidWidth)
                cover.setSolidColor(Color.parseColor("#E8B895"))
            }
            else -> {
                cover.setSolidWidth(0)
            }
        }
    }

    private fun showEenpty() {
        // Builds the empty view only while attached, since it needs a context; detached calls do
        // nothing.
        context?.let {
            val emptyView = CommonEmptyTips(it)
            emptyView.setMainLayoutHeight(DimensionUtils.dp2px(300))
            emptyView.setDescriptionText(AppResourcesUtil.getString(R.string.no_data))
            emptyView.setSize(188.hwOffset(), 124.hwOffset())
            emptyView.setDescriptionTextColor(AppResourcesUtil.getColor(R.color.ps_color_half_white))
            emptyView.setMainBackgroundColor(Color.TRANSPARENT)
            emptyView.setIconDrawable(AppResourcesUtil.getDrawable(R.mipmap.img_empty_data_holder_night))
            adapter?.setEmptyView(emptyView)
        }
    }

    private lateinit var textViews: List<TextView>
    private var mSelectedIndex = 0
    /**
     * Restyles every tab: the selected one gets the tab background, dark text and the DinA bold
     * font, and the others lose their background. mSelectedIndex changes only if selectedIndex
     * matches one of the tabs.
     */
    private fun updateSelection(selectedIndex: Int) {
        textViews.forEachIndexed { index, textView ->
            val text = if (index == 0) "魅力榜" else "荣誉榜"
            if (index == selectedIndex) {
                mSelectedIndex = selectedIndex
                textView.setBackgroundResource(R.drawable.bg_shape_pk_rank_dialog_tab)
                textView.setTextColor(Color.parseColor("#ff14124e"))
                textView.setTextToDinABold(text)
            } else {
                textView.background = null
                textView.setTextColor(Color.parseColor("#B3FFFFFF"))
                // Clears the bold face that setTextToDinABold applied when this tab was selected.
                textView.typeface = Typeface.DEFAULT
            }
        }
    }
}
