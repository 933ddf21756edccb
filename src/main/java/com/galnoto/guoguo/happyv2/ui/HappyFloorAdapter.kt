/*
 * Drives one vertical RecyclerView that mixes several floor types: a hero row of banner plus
 * hour-top room, a feature strip, sub-tabs, section headers, horizontal room rows, newcomer rows
 * and grid room cards. submitItems diffs each new list by a per-item key, and binding casts each
 * holder to the class created for that item's view type. Holders size themselves from their
 * measured width, once at bind and again after a posted layout, and pass every tap to Callbacks.
 * The lifecycle owner drives the hero banner and the avatar scrolling inside room cards.
 */
package com.galnoto.guoguo.happyv2.ui

import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.Constants
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.MmkvHelper
import com.google.android.material.card.MaterialCardView
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.MikeAutoFrameLayout
import com.galnoto.guoguo.entity.ActivityInfoBean
import com.galnoto.guoguo.entity.HappyRecommendButton
import com.galnoto.guoguo.entity.RoomEntity
import com.galnoto.guoguo.happyv2.model.HappySubTabConfig
import com.youth.banner.Banner
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator
import java.util.LinkedList
import java.util.Locale

/**
 * lifecycleOwner is shared by every hero holder and every room card holder this adapter creates.
 */
class HappyFloorAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val callbacks: Callbacks,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter's backing list, replaced only by submitItems.
     */
    private val items = mutableListOf<HappyFloorItem>()

    /**
     * Holders perform no action on a tap; they only report it here with the tapped data.
     */
    interface Callbacks {
        fun onBannerClick(banner: ActivityInfoBean)
        fun onFeatureClick(feature: HappyRecommendButton)
        fun onHourTopClick(room: RoomEntity)
        fun onSubTabClick(tab: HappySubTabConfig)
        fun onMoreClick(moduleId: String)
        fun onRoomClick(room: RoomEntity)
        fun onNewcomerRoomClick(roomId: String)
    }

    /**
     * This when has no else branch, so it compiles only while it covers every HappyFloorItem
     * subtype. Adding a subtype forces an update here, in onBindViewHolder and in itemKey.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HappyFloorItem.Hero -> VIEW_HERO
        is HappyFloorItem.Features -> VIEW_FEATURES
        is HappyFloorItem.SubTabs -> VIEW_SUB_TABS
        is HappyFloorItem.SectionHeader -> VIEW_SECTION_HEADER
        is HappyFloorItem.HorizontalRooms -> VIEW_HORIZONTAL_ROOMS
        is HappyFloorItem.RoomCard -> VIEW_ROOM_CARD
        is HappyFloorItem.NewcomerRooms -> VIEW_NEWCOMER_ROOMS
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws for positions outside 0 until itemCount, like any list index.
     */
    fun itemAt(position: Int): HappyFloorItem = items[position]

    /**
     * HorizontalRooms and NewcomerRooms inflate the same layout but get different holders. The
     * else branch builds a room card for VIEW_ROOM_CARD and for any unknown type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_HERO -> HeroHolder(
                inflater.inflate(R.layout.item_happy_v2_hero, parent, false),
                lifecycleOwner,
                callbacks
            )
            VIEW_FEATURES -> FeaturesHolder(
                inflater.inflate(R.layout.item_happy_v2_features, parent, false),
                callbacks
            )
            VIEW_SUB_TABS -> SubTabsHolder(
                inflater.inflate(R.layout.item_happy_v2_subtabs, parent, false),
                callbacks
            )
            VIEW_SECTION_HEADER -> SectionHeaderHolder(
                inflater.inflate(R.layout.item_happy_v2_section_header, parent, false),
                callbacks
            )
            VIEW_HORIZONTAL_ROOMS -> HorizontalRoomsHolder(
                inflater.inflate(R.layout.item_happy_v2_horizontal_list, parent, false),
                callbacks
            )
            VIEW_NEWCOMER_ROOMS -> NewcomerRoomsHolder(
                inflater.inflate(R.layout.item_happy_v2_horizontal_list, parent, false),
                callbacks
            )
            else -> RoomCardHolder(
                inflater.inflate(R.layout.item_happy_v2_room_grid, parent, false),
                lifecycleOwner,
                callbacks
            )
        }
    }

    /**
     * Each cast relies on getItemViewType having paired this item with the holder created for its
     * type; a mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is HappyFloorItem.Hero -> (holder as HeroHolder).bind(item)
            is HappyFloorItem.Features -> (holder as FeaturesHolder).bind(item.features)
            is HappyFloorItem.SubTabs -> (holder as SubTabsHolder).bind(item)
            is HappyFloorItem.SectionHeader -> (holder as SectionHeaderHolder).bind(item)
            is HappyFloorItem.HorizontalRooms -> (holder as HorizontalRoomsHolder).bind(item.rooms, item.style)
            is HappyFloorItem.RoomCard -> (holder as RoomCardHolder).bind(item.room, item.showGuildRankLogo)
            is HappyFloorItem.NewcomerRooms -> (holder as NewcomerRoomsHolder).bind(item.rooms)
        }
    }

    /**
     * Before a room card is reused, its avatar scrolling is stopped, its avatars are cleared and
     * its lifecycle observer is detached.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is RoomCardHolder) holder.recycleMikeUsers()
        super.onViewRecycled(holder)
    }

    /**
     * Takes a copy of the old list, computes the diff synchronously, swaps in the new list and
     * only then dispatches, so any rebinds read the new items. For example, old [hero, room:1,
     * room:2] and new [hero, room:2, room:3] keep hero and room:2, remove room:1 and insert
     * room:3. A kept item is rebound only when its contents are not equal.
     */
    fun submitItems(newItems: List<HappyFloorItem>) {
        val oldItems = items.toList()
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = oldItems.size
            override fun getNewListSize(): Int = newItems.size
            // Identity comes from itemKey, so a room card keeps its slot while its data changes.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                itemKey(oldItems[oldItemPosition]) == itemKey(newItems[newItemPosition])

            // Uses the items' own equals to decide whether a kept row needs rebinding.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                oldItems[oldItemPosition] == newItems[newItemPosition]
        })
        items.clear()
        items.addAll(newItems)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Shows the banner carousel and the hour-top room side by side in one row.
     */
    class HeroHolder(
        private val container: View,
        owner: LifecycleOwner,
        private val callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val banner: Banner<ActivityInfoBean, HappyBannerAdapter> =
            container.findViewById<Banner<ActivityInfoBean, HappyBannerAdapter>>(R.id.banner)!!
        private val hourContainer: View = container.findViewById<View>(R.id.hourTopContainer)!!
        private val hourCover: ImageView = container.findViewById<ImageView>(R.id.hourTopCover)!!

        /**
         * Ties the banner to the owner's lifecycle once per holder rather than on every bind.
         */
        init {
            banner.addBannerLifecycleObserver(owner)
        }

        /**
         * Builds a fresh banner adapter on each bind. Auto looping every 5000 ms, the dot
         * indicator and start run only when there is more than one banner, so a single banner
         * stays still.
         */
        fun bind(data: HappyFloorItem.Hero) {
            banner.setAdapter(HappyBannerAdapter(data.banners, callbacks::onBannerClick))
            banner.isAutoLoop(data.banners.size > 1)
            banner.setLoopTime(5000)
            if (data.banners.size > 1) {
                banner.setIndicator(CircleIndicator(itemView.context))
                banner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                banner.setIndicatorNormalColorRes(R.color.white_alpha_30)
                banner.setIndicatorSelectedColorRes(R.color.white)
                banner.setIndicatorMargins(IndicatorConfig.Margins().apply {
                    rightMargin = DimensionUtils.dp2px(12)
                    bottomMargin = DimensionUtils.dp2px(5)
                })
                banner.start()
            }
            loadRoomCover(hourCover, data.hourTop.cover, 14)
            hourContainer.setOnClickListener { callbacks.onHourTopClick(data.hourTop) }
            // The width is 0 before the first layout, so sizing runs now and again after the
            // layout pass.
            updateSize()
            container.post { updateSize() }
        }

        // Banner and hour-top card share one row, both scaled against a 345dp reference width.
        private fun updateSize() {
            // Returns early until the row has been measured.
            val inner = container.width - container.paddingStart - container.paddingEnd
            if (inner <= 0) return
            val bannerRatio = DimensionUtils.dp2px(345)
            val coverRatio = 60
            val hourRatio = 80
            val gap = 6
            val maxWidth = 690
            val maxCoverHeight = 120
            val maxHourWidth = 150
            val width = minOf(inner, DimensionUtils.dp2px(maxWidth))
            // At a density of 1 with inner 345, width is 345, height min(60, 120) = 60, hourWidth
            // min(80, 150) = 80 and bannerWidth 345 - 80 - 6 = 259. With inner 1000, width caps at
            // 690, giving height 120, hourWidth 150 and bannerWidth 534. The density cancels in
            // dp2px(x) * width / dp2px(345).
            val height = minOf(DimensionUtils.dp2px(coverRatio) * width / bannerRatio, DimensionUtils.dp2px(maxCoverHeight))
            val hourWidth = minOf(DimensionUtils.dp2px(hourRatio) * width / bannerRatio, DimensionUtils.dp2px(maxHourWidth))
            val bannerWidth = width - hourWidth - DimensionUtils.dp2px(gap)
            val params = banner.layoutParams as LinearLayout.LayoutParams
            params.width = bannerWidth
            params.height = height
            // A zero weight makes the LinearLayout use the explicit width instead of sharing out
            // spare space.
            params.weight = 0f
            banner.layoutParams = params
            val hourParams = hourContainer.layoutParams as ViewGroup.MarginLayoutParams
            hourParams.width = hourWidth
            hourParams.height = height
            hourParams.marginStart = DimensionUtils.dp2px(gap)
            hourContainer.layoutParams = hourParams
        }
    }

    /**
     * Lays out the feature buttons as a horizontal strip, with the item width computed here and
     * pushed into FeatureAdapter.
     */
    class FeaturesHolder(
        container: View,
        callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val list: RecyclerView = container.findViewById<RecyclerView>(R.id.featureList)!!
        private val adapter = FeatureAdapter(callbacks::onFeatureClick)

        init {
            list.layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
        }

        fun bind(features: List<HappyRecommendButton>) {
            adapter.submit(features)
            // Sizes once now and again after layout, because list.width is 0 until the list is
            // measured.
            updateWidth()
            list.post { updateWidth() }
        }

        private fun updateWidth() {
            val inner = list.width - list.paddingStart - list.paddingEnd
            if (inner <= 0) return
            val columns = 4
            val gap = 6
            val ratio = 82
            val ratioHeight = 56
            val maxWidth = 160
            // Fits four columns with three 6dp gaps, capped at 160dp. At a density of 1 and inner
            // 345, width = (345 - 18) / 4 = 81, and the height below is 81 * 56 / 82 = 55.
            val width = minOf((inner - DimensionUtils.dp2px(gap) * (columns - 1)) / columns, DimensionUtils.dp2px(maxWidth))
            val height = width * ratioHeight / ratio
            adapter.setItemWidth(width)
            val targetHeight = height + list.paddingTop + list.paddingBottom
            // Sets layoutParams only when the height changes, since every assignment requests
            // another layout.
            if (list.layoutParams.height != targetHeight) {
                list.layoutParams = list.layoutParams.apply { this.height = targetHeight }
            }
        }
    }

    /**
     * Shows the sub tabs and keeps the selected one on screen.
     */
    class SubTabsHolder(
        container: View,
        callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val list: RecyclerView = container.findViewById<RecyclerView>(R.id.subTabList)!!
        private val layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
        private val adapter = SubTabAdapter(callbacks::onSubTabClick)

        init {
            list.layoutManager = layoutManager
            list.adapter = adapter
        }

        fun bind(data: HappyFloorItem.SubTabs) {
            // A negative index from submit means nothing to reveal, so no scroll is scheduled.
            val selectedPosition = adapter.submit(data.tabs, data.selectedId)
            if (selectedPosition < 0) return
            // Runs after the next layout so the visible range reflects the new tabs. It scrolls
            // only when no item is laid out or the selected tab is outside the visible range,
            // aligning that tab with the list's start padding.
            list.post {
                val first = layoutManager.findFirstVisibleItemPosition()
                val last = layoutManager.findLastVisibleItemPosition()
                if (first == RecyclerView.NO_POSITION || selectedPosition !in first..last) {
                    layoutManager.scrollToPositionWithOffset(selectedPosition, list.paddingStart)
                }
            }
        }
    }

    /**
     * Binds a floor title with an optional icon, subtitle and "more" link.
     */
    class SectionHeaderHolder(
        container: View,
        private val callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val icon: ImageView = container.findViewById<ImageView>(R.id.titleIcon)!!
        private val title: TextView = container.findViewById<TextView>(R.id.title)!!
        private val subtitle: TextView = container.findViewById<TextView>(R.id.subtitle)!!
        private val more: TextView = container.findViewById<TextView>(R.id.more)!!
        private val moreArrow: ImageView = container.findViewById<ImageView>(R.id.ivRight)!!

        fun bind(data: HappyFloorItem.SectionHeader) {
            title.text = data.title
            // Text colours are resolved through the skin helpers on every bind rather than once
            // per holder.
            title.setTextColor(getColorResource(R.color.happy_v2_primary_text_skin))
            // A non-blank icon URL wins over iconRes. The icon is hidden only when neither is set,
            // and its drawable is then cleared.
            val hasIconUrl = !data.iconUrl.isNullOrBlank()
            icon.isVisible = data.iconRes != 0 || hasIconUrl
            when {
                hasIconUrl -> GlideUtils.loadImage(itemView.context, data.iconUrl, icon)
                data.iconRes != 0 -> icon.setImageDrawable(getDrawableResource(data.iconRes))
                else -> icon.setImageDrawable(null)
            }
            subtitle.text = data.subtitle
            subtitle.isVisible = !data.subtitle.isNullOrBlank()
            subtitle.setTextColor(getColorResource(R.color.happy_v2_secondary_text_skin))
            more.text = data.moreText
            // moreText is non-null here. A blank value hides both the text and the arrow, and
            // either one reports this header's moduleId when tapped.
            val hasMore = data.moreText.isNotBlank()
            more.isVisible = hasMore
            moreArrow.isVisible = hasMore
            more.setTextColor(getColorResource(R.color.happy_v2_secondary_text_skin))
            more.setOnClickListener { callbacks.onMoreClick(data.moduleId) }
            moreArrow.setOnClickListener { callbacks.onMoreClick(data.moduleId) }
        }
    }

    /**
     * A fixed 102dp horizontal row of rooms in the style given by the item; a tap passes the whole
     * room on.
     */
    class HorizontalRoomsHolder(
        container: View,
        callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val list: RecyclerView = container.findViewById<RecyclerView>(R.id.roomList)!!
        private val adapter = HappyHorizontalRoomAdapter(callbacks::onRoomClick)

        init {
            list.layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
        }

        fun bind(rooms: List<RoomEntity>, style: HappyHorizontalStyle) {
            list.updateLayoutParams {
                height = DimensionUtils.dp2px(102)
            }
            adapter.submit(rooms, style)
        }
    }

    /**
     * Like the horizontal row, but 133dp tall, always in the NEWCOMER style. A tap reports only
     * the room id, with a null id sent as an empty string.
     */
    class NewcomerRoomsHolder(
        container: View,
        callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        private val list: RecyclerView = container.findViewById<RecyclerView>(R.id.roomList)!!
        private val adapter = HappyHorizontalRoomAdapter { callbacks.onNewcomerRoomClick(it.roomId ?: "") }

        init {
            list.layoutManager = LinearLayoutManager(container.context, RecyclerView.HORIZONTAL, false)
            list.adapter = adapter
        }

        fun bind(rooms: List<RoomEntity>) {
            list.updateLayoutParams {
                height = DimensionUtils.dp2px(133)
            }
            adapter.submit(rooms, HappyHorizontalStyle.NEWCOMER)
        }
    }

    /**
     * One grid card: a square cover with overlay tags, then the name, id, heat and scrolling
     * mic-user avatars.
     */
    class RoomCardHolder(
        private val container: View,
        private val owner: LifecycleOwner,
        private val callbacks: Callbacks,
    ) : RecyclerView.ViewHolder(container) {
        /**
         * Null when the root is not a MaterialCardView; bind then skips the card colours.
         */
        private val cardRoot = container as? MaterialCardView
        private val coverContainer: View = container.findViewById<View>(R.id.coverContainer)!!
        private val cover: ImageView = container.findViewById<ImageView>(R.id.cover)!!
        private val imgLayer: ImageView = container.findViewById<ImageView>(R.id.imgLayer)!!
        private val remoteRecommendTag: ImageView = container.findViewById<ImageView>(R.id.guizhutuijian)!!
        private val tipRecom: ImageView = container.findViewById<ImageView>(R.id.tipRecom)!!
        private val ivClbRankGuildLogo: ImageView = container.findViewById<ImageView>(R.id.ivClbRankGuildLogo)!!
        private val roomPkIcon: ImageView = container.findViewById<ImageView>(R.id.roomPKIcon)!!
        private val sexCategory: View = container.findViewById<View>(R.id.viewSexCategory)!!
        private val living: ImageView = container.findViewById<ImageView>(R.id.ivLiving)!!
        private val roomLabel: TextView = container.findViewById<TextView>(R.id.tvSexCategoryName)!!
        private val heat: TextView = container.findViewById<TextView>(R.id.heat)!!
        private val name: TextView = container.findViewById<TextView>(R.id.name)!!
        private val idIcon: ImageView = container.findViewById<ImageView>(R.id.idIcon)!!
        private val roomId: TextView = container.findViewById<TextView>(R.id.roomId)!!
        private val hotUser2: MikeAutoFrameLayout = container.findViewById<MikeAutoFrameLayout>(R.id.hotUser2)!!
        /**
         * Kept so updateSize can load the cover once the width is known.
         */
        private var boundCoverUrl: String? = null
        /**
         * -1 means the cover has not been loaded at the current width.
         */
        private var loadedCoverWidth = -1
        /**
         * The number of non-blank avatars bound; scrolling needs at least two.
         */
        private var mikeCount = 0

        // Mic-user avatars only scroll while the owner is started.
        private val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Resumes scrolling only when there are enough avatars.
                Lifecycle.Event.ON_START -> startMikeUsersIfNeeded()
                Lifecycle.Event.ON_STOP -> hotUser2.stopAutoScrolling()
                // Recycling also removes this observer, so a destroyed owner holds no reference to
                // the holder.
                Lifecycle.Event.ON_DESTROY -> recycleMikeUsers()
                else -> Unit
            }
        }

        /**
         * The observer is attached at creation, and bindMikeUsers attaches it again after each
         * recycle. The layout listener resizes the card whenever it gets a positive width.
         */
        init {
            owner.lifecycle.addObserver(observer)
            container.addOnLayoutChangeListener { _, left, _, right, _, _, _, _, _ ->
                if (right > left) updateSize()
            }
        }

        /**
         * Fills the card from a room. The cover is reset to the placeholder and loadedCoverWidth
         * to -1, so updateSize reloads the new URL even when the width has not changed.
         */
        fun bind(room: RoomEntity, showGuildRankLogo: Boolean) {
            cardRoot?.apply {
                setCardBackgroundColor(getColorResource(R.color.happy_v2_card_bg_skin))
                strokeColor = getColorResource(R.color.color_E6EBEE_skin_363868)
            }
            boundCoverUrl = room.cover
            loadedCoverWidth = -1
            cover.setImageResource(R.mipmap.img_error_holder_large)
            // Shows the local layer image first, replaced by the remote config image when its URL
            // is present and non-blank.
            imgLayer.setImageDrawable(getDrawableResource(R.mipmap.img_room_layer2))
            AppSwitchConfig.appContent?.home?.imgRoomLayer?.takeIf(String::isNotBlank)?.let {
                GlideUtils.loadImageWithHolder180xRatioH(it, imgLayer)
            }

            // The personalised-recommend switch counts as on when it is unset. It gates the
            // recommend and PK icons, but not the remote recommend tag.
            val isPersonalizationRecommendEnabled = MmkvHelper.getBool(Constants.PARAMS_SP_PERSONALIZATION_RECOMMEND, true)
            val hasRemoteRecommendTag = !room.recommendTag.isNullOrBlank()
            remoteRecommendTag.isVisible = hasRemoteRecommendTag
            if (hasRemoteRecommendTag) {
                GlideUtils.loadImage(itemView.context, room.recommendTag, remoteRecommendTag)
            }
            tipRecom.isVisible = isPersonalizationRecommendEnabled && room.isRecommend == true
            roomPkIcon.isVisible = isPersonalizationRecommendEnabled && room.isPk == true

            val guildRankLogoUrl = room.getClbRankGuildLogo()
            val showGuildRankInThisQueue = showGuildRankLogo
            // The guild rank logo shows only when the caller asks for it and the URL is non-empty.
            ivClbRankGuildLogo.isVisible = showGuildRankInThisQueue && !guildRankLogoUrl.isNullOrEmpty()
            if (ivClbRankGuildLogo.isVisible) {
                GlideUtils.loadImage(itemView.context, guildRankLogoUrl, ivClbRankGuildLogo)
            }

            roomLabel.text = room.label.orEmpty()
            // The label badge is hidden when the label is blank or a remote recommend tag is
            // shown.
            val hideSexCategory = room.label.isNullOrBlank() || hasRemoteRecommendTag
            sexCategory.isVisible = !hideSexCategory
            (living.background as? AnimationDrawable)?.start()

            // The numeric heat is preferred, with the display string parsed as a fallback; for
            // example, 15000 shows as 1.5w.
            heat.text = formatHeat(heatValue(room))
            // Falls back to the host name, then to an empty string.
            name.text = room.name ?: room.hostName.orEmpty()
            name.setTextColor(getColorResource(R.color.happy_v2_primary_text_skin))

            // A fake id is shown in place of the real id and switches the colour and icon to their
            // pretty-id versions.
            roomId.text = if (room.hasFakeId()) room.fakeId else room.roomId
            roomId.setTextColor(getColorResource(
                if (!room.hasFakeId()) R.color.happy_v2_id_text_skin else R.color.happy_v2_pretty_id_text_skin
            ))
            idIcon.setImageDrawable(getDrawableResource(
                if (!room.hasFakeId()) R.drawable.happy_room_id else R.drawable.happy_room_pretty_id
            ))
            // Null avatars are dropped here and blank ones in bindV2MikeUsers. The guild-logo flag
            // also decides whether a single avatar sits at the end or the start.
            bindMikeUsers(room.mikeUser.orEmpty().mapNotNull { it.avatar }, showGuildRankLogo)
            container.setOnClickListener { callbacks.onRoomClick(room) }
            updateSize()
            container.post { updateSize() }
        }

        /**
         * Called from onViewRecycled, on ON_DESTROY and at the start of every bind. Afterwards the
         * holder gets no lifecycle events until bindMikeUsers adds the observer again.
         */
        fun recycleMikeUsers() {
            owner.lifecycle.removeObserver(observer)
            mikeCount = 0
            hotUser2.stopAutoScrolling()
            hotUser2.cancelAutoScrolling()
            hotUser2.removeAllViews()
        }

        /**
         * Recycling first removes the old avatars and the observer. When the owner is already
         * started, adding the observer replays ON_START at once, but mikeCount is still 0 then, so
         * the explicit start below is what begins scrolling.
         */
        private fun bindMikeUsers(avatars: List<String>, alignSingleEnd: Boolean) {
            recycleMikeUsers()
            owner.lifecycle.addObserver(observer)
            mikeCount = hotUser2.bindV2MikeUsers(avatars, alignSingleEnd)
            startMikeUsersIfNeeded()
        }

        private fun startMikeUsersIfNeeded() {
            // Scrolls only with two or more avatars while the owner is at least STARTED.
            if (mikeCount >= 2 && owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                hotUser2.startAutoScrolling()
            }
        }

        // Square cover plus a fixed 52dp info area; the cover is reloaded whenever the width changes.
        private fun updateSize() {
            // Does nothing until the card has been measured.
            val width = itemView.width
            if (width <= 0) return
            // Each layoutParams assignment requests a layout and fires the layout listener again,
            // so values are written only when they differ.
            if (coverContainer.layoutParams.height != width) {
                coverContainer.layoutParams = coverContainer.layoutParams.apply { height = width }
            }
            // The cover loads once per width. A new bind resets the width marker, so the new URL
            // still loads.
            if (loadedCoverWidth != width) {
                loadedCoverWidth = width
                GlideUtils.loadImageWithHolder(boundCoverUrl, cover, R.mipmap.img_error_holder_large)
            }

            // This is the card's total height: the square cover plus 52dp. For example, a 300px
            // width at a density of 2 gives 300 + 104 = 404.
            val additionalHeight = width + DimensionUtils.dp2px(52)
            if (itemView.layoutParams.height != additionalHeight) {
                itemView.layoutParams = itemView.layoutParams.apply { height = additionalHeight }
            }
        }
    }

    companion object {
        private const val VIEW_HERO = 1
        private const val VIEW_FEATURES = 2
        private const val VIEW_SUB_TABS = 3
        private const val VIEW_SECTION_HEADER = 4
        private const val VIEW_HORIZONTAL_ROOMS = 5
        private const val VIEW_ROOM_CARD = 6
        private const val VIEW_NEWCOMER_ROOMS = 7

        /**
         * Hero, features, sub-tabs and newcomer rows have fixed keys, so only one of each is
         * expected. Headers and horizontal rows are keyed by moduleId and cards by roomId, so
         * cards with a null or blank id all share the key "room:".
         */
        private fun itemKey(item: HappyFloorItem): String = when (item) {
            is HappyFloorItem.Hero -> "hero"
            is HappyFloorItem.Features -> "features"
            is HappyFloorItem.SubTabs -> "sub_tabs"
            is HappyFloorItem.SectionHeader -> "header:${item.moduleId}"
            is HappyFloorItem.HorizontalRooms -> "horizontal:${item.moduleId}"
            is HappyFloorItem.NewcomerRooms -> "newcomer_rooms"
            is HappyFloorItem.RoomCard -> "room:${item.room.roomId.orEmpty()}"
        }

        // Falls back to parsing the display string, where "万" or "w" marks units of ten thousand.
        private fun heatValue(room: RoomEntity): Long {
            // A non-null heat is returned as is.
            room.heat?.let { return it }
            val rawHeat = room.hot ?: return 0L
            // Strips everything but digits and dots, so "1.5万" becomes 1.5 and then 15000, and
            // "2.3W" becomes 23000. Text with no number, or with two dots such as "1.2.3", fails
            // to parse and gives 0.
            val number = rawHeat.replace(Regex("[^0-9.]"), "").toDoubleOrNull() ?: return 0L
            val value = when {
                rawHeat.contains("万") -> number * 10000
                rawHeat.contains("w", ignoreCase = true) -> number * 10000
                else -> number
            }
            return value.toLong()
        }

        /**
         * Values from 10000 up are shown in units of ten thousand with one decimal, so 12345 gives
         * "1.2w" and 19999 gives "2.0w". Smaller values print as plain integers, so 9999 gives
         * "9999". Locale.CHINA keeps a dot as the decimal mark.
         */
        fun formatHeat(value: Long): String = if (value >= 10000) {
            String.format(Locale.CHINA, "%.1fw", value / 10000.0)
        } else {
            value.toString()
        }

        /**
         * Every item except a room card takes the full row width.
         */
        fun isFullSpan(item: HappyFloorItem): Boolean = item !is HappyFloorItem.RoomCard

        /**
         * A null or blank URL shows the placeholder directly instead of starting a load.
         */
        private fun loadRoomCover(view: ImageView, url: String?, radius: Int) {
            if (url.isNullOrBlank()) {
                view.setImageDrawable(getDrawableResource(R.mipmap.img_error_holder_large))
            } else {
                GlideUtils.loadRoundImage(url, radius, view, R.mipmap.img_error_holder_large)
            }
        }
    }
}

/**
 * Configures the avatar strip for the given avatars after dropping blank ones. A single avatar
 * gets a 16dp strip, one visible slot and sizes 16/16, and its first child is aligned to the end
 * or the start, centred vertically. Any other count, including zero, gets a 14dp strip, two slots
 * and sizes 14/11. Returns the number of non-blank avatars, which RoomCardHolder uses to decide
 * whether to scroll.
 */
internal fun MikeAutoFrameLayout.bindV2MikeUsers(avatars: List<String>, alignSingleEnd: Boolean): Int {
    val visibleAvatars = avatars.filter { it.isNotBlank() }
    val singleUser = visibleAvatars.size == 1
    val layoutParams = layoutParams
    layoutParams.height = DimensionUtils.dp2px(if (singleUser) 16 else 14)
    this.layoutParams = layoutParams
    setVisibleCount(if (singleUser) 1 else 2)
    setAvatarSize(if (singleUser) 16 else 14, if (singleUser) 16 else 11)
    setList(LinkedList(visibleAvatars))
    if (singleUser) {
        val params = getChildAt(0)?.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            params.gravity = (if (alignSingleEnd) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
            getChildAt(0)?.layoutParams = params
        }
    }
    return visibleAvatars.size
}
