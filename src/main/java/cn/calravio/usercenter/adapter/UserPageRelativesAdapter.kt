/*
 * Renders a list of FriendsGroupItem rows as one of four card layouts, chosen by each item's
 * itemType. getItemViewType reads the type, onCreateDefViewHolder inflates the matching layout and
 * wraps it in a typed holder that receives the current mUserInfo, and convert passes each item to
 * that holder's bind. Every bind sizes its views through hwOffset, loads images through GlideUtils
 * and fills in text. Holders are recycled, so each bind resets the visibility, colors and
 * backgrounds it may change. mUserInfo is the only adapter state the holders share, and each
 * holder copies it when it is created.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import cn.calravio.common.SvgaPath
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.radius.widget.RadiusFrameLayout
import cn.calravio.common.view.radius.widget.RadiusImageView
import cn.calravio.common.view.radius.widget.RadiusTextView
import cn.calravio.usercenter.R

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.chat.data.FriendsGroupItem
import com.solvimex.im.framework.imbase.widget.textColor

import java.util.Calendar

/**
 * Holders are created per view type, so one holder instance serves many items over its lifetime.
 */
class UserPageRelativesAdapter(data: MutableList<FriendsGroupItem>) : BaseMultiItemQuickAdapter<FriendsGroupItem, BaseViewHolder>(data) {

    /**
     * The current user. It is passed into each holder's constructor, so it should be set before
     * the list creates holders. Holders already built keep the value they received when a later
     * assignment happens.
     */
    var mUserInfo: UserInfo? = null

    // 视图类型：1 添加，2 普通，3 至尊，4 相亲
    init {
        // Clicks on these views go to the adapter's child-click listener, not the row's item
        // click. Not every layout has to contain all four IDs.
        addChildClickViewIds(
            R.id.ivRlativesLadybroBg,
            R.id.ivUserAvatar,
            R.id.clAdd,
            R.id.ivRightUserAvatar
        )
        // Inflation in onCreateDefViewHolder goes through layoutIdOf rather than this
        // registration. A new view type needs an entry in both places and a holder branch.
        addItemType(2, R.layout.module_usercenter_user_page_rlatives_item_normal)
        addItemType(1, R.layout.module_usercenter_user_page_rlatives_item_add)
        addItemType(3, R.layout.module_usercenter_user_page_rlatives_item_topl)
        addItemType(4, R.layout.module_usercenter_user_page_rlatives_item_xiangqin)
    }

    /**
     * Throws IllegalStateException for any type outside 1–4. onCreateDefViewHolder calls this
     * before choosing a holder, so an unknown itemType fails at view creation.
     */
    private fun layoutIdOf(viewType: Int) = when (viewType) {
        1 -> R.layout.module_usercenter_user_page_rlatives_item_add
        2 -> R.layout.module_usercenter_user_page_rlatives_item_normal
        3 -> R.layout.module_usercenter_user_page_rlatives_item_topl
        4 -> R.layout.module_usercenter_user_page_rlatives_item_xiangqin
        else -> error("Unknown viewType=$viewType")
    }


