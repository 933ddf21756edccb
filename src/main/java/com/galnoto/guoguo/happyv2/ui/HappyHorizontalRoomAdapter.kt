/*
 * Shows a horizontal row of room cards. submit replaces the list and one shared style. Each holder
 * then sizes its card, loads images, fills heat and name, and may start scrolling mikeUser
 * avatars. The avatar scroller is cleared before every bind and on recycle, so a reused holder
 * keeps nothing from its previous room.
 */
package com.galnoto.guoguo.happyv2.ui

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MikeAutoFrameLayout
import com.galnoto.guoguo.entity.RoomEntity

internal class HappyHorizontalRoomAdapter(
    private val click: (RoomEntity) -> Unit,
) : RecyclerView.Adapter<HappyHorizontalRoomAdapter.Holder>() {
    private val items = ArrayList<RoomEntity>()
    /**
     * One style applies to all items; submit sets it together with the list.
     */
    private var style = HappyHorizontalStyle.FEATURED

    fun submit(values: List<RoomEntity>, newStyle: HappyHorizontalStyle) {
        items.clear()
        items.addAll(values)
        style = newStyle
        // A full rebind is needed because a style change resizes every card.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_happy_v2_horizontal_room, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) = holder.bind(items[position])

    override fun onViewRecycled(holder: Holder) {
        holder.recycleMikeUsers()
        super.onViewRecycled(holder)
    }

    inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
        private val coverContainer: View = view.findViewById<View>(R.id.coverContainer)!!
        private val cover: ImageView = view.findViewById<ImageView>(R.id.cover)!!
        private val sexCategory: View = view.findViewById<View>(R.id.viewSexCategory)!!
        private val living: ImageView = view.findViewById<ImageView>(R.id.ivLiving)!!
        private val roomLabel: TextView = view.findViewById<TextView>(R.id.tvSexCategoryName)!!
        private val recommendTag: ImageView = view.findViewById<ImageView>(R.id.recommendTag)!!
        private val heat: TextView = view.findViewById<TextView>(R.id.heat)!!
        private val name: TextView = view.findViewById<TextView>(R.id.name)!!
        private val hotUser2: MikeAutoFrameLayout = view.findViewById<MikeAutoFrameLayout>(R.id.hotUser2)!!

        fun bind(room: RoomEntity) {
            // NEWCOMER cards are 108dp square and all others 78dp; e.g. FEATURED gives a 78dp
            // width on the item and on both sides of the cover container.
            val size = DimensionUtils.dp2px(if (style == HappyHorizontalStyle.NEWCOMER) 108 else 78)
            itemView.layoutParams = itemView.layoutParams.apply { width = size }
            coverContainer.layoutParams = coverContainer.layoutParams.apply {
                width = size
                height = size
            }
            (name.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                // The gap above the name is 8dp for NEWCOMER and 6dp otherwise; reassigning
                // layoutParams requests a new layout.
                it.topMargin = DimensionUtils.dp2px(if (style == HappyHorizontalStyle.NEWCOMER) 8 else 6)
                name.layoutParams = it
            }
            // A blank or missing cover uses the error placeholder without a Glide request.
            if (room.cover.isNullOrBlank()) cover.setImageDrawable(getDrawableResource(R.mipmap.img_error_holder_large))
            else GlideUtils.loadRoundImage(room.cover, 10, cover, R.mipmap.img_error_holder_large)

            val hasRecommendTag = !room.recommendTag.isNullOrBlank()
            roomLabel.text = room.label.orEmpty()
            // The badge shows only when there is a label and no recommend tag, so it never appears
            // together with the tag.
            sexCategory.isVisible = !room.label.isNullOrBlank() && !hasRecommendTag
            (living.background as? AnimationDrawable)?.start()
            recommendTag.isVisible = hasRecommendTag
            if (hasRecommendTag) GlideUtils.loadImage(itemView.context, room.recommendTag, recommendTag)
            // Heat prefers heat, then the parsed hot value, then 0; e.g. a null heat and a hot of
            // "12a" give 0.
            heat.text = HappyFloorAdapter.formatHeat(room.heat ?: room.hot?.toLongOrNull() ?: 0L)
            // The host name is used only when name is null, not when it is blank.
            name.text = room.name ?: room.hostName.orEmpty()
            name.setTextColor(getColorResource(R.color.happy_v2_primary_text_skin))
            recycleMikeUsers()
            val users = room.mikeUser.orEmpty().mapNotNull { it.avatar }.filter { it.isNotBlank() }
            // Scrolling starts only when bindV2MikeUsers returns 2 or more.
            if (hotUser2.bindV2MikeUsers(users, false) >= 2) hotUser2.startAutoScrolling()
            itemView.setOnClickListener { click(room) }
        }

        fun recycleMikeUsers() {
            hotUser2.stopAutoScrolling()
            hotUser2.cancelAutoScrolling()
            hotUser2.removeAllViews()
        }
    }
}
