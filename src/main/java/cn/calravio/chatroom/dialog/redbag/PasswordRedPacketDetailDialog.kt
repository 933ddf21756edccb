/*
 * Shows the active password red packets as a horizontal carousel in a full-screen dialog, with
 * neighbouring cards peeking out at the sides and shrunk vertically. Lists arrive through
 * updatePackets. If the view does not exist yet, the list is buffered. Otherwise it is merged with
 * the current list, submitted to the adapter, and the previously shown packet is reselected by id.
 * currentPacketId tracks the visible card and is updated by page selection and by updatePackets;
 * the two notification handlers read it so that only the visible card is redrawn. Joining from a
 * card, or receiving an empty list, closes the dialog.
 */
package cn.calravio.chatroom.dialog.redbag

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketDetailBinding
import cn.calravio.chatroom.dialog.redbag.adapter.PasswordRedPacketPageAdapter
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.DataBindingDialogFragment
import com.blankj.utilcode.util.SizeUtils
import kotlin.math.abs

/**
 * 口令红包详情弹窗。
 *
 * 接口：
 * - onPasswordRedPacketDrawn（口令开奖通知）
 * - onPasswordRedPacketWon（中奖通知）
 */
class PasswordRedPacketDetailDialog : DataBindingDialogFragment<DialogPasswordRedPacketDetailBinding>() {

    companion object {
        const val PASSWORD_PACKET_DETAIL_DIALOG_TAG = "PasswordRedPacketDetailDialog"

        /** 结果弹窗 Tag。 */
        const val PASSWORD_PACKET_RESULT_DIALOG_TAG = "PasswordRedPacketResultDialog"

        /**
         * Vertical scale for off-centre cards; the page transformer interpolates from this value
         * up to 1 as a card reaches the centre.
         */
        private const val SIDE_PAGE_SCALE = 0.8f
    }

    override val mlayoutId: Int = R.layout.dialog_password_red_packet_detail

    /**
     * Last list applied or buffered; updatePackets merges against it and compares page order with
     * it, and onViewCreated uses it when nothing is buffered.
     */
    var packets: List<PasswordRedPacketActive> = emptyList()

    /**
     * Packet id of the card on screen; the notification handlers compare incoming ids against it.
     */
    private var currentPacketId: String? = null

    /** viewCreated 前到达的 packets，待 onViewCreated 后应用。 */
    private var pendingPackets: List<PasswordRedPacketActive>? = null

    private val pageAdapter by lazy {
        // Joining hands the packet to the activity only if that activity is a
        // PasswordRedPacketHost, but the dialog closes in every case.
        PasswordRedPacketPageAdapter { active ->
            (activity as? PasswordRedPacketHost)?.onPasswordRedPacketJoin(active)
            dismissAllowingStateLoss()
        }
    }

    init {
        setChidDialogNavBarColor(Color.TRANSPARENT)
    }


    /**
     * Once scrolling stops, sets every laid-out card to its resting scale: 1 for the current item
     * and SIDE_PAGE_SCALE for the rest. This corrects cards left mid-interpolation. Children
     * without an adapter position are skipped.
     */
    private fun settlePageScales() {
        val pager = binding?.viewPagerDetail ?: return
        pager.requestTransform()
        // ViewPager2 keeps its pages in an internal RecyclerView at child index 0.
        val recycler = pager.getChildAt(0) as? RecyclerView ?: return
        for (i in 0 until recycler.childCount) {
            val child = recycler.getChildAt(i)
            val position = recycler.getChildAdapterPosition(child)
            if (position != RecyclerView.NO_POSITION) {
                child.scaleY = if (position == pager.currentItem) 1f else SIDE_PAGE_SCALE
            }
        }
    }

