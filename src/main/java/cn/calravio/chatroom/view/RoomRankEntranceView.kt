/*
 * Shows the room's week-rank and team-PK-rank entrances as a vertical, swipe-disabled banner. The
 * two visibility flags go through RoomRankEntrancePolicy.visibleItems. render() then replaces the
 * banner data, hides the view when the list is empty, jumps to the first item without animation,
 * and auto-loops only when there is more than one item and the view is attached. Clicks pass a
 * ClickUtils throttle and go to the callback for the tapped entrance. Attach and detach restart
 * and stop the loop, and destroy() stops it and drops all click callbacks.
 */
package cn.calravio.chatroom.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.view.data.BannerPositionMapper
import cn.calravio.chatroom.view.data.RoomRankEntranceItem
import cn.calravio.chatroom.view.data.RoomRankEntrancePolicy
import cn.calravio.common.utils.ClickUtils
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter

class RoomRankEntranceView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    /**
     * Starts empty; render supplies the items through setDatas.
     */
    private val rankAdapter = RankEntranceAdapter(mutableListOf())
    private val banner: Banner<RoomRankEntranceItem, RankEntranceAdapter>
    private var weekRankVisible = false
    private var teamPkRankVisible = false
    private var weekRankClick: (() -> Unit)? = null
    private var teamPkRankClick: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_room_rank_entrance, this, true)
        @Suppress("UNCHECKED_CAST")
        banner = findViewById<View>(R.id.roomRankBanner) as Banner<RoomRankEntranceItem, RankEntranceAdapter>
        banner.apply {
            // Looping stays off until render or onAttachedToWindow enables it.
            isAutoLoop(false)
            setLoopTime(LOOP_INTERVAL_MS)
            setScrollTime(SCROLL_DURATION_MS)
            // Vertical orientation
            setOrientation(Banner.VERTICAL)
            // Users cannot swipe; only the auto-loop changes pages.
            setUserInputEnabled(false)
            setStartPosition(1)
            setAdapter(rankAdapter)
            setOnBannerListener { data, _ ->
                if (data == null || !ClickUtils.isClickAvalible()) return@setOnBannerListener
                when (data) {
                    RoomRankEntranceItem.WEEK_RANK -> weekRankClick?.invoke()
                    RoomRankEntranceItem.TEAM_PK_RANK -> teamPkRankClick?.invoke()
                }
            }
        }
        // Hidden until render finds at least one item to show.
        visibility = GONE
    }

    fun setWeekRankVisible(visible: Boolean) {
        // An unchanged flag returns early, so the banner is not stopped and rebuilt needlessly.
        if (weekRankVisible == visible) return
        weekRankVisible = visible
        render()
    }

    fun setTeamPkRankVisible(visible: Boolean) {
        if (teamPkRankVisible == visible) return
        teamPkRankVisible = visible
        render()
    }

    fun setOnWeekRankClickListener(listener: (() -> Unit)?) {
        weekRankClick = listener
    }

    fun setOnTeamPkRankClickListener(listener: (() -> Unit)?) {
        teamPkRankClick = listener
    }

    fun destroy() {
        banner.stop()
        banner.setOnBannerListener(null)
        weekRankClick = null
        teamPkRankClick = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // render skips starting the loop while detached, so the loop resumes here when both
        // entrances are flagged visible.
        if (weekRankVisible && teamPkRankVisible) {
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    override fun onDetachedFromWindow() {
        // Stops the loop before super so it does not keep running off-window.
        banner.stop()
        super.onDetachedFromWindow()
    }

    private fun render() {
        val items = RoomRankEntrancePolicy.visibleItems(
            weekRankVisible,
            teamPkRankVisible,
        )
        // The loop is stopped and disabled while the data is replaced; only the check below turns
        // it back on.
        banner.stop()
        banner.isAutoLoop(false)
        visibility = if (items.isEmpty()) GONE else VISIBLE
        banner.setDatas(items.toMutableList())
        if (items.isEmpty()) return
        // Converts logical index 0 into the adapter position, which depends on whether the banner
        // pads items for infinite looping.
        val adapterPosition = BannerPositionMapper.toAdapterPosition(
            0,
            items.size,
            banner.isInfiniteLoop(),
        )
        banner.setCurrentItem(adapterPosition, false)
        // A single item never loops; a detached view waits for onAttachedToWindow.
        if (items.size > 1 && isAttachedToWindow) {
            banner.isAutoLoop(true)
            banner.start()
        }
    }

    class RankEntranceAdapter(
        data: MutableList<RoomRankEntranceItem>,
    ) : BannerAdapter<RoomRankEntranceItem, RankEntranceAdapter.Holder>(data) {
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_room_rank_entrance, parent, false)
            return Holder(view)
        }

        override fun onBindView(
            holder: Holder,
            data: RoomRankEntranceItem,
            position: Int,
            size: Int,
        ) {
            when (data) {
                RoomRankEntranceItem.WEEK_RANK -> {
                    holder.image.setImageResource(R.drawable.room_rank_week)
                    // Sets an image and a Chinese accessibility label per entrance: weekly star
                    // ranking here, team battle ranking below.
                    holder.image.contentDescription = "周星榜"
                }
                RoomRankEntranceItem.TEAM_PK_RANK -> {
                    holder.image.setImageResource(R.drawable.room_rank_team_pk)
                    holder.image.contentDescription = "团战榜"
                }
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * Throws at holder creation if the item layout lacks rankEntranceImage.
             */
            val image: ImageView = view.findViewById<ImageView>(R.id.rankEntranceImage)!!
        }
    }

    private companion object {
        /**
         * Pages change every 4 s, each scroll taking 400 ms.
         */
        const val LOOP_INTERVAL_MS = 4_000L
        const val SCROLL_DURATION_MS = 400
    }
}