    /**
     * The view type comes straight from the item at that index in data, so it must be one of 1–4.
     */
    override fun getItemViewType(position: Int): Int {
       return data[position].itemType
    }
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(layoutIdOf(viewType), parent, false)
        // The holder class must match the inflated layout, because each bind looks up view IDs
        // that exist only in its own layout.
        return when (viewType) {
            2 -> NormalVH(view,mUserInfo)
            1 -> AddVH(view)
            3 -> TopRankVH(view,mUserInfo)
            4 -> XIANGQVH(view,mUserInfo)
            else -> NormalVH(view,mUserInfo)
        }
    }

    /**
     * Dispatches on the holder's runtime class. Any other holder class is left unbound.
     */
    override fun convert(holder: BaseViewHolder, item: FriendsGroupItem) {
        when (holder) {
            is AddVH -> holder.bind(item)
            is TopRankVH -> holder.bind(item)
            is NormalVH -> holder.bind(item)
            is XIANGQVH -> holder.bind(item)
        }
    }

    /**
     * 正常好友的 ViewHolder
     */
    class NormalVH(view: View,private val mUserInfo: UserInfo?) : BaseViewHolder(view) {

        /**
         * The same width is used for the background card and for the user-name ellipsis. The name
         * is therefore cut to the card's width.
         */
        private val normalWidth = hwOffset(108)

        // 获取一起的时间
        private fun getTogetherDaysText(createTime: Long): String {
            // Counts calendar days in the device's default time zone, not elapsed 24-hour periods.
            val currentTime = System.currentTimeMillis()
            // Zero or a negative start time, which includes a missing qinyou createTime defaulted
            // to 0, shows the invalid-time text.
            if (createTime <= 0) {
                return "时间无效"
            }
            // A start more than 160,000 ms (160 s) ahead of the device clock shows day 1. A
            // smaller clock skew falls through to the calendar math.
            if (createTime - currentTime > 160 * 1000) {
                return "在一起1天"
            }
            // Both instants are truncated to local midnight. Without this, 23:00 yesterday to
            // 08:00 today would divide to 0 days instead of 1.
            val startCal = Calendar.getInstance().apply {
                timeInMillis = createTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val currentCal = Calendar.getInstance().apply {
                timeInMillis = currentTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val startMillis = startCal.timeInMillis
            val currentMillis = currentCal.timeInMillis

            // Example: a start at 23:00 on day 10 and now at 08:00 on day 12 give midnights
            // 172,800,000 ms apart, so 172,800,000 / 86,400,000 = 2.
            val dayDiff =
                ((currentMillis - startMillis) / (24 * 60 * 60 * 1000)).toInt()
            // The start day counts as day 1, so the example above shows "在一起3天" and a same-day
            // start shows "在一起1天".
            val displayDays = dayDiff + 1
            return "在一起${displayDays}天"
        }

        /**
         * Every size is reapplied on every bind, because a recycled view carries whatever its
         * previous item left behind.
         */
        fun bind(item: FriendsGroupItem) {
            //父view的、宽、高
            itemView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = hwOffset(146)
                itemView.layoutParams = this
            }

            //当前用户信息
            val uid = mUserInfo?.uid?:""
            // The displayed avatar and name come from the user that getOther returns for the
            // current uid, with an empty string when mUserInfo or its uid is null.
            val user = item.getOther(uid)

            //获取控件
            val back = getView<ImageView>(R.id.ivRlativesLadybroBg)
            // The cast requires the background to sit directly inside a ConstraintLayout in this
            // layout.
            val cl_info = back.layoutParams as ConstraintLayout.LayoutParams
            cl_info.width = normalWidth
            cl_info.height = hwOffset(134)
            back.layoutParams = cl_info

            val name = getView<TextView>(R.id.tvItemRiativesTitle)
            val nameBg = getView<ImageView>(R.id.ivItemRiativesTitle)
            val nameBgLayout = nameBg.layoutParams as ConstraintLayout.LayoutParams
            nameBgLayout.width = hwOffset(96)
            nameBgLayout.height = hwOffset(24)
            nameBg.layoutParams = nameBgLayout
            GlideUtils.loadImage(
                item.level?.levelNameBgImg,
                nameBg,
                true
            )

            // 在线状态
            val onLineStatus1= getView<RadiusFrameLayout>(R.id.ivUserOnline)
            // Visibility is set in both directions so a recycled row does not keep a stale online
            // dot. The size is only adjusted when the dot is shown.
            onLineStatus1.visibility = if(item.isOnline == true) View.VISIBLE else View.GONE
            if(onLineStatus1.visibility == View.VISIBLE){
                onLineStatus1.layoutParams = (onLineStatus1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = hwOffset(8)
                    height = hwOffset(8)
                    topMargin = hwOffset(9)
                    onLineStatus1.setRadius(hwOffset(8))
                }
            }

            //分割线
            val vLine = getView<View>(R.id.vLine)
            val vLine2 = vLine.layoutParams as ConstraintLayout.LayoutParams
            vLine2.width = hwOffset(92)
            vLine2.height = hwOffset(1)
            vLine2.topMargin = hwOffset(9)
            vLine.layoutParams = vLine2

            // 在一起的时间
            val togetherTime = getView<TextView>(R.id.tvTogtherDays)
            val togetherLayout = togetherTime.layoutParams as ConstraintLayout.LayoutParams
            togetherLayout.topMargin = hwOffset(6)
            togetherTime.layoutParams = togetherLayout

            // 好友头像
            val avatar = getView<RadiusImageView>(R.id.ivUserAvatar)
            val layoutParamsAvatar = avatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsAvatar.width = hwOffset(48)
            layoutParamsAvatar.height = hwOffset(48)
            layoutParamsAvatar.topMargin = hwOffset(15)
            avatar.setRadius(hwOffset(28))
            avatar.layoutParams = layoutParamsAvatar

            // 背景
            GlideUtils.loadImage(
                item.level?.backgroundImg,
                back
            )

            // 加载用户头像
            GlideUtils.loadAvatar(avatar, user?.avatar,user?.isDynamicAvatar)

            // 加载用户名
            val tvUserName= getView<TextView>(R.id.tvUserName)
            val tvUserNameLayout = tvUserName.layoutParams as ConstraintLayout.LayoutParams
            tvUserNameLayout.topMargin = hwOffset(6)
            tvUserName.layoutParams = tvUserNameLayout
            tvUserName.setEllipsizedText(user?.name ?: "", normalWidth.toFloat())


            // The invited case is checked first. It compares the item's recipient with
            // UserUtils.getUserInfo(), not with mUserInfo, to tell a received invite from one this
            // user sent.
            if (item.qinyou?.isInvite() == true && item.to?.uid == UserUtils.getUserInfo().uid) {
                togetherTime.text = "被邀请中…"
                togetherTime.setTextColor(Color.parseColor("#FF515A"))
            } else if (item.qinyou?.isInvite() == true) {
                togetherTime.text = "邀请中…"
                togetherTime.setTextColor(Color.parseColor("#FF515A"))
            } else {
                // The dark color is set explicitly because a recycled row may still carry the red
                // invite color.
                togetherTime.setTextColor(Color.parseColor("#333333"))
                // 计算并显示“在一起xx天”
                val createTime = item.qinyou?.createTime ?: 0L
                val daysText = getTogetherDaysText(createTime)
                togetherTime.text = daysText
            }

            // 关系等级
            name.text = "Lv.${item.level?.level} ${item.category?.name}"
        }
    }

    /**
     * 添加好友占位项的 ViewHolder
     */
    class AddVH(view: View) : BaseViewHolder(view) {

        private val normalWidth = hwOffset(108)

        fun bind(item: FriendsGroupItem) {

            itemView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = hwOffset(146)
                itemView.layoutParams = this
            }

            // 标题
            val addTv = getView<TextView>(R.id.tvItemRiativesTitle)
            val title = addTv.layoutParams as ConstraintLayout.LayoutParams
            title.height = hwOffset(32)
            addTv.layoutParams = title

            // 加号
            val add = getView<ImageView>(R.id.ivAddRiatives)
            val addLayout = add.layoutParams as ConstraintLayout.LayoutParams
            addLayout.height = hwOffset(44)
            addLayout.width = hwOffset(44)
            addLayout.topMargin = hwOffset(16)
            add.layoutParams = addLayout

            // 规则描述
            val tv = getView<RadiusTextView>(R.id.tv)
            val tvLayout = tv.layoutParams as ConstraintLayout.LayoutParams
            tvLayout.width = hwOffset(78)
            tvLayout.height = hwOffset(24)
            tv.setRadius(hwOffset(12))
            tvLayout.topMargin = hwOffset(16)
            tv.layoutParams = tvLayout

        }
    }

    /**
     * 至尊亲友项的 ViewHolder
     */
    class TopRankVH(view: View,private var userInfo: UserInfo?) : BaseViewHolder(view) {
        /**
         * These hold the last Glide targets this holder started, so the next bind can cancel them
         * before a new load.
         */
        private var nameBgTarget: CustomTarget<Drawable>? = null
        private var daysBgTarget: CustomTarget<Drawable>? = null
        /**
         * Captured once at construction, before any bind replaces them. Binds restore these when
         * an item's image has not arrived or is missing.
         */
        private val defaultNameBg = getView<TextView>(R.id.tvItemRiativesTitle).background
        private val defaultDaysBg = getView<TextView>(R.id.tvTogtherDays).background
        private val defaultDaysColors = getView<TextView>(R.id.tvTogtherDays).textColors
        // 获取一起的时间
        private fun getTogetherDaysText(createTime: Long): String {
            // Same calendar-day count as NormalVH, including the 160-second future tolerance. Only
            // the invalid-start text differs.
            val currentTime = System.currentTimeMillis()
            if (createTime <= 0) {
                return "开始时间无效"
            }
            if (createTime - currentTime > 160 * 1000) {
                return "在一起1天"
            }
            val startCal = Calendar.getInstance().apply {
                timeInMillis = createTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }
            val currentCal = Calendar.getInstance().apply {
                timeInMillis = currentTime
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
            }

            val startMillis = startCal.timeInMillis
            val currentMillis = currentCal.timeInMillis

            val dayDiff =
                ((currentMillis - startMillis) / (24 * 60 * 60 * 1000)).toInt()
            val displayDays = dayDiff + 1
            return "在一起${displayDays}天"
        }

        fun bind(item: FriendsGroupItem) {

            // The left side shows userInfo itself. The right side shows the user that getOther
            // returns for this uid.
            val uid = userInfo?.uid?:""
            val user = item.getOther(uid)

            val layoutParamsItemView = itemView.layoutParams
            layoutParamsItemView.height = hwOffset(143)
            layoutParamsItemView.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams=layoutParamsItemView


            // This local shadows the holder's itemView. From here on in this method, itemView
            // means the rooItemView child, not the row root sized above.
            val itemView = getView<View>(R.id.rooItemView)
            val layoutParame = itemView.layoutParams
            layoutParame.height = hwOffset(143)
            layoutParame.width = ViewGroup.LayoutParams.MATCH_PARENT
            itemView.layoutParams=layoutParame
            // The horizontal padding insets the whole card, including the MATCH_PARENT background,
            // from the row edges.
            itemView.setPadding(hwOffset(10),0,hwOffset(10),0)

            // 至尊新朋友ItemView背景
            val back = getView<View>(R.id.ivRlativesLadybroBg)
            val cl_info = back.layoutParams as ConstraintLayout.LayoutParams
            cl_info.height = hwOffset(118)
            cl_info.width = ViewGroup.LayoutParams.MATCH_PARENT
            cl_info.topMargin =hwOffset(12)
            cl_info.bottomMargin =hwOffset(12)
            back.layoutParams = cl_info

            // 标签
            val name = getView<View>(R.id.tvItemRiativesTitle)
            val namelp = name.layoutParams as ConstraintLayout.LayoutParams
            namelp.height = hwOffset(24)
            namelp.width = hwOffset(96)
            // The negative margin pulls the level label up over the background's top edge. It is
            // overwritten to -10 a few lines below on the same view.
            namelp.topMargin=hwOffset(-12)
            name.layoutParams=namelp


            // 在线状态
            val onLineStatus1= getView<RadiusFrameLayout>(R.id.ivUserOnline2)
            // Both online indicators follow the same isOnline flag. Each is shown or hidden
            // independently, with its own size and margins.
            onLineStatus1.visibility = if(item.isOnline == true) View.VISIBLE else View.GONE
            if(onLineStatus1.visibility == View.VISIBLE){
                onLineStatus1.layoutParams = (onLineStatus1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = hwOffset(8)
                    height = hwOffset(8)
                    topMargin = hwOffset(9)
                    onLineStatus1.setRadius(hwOffset(8))
                }
            }

            // 在线状态
            val onLineStatus= getView<RadiusFrameLayout>(R.id.ivUserOnline)
            onLineStatus.visibility = if(item.isOnline == true) View.VISIBLE else View.GONE
            if(onLineStatus.visibility == View.VISIBLE){
                onLineStatus.layoutParams = (onLineStatus.layoutParams as ConstraintLayout.LayoutParams).apply {
                    width = hwOffset(8)
                    height = hwOffset(8)
                    bottomMargin = hwOffset(4)
                    setMarginEnd( hwOffset(3))
                    onLineStatus.setRadius(hwOffset(8))
                }
            }

            // 标签
            val tvName = getView<TextView>(R.id.tvItemRiativesTitle)
            val tvNameLayoutParams = tvName.layoutParams as ConstraintLayout.LayoutParams
            tvNameLayoutParams.width = hwOffset(96)
            tvNameLayoutParams.height = hwOffset(24)
            tvNameLayoutParams.topMargin =hwOffset(-10)
            tvName.layoutParams = tvNameLayoutParams

            // 标签背景
            val nameBg = tvName
            // The label image becomes the TextView's background rather than an image source, so
            // the level text draws over it. onLoadCleared does nothing; each bind clears the
            // previous load and restores the layout background first.
            nameBgTarget?.let { Glide.with(tvName.context).clear(it) }
            nameBg.background = defaultNameBg
            GlideUtils.loadDrawable(
                tvName.context,
                item.level?.levelNameBgImg,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        nameBg.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }.also { nameBgTarget = it }
            )


            // 在一起的时间
            val togetherTime = getView<TextView>(R.id.tvTogtherDays)
            val layoutParams = togetherTime.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.width = hwOffset(128)
            layoutParams.height = hwOffset(22)
            layoutParams.topMargin = hwOffset(118)
            togetherTime.layoutParams = layoutParams

            // 加载在一起的时间背景
            val togetherBg = togetherTime
            // The days label goes through the same clear-then-restore sequence as the name label,
            // using its own target field so the two loads cancel independently.
            daysBgTarget?.let { Glide.with(tvName.context).clear(it) }
            togetherBg.background = defaultDaysBg
            GlideUtils.loadDrawable(
                tvName.context,
                item.level?.dayCountBgImg,
                object : CustomTarget<Drawable>() {
                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        togetherBg.background = resource
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                }.also { daysBgTarget = it }
            )

            //背景
            val ladybroBg = getView<ImageView>(R.id.ivRlativesLadybroBg)

            //左侧用户头像
            val leftAvatar = getView<RadiusImageView>(R.id.ivUserAvatar)
            val layoutParamsLeft = leftAvatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsLeft.width = hwOffset(56)
            layoutParamsLeft.height = hwOffset(56)
            layoutParamsLeft.topMargin = hwOffset(23)
            layoutParamsLeft.marginStart =  hwOffset(36)
            leftAvatar.setRadius(hwOffset(30))
            leftAvatar.layoutParams = layoutParamsLeft

            //右侧用户头像
            val rightAvatar = getView<RadiusImageView>(R.id.ivRightUserAvatar)
            val layoutParamsRight = rightAvatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsRight.width = hwOffset(56)
            layoutParamsRight.height = hwOffset(56)
            layoutParamsRight.topMargin = hwOffset(23)
            layoutParamsRight.marginEnd =  hwOffset(36)
            rightAvatar.setRadius(hwOffset(30))
            rightAvatar.layoutParams = layoutParamsRight

            //设置背景
            GlideUtils.loadImage(
                item.level?.backgroundImg,
                ladybroBg
            )

            //加载左侧用户头像
            GlideUtils.loadAvatar(leftAvatar,userInfo?.avatar,userInfo?.isDynamicAvatar)

            //加载右侧用户头像
            GlideUtils.loadAvatar(rightAvatar,user?.avatar,user?.isDynamicAvatar)

            // 加载用户名
            val tvUserName= getView<TextView>(R.id.tvUserName)
            val tvUserNameLayout = tvUserName.layoutParams as ConstraintLayout.LayoutParams
            tvUserNameLayout.topMargin = hwOffset(6)
            tvUserName.layoutParams = tvUserNameLayout
            // Name ellipsis here uses a fixed 100f width, not a hwOffset value, on both sides.
            tvUserName.setEllipsizedText(userInfo?.name ?: "", 100f)


            // 加载右侧用户昵称
            val tvUserSign= getView<TextView>(R.id.tvRightUserName)
            val tvUserLayout = tvUserSign.layoutParams as ConstraintLayout.LayoutParams
            tvUserLayout.topMargin = hwOffset(6)
            tvUserSign.layoutParams = tvUserLayout
            tvUserSign.setEllipsizedText(user?.name ?: "", 100f)


            // 设置在一起的天数

            val createTime = item.qinyou?.createTime ?: 0L
            // A missing qinyou or createTime becomes 0 and shows the invalid-start text.
            val daysText = getTogetherDaysText(createTime)


            togetherTime.text = daysText


            // Without a level text color, the view goes back to the color from its layout.
            if (!item.level?.textColor.isNullOrEmpty()) {
                // textColor is the imbase widget extension, fed the level's color string parsed by
                // AppStringUtils.
                togetherTime.textColor(AppStringUtils.parseColor(item.level?.textColor))
            } else {
                togetherTime.setTextColor(defaultDaysColors)
            }

            tvName.text = "Lv.${item.level?.level} ${item.category?.name}"

        }
    }



    /**
     * 相亲项的 ViewHolder
     */
    class XIANGQVH(view: View,private var userInfo: UserInfo?) : BaseViewHolder(view) {


        // 剩余天数，不足一天按一天计
        private fun getTogetherDaysText(remaining: Long): String {
            // Zero or a negative remaining time, including a missing cardRewardRecord, shows 0
            // days.
            if (remaining <= 0) {
                return "剩余0天"
            }
            val cycleMillis = 24 * 60 * 60 * 1000
            // Adding one day minus 1 ms before the integer division rounds up. Example: 1 ms gives
            // (1 + 86,399,999) / 86,400,000 = 1, and 86,400,001 ms gives 2.
            val totalMillis = remaining + cycleMillis - 1
            val totalDays = totalMillis / cycleMillis

            return "剩余${totalDays}天"
        }


        fun bind(item: FriendsGroupItem){
            //当前用户信息
            val uid = userInfo?.uid?:""
            // As in TopRankVH, the left side is userInfo and the right side is the user from
            // getOther.
            val user = item.getOther(uid)


            // Background and animation for this card come from cardReward, not from item.level as
            // in the other holders.
            val cardReward = item.cardReward


            //隐藏在线状态
            val liveStatus= getView<RadiusFrameLayout>(R.id.ivUserOnline2)
            // Both online indicators in this layout are hidden on every bind, whatever isOnline
            // says.
            liveStatus.visibility=View.GONE


            val layoutParams = itemView.layoutParams
            layoutParams.height = hwOffset(180)
            // Unlike the other rows, the width is a fixed hwOffset(375) rather than MATCH_PARENT.
            layoutParams.width = hwOffset(375)
            itemView.layoutParams=layoutParams


            var loveImg=getView<View>(R.id.ivRelativesLove)
            var loveLayout = loveImg.layoutParams as ConstraintLayout.LayoutParams
            loveLayout.width=hwOffset(32)
            loveLayout.height=hwOffset(28)
            loveImg.layoutParams=loveLayout


            // 标签背景
            val nameBg = getView<ImageView>(R.id.ivRelativesLogo)
            // For a special category, a single centered tag image is shown and the two side logos
            // are hidden. Otherwise the reverse happens, so exactly one style is visible.
            nameBg.visibility = if(item.category?.isSpecial()==true) View.VISIBLE else View.GONE

            if(item.category?.isSpecial()==true){
                val nameBgLayout = nameBg.layoutParams as ConstraintLayout.LayoutParams
                nameBgLayout.height=hwOffset(14)
                nameBgLayout.marginStart = hwOffset(16)
                nameBgLayout.topMargin = hwOffset(18)
                nameBg.layoutParams = nameBgLayout
                // The tag image URL is the tag prefix followed by the category name and ".png". A
                // null category would put the text "null" into the URL.
                GlideUtils.loadImage("${SvgaPath.XIANGQIN_GUANGXI_TAG_URL}${item.category?.name}.png", nameBg)
            }


            //在线状态
            val liveStatus1= getView<RadiusFrameLayout>(R.id.ivUserOnline)
            liveStatus1.visibility=View.GONE

            //波浪形
            val leftWa= getView<ImageView>(R.id.ivRelativesLeftWaves)
            val leftWaLayout = leftWa.layoutParams as ConstraintLayout.LayoutParams
            leftWaLayout.height=hwOffset(25)
            leftWa.layoutParams=leftWaLayout
            GlideUtils.loadImageWithWebTransformation(SvgaPath.XIANGQIN_GUANGXI_ITEM_LEFT_WAVES_URL,leftWa)


            val rightWa= getView<ImageView>(R.id.ivRelativesRightWaves)
            val rightWaLayout = rightWa.layoutParams as ConstraintLayout.LayoutParams
            rightWaLayout.height=hwOffset(25)
            rightWa.layoutParams=rightWaLayout
            GlideUtils.loadImageWithWebTransformation(SvgaPath.XIANGQIN_GUANGXI_ITEM_RIGHT_WAVES_URL,rightWa)



            // The same tag URL feeds both side logos in the non-special case.
            var tagUrl="${SvgaPath.XIANGQIN_GUANGXI_TAG_URL}${item.category?.name}.png"

            val left = getView<ImageView>(R.id.ivLeftLogo)
            val right = getView<ImageView>(R.id.ivRightLogo)

            // Both side logos are toggled together on every bind, so a recycled special row gets
            // them back.
            left.visibility = if(item.category?.isSpecial()==true) View.GONE else View.VISIBLE
            right.visibility = if(item.category?.isSpecial()==true) View.GONE else View.VISIBLE

            if(item.category?.isSpecial()!=true){
                GlideUtils.loadImage(tagUrl, left)
                GlideUtils.loadImage(tagUrl, right)
            }
            // 剩余天数
            val togetherTime = getView<TextView>(R.id.tvRemainingdays)


            //背景与背景动画
            val ladybroBg = getView<ImageView>(R.id.ivRlativesLadybroBg)
            // A separate view plays cardReward's animation over the static background.
            val ladybroBg_Anim = getView<ImageView>(R.id.ivRlativesLadybroAnim)

            //左侧用户头像
            val leftAvatar = getView<RadiusImageView>(R.id.ivUserAvatar)
            val layoutParamsLeft = leftAvatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsLeft.width = hwOffset(56)
            layoutParamsLeft.height = hwOffset(56)
            // The 55 offset from each side, mirrored by marginEnd on the right avatar, keeps the
            // two avatars symmetric on the fixed-width card.
            layoutParamsLeft.marginStart = hwOffset(55)
            leftAvatar.layoutParams = layoutParamsLeft
            leftAvatar.setRadius(hwOffset(30))



            //右侧用户头像
            val rightAvatar = getView<RadiusImageView>(R.id.ivRightUserAvatar)
            val layoutParamsRight = rightAvatar.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsRight.width = hwOffset(56)
            layoutParamsRight.height = hwOffset(56)
            layoutParamsRight.marginEnd = hwOffset(55)
            rightAvatar.layoutParams = layoutParamsRight
            rightAvatar.setRadius(hwOffset(30))



            //设置背景
            GlideUtils.loadImage(
                cardReward?.backgroundImg,
                ladybroBg
            )

            //设置背景动画
            GlideUtils.loadImageWithWebTransformation(
                cardReward?.animationUrl?:"",
                ladybroBg_Anim
            )

            //加载左侧用户头像
            GlideUtils.loadAvatar(leftAvatar,userInfo?.avatar,userInfo?.isDynamicAvatar)



            //加载右侧用户头像
            GlideUtils.loadAvatar(rightAvatar,user?.avatar,user?.isDynamicAvatar)


            //加载左侧用户昵称

            val tvUserName= getView<TextView>(R.id.tvUserName)
            val tvUserNameLayoutParams = tvUserName.layoutParams as ConstraintLayout.LayoutParams
            tvUserNameLayoutParams.topMargin=hwOffset(6)
            tvUserName.layoutParams = tvUserNameLayoutParams
            tvUserName.setEllipsizedText(userInfo?.name ?: "", 100f)

            // 加载右侧用户昵称
            val tvRightUserName = getView<TextView>(R.id.tvRightUserName)
            var tvRightUserNameLayoutParams=tvRightUserName.layoutParams as ConstraintLayout.LayoutParams
            tvRightUserNameLayoutParams.topMargin=hwOffset(6)
            tvRightUserName.layoutParams = tvRightUserNameLayoutParams
            tvRightUserName.setEllipsizedText(user?.name ?: "", 100f)

            // 计算剩余天数

            val leftTime = item.cardRewardRecord?.remaining ?: 0L
            // remaining is read in milliseconds, matching the one-day cycle of 86,400,000 used by
            // getTogetherDaysText.
            val togetherTimeText = getTogetherDaysText(leftTime)

            // 设置剩余时间文本
            togetherTime.text = togetherTimeText

            val layoutParamsTime=togetherTime.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsTime.height=hwOffset(22)
            togetherTime.layoutParams=layoutParamsTime

        }





    }
}