    /** 按 315dp 卡片宽度计算左右 padding，使侧页左右露出。 */
    private fun updatePagerSidePadding() {
        val pager = binding?.viewPagerDetail ?: return
        val width = pager.width
        // Width is 0 before the first measure, so padding waits for a real layout.
        if (width <= 0) return
        val itemContentW = SizeUtils.dp2px(315f)
        // Example: a 1080px pager with a 945px card gets (1080-945)/2 = 67px on each side; a pager
        // narrower than the card gets 0.
        val sidePad = ((width - itemContentW) / 2).coerceAtLeast(0)
        // Padding is only set when it differs, since this runs from a layout-change listener and
        // setting padding triggers another layout.
        if (pager.paddingStart != sidePad || pager.paddingEnd != sidePad) {
            pager.setPaddingRelative(sidePad, pager.paddingTop, sidePad, pager.paddingBottom)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.layoutContainer?.let { container ->
            val activity = requireActivity()
            AdaptiveWindow.bindCenteredChild(
                activity,
                container,
                AdaptiveWindow.roomContentMaxWidthDp(activity)
            )
        }

        binding?.viewPagerDetail?.apply {
            // Padding follows every size change, and the post covers the first completed layout.
            addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updatePagerSidePadding() }
            post { updatePagerSidePadding() }
            adapter = pageAdapter
            // Keeps neighbouring pages bound so the side cards are drawn.
            offscreenPageLimit = 3
            // Clipping is off on the pager, its parent and the inner RecyclerView, and
            // clipToPadding is off, so cards in the padding area stay visible.
            clipChildren = false
            (parent as? ViewGroup)?.clipChildren = false
            (getChildAt(0) as? RecyclerView)?.apply {
                clipChildren = false
                clipToPadding = false
                overScrollMode = View.OVER_SCROLL_NEVER
            }
            val composite = CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(SizeUtils.dp2px(5f)))
                // Example: position 0 gives 1.0, position ±0.5 gives 0.8+0.5×0.2 = 0.9, and
                // |position| ≥ 1 gives 0.8.
                addTransformer { page, position ->
                    page.scaleY = SIDE_PAGE_SCALE +
                        (1f - abs(position).coerceAtMost(1f)) * (1f - SIDE_PAGE_SCALE)
                }
            }
            setPageTransformer(composite)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    if (state == ViewPager2.SCROLL_STATE_IDLE) {
                        // Posted so the settle runs after the last scroll frame.
                        binding?.viewPagerDetail?.post { settlePageScales() }
                    }
                }

                override fun onPageSelected(position: Int) {
                    currentPacketId = pageAdapter.itemAt(position)?.packet?.packetId
                }
            })
        }
        binding?.viewDivider?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding?.ivClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // A buffered list takes precedence; it is cleared before applying so the call cannot
        // buffer again.
        pendingPackets?.let {
            pendingPackets = null
            updatePackets(it)
        } ?: updatePackets(packets)
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view through the lazy property, from the
        // destroyed pager.
        binding?.viewPagerDetail?.adapter = null
        super.onDestroyView()
    }

    /**
     * 刷新弹窗数据；视图未创建时暂存，待 onViewCreated 后应用。列表为空时关闭弹窗。
     */
    fun updatePackets(latest: List<PasswordRedPacketActive>) {
        // Without a view the list is only stored, and onViewCreated applies it later.
        if (binding == null) {
            pendingPackets = latest
            packets = latest
            return
        }

        // An empty adapter means this is the first fill, so latest is used as is instead of being
        // merged.
        val wasEmpty = pageAdapter.itemCount == 0
        if (latest.isEmpty()) {
            dismissAllowingStateLoss()
            return
        }

        // Old ids are captured before packets is replaced, so listChanged compares the old order
        // with the new one.
        val prevIds = packets.map { it.packet?.packetId }
        val newPackets = if (wasEmpty) latest else mergePasswordPacketsKeepingOrder(packets, latest)
        // The previous selection is kept only if its packet survived the merge.
        val restoreId = currentPacketId?.takeIf { id -> newPackets.any { it.packet?.packetId == id } }
        packets = newPackets
        pageAdapter.submitList(newPackets)

        val listChanged = prevIds != newPackets.map { it.packet?.packetId }
        // Falls back to the first page when there is no id to restore or it is not found.
        val selectPosition = pageAdapter.positionOf(restoreId)
            ?.takeIf { it >= 0 }
            ?: 0
        val selectedPacket = pageAdapter.itemAt(selectPosition)
        currentPacketId = selectedPacket?.packet?.packetId

        binding?.viewPagerDetail?.let { pager ->
            if (wasEmpty && !pager.isLaidOut && selectPosition < pageAdapter.itemCount) {
                pager.setCurrentItem(selectPosition, false)
            }
            // Afterwards, the page is re-selected only on the first fill or when the order changed
            // and a selection existed. The id is then re-read from the page the pager actually
            // shows.
            pager.post {
                val needSync = (wasEmpty && selectPosition < pageAdapter.itemCount) ||
                    (listChanged && restoreId != null && selectPosition < pageAdapter.itemCount)
                if (needSync && pager.currentItem != selectPosition) {
                    pager.setCurrentItem(selectPosition, false)
                }
                currentPacketId = pageAdapter.itemAt(pager.currentItem)?.packet?.packetId
                settlePageScales()
            }
        }
    }

    fun onPasswordRedPacketDrawn(message: RoomSystemNoticeIm) {
        // Notices for any packet other than the visible one are ignored; the visible card is
        // rebound in place.
        if (message.packetId != currentPacketId) return
        binding?.viewPagerDetail?.let { pager ->
            pageAdapter.notifyItemChanged(pager.currentItem)
        }
    }

    fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {
        if (message.packetId != currentPacketId) return
        binding?.viewPagerDetail?.let { pager ->
            pageAdapter.notifyItemChanged(pager.currentItem)
        }
    }
}
