/*
 * Binds floating order notification cards in a RecyclerView, picking one of four layouts from each
 * item's itemType. The two-argument convert dispatches to a per-type binder, which fills titles,
 * logos and SpanUtils-styled requirement text, and then writes the remaining-time label through
 * bindCountdown. A ticking caller can use refreshVisibleCountdown to rewrite only that label on
 * attached rows, looking items up in the adapter's data list by binding position. Taps on the
 * registered child ids reach the host through the base adapter's child-click handling.
 */
package com.galnoto.guoguo.findbuddy.floating

import android.content.res.Configuration
import android.graphics.Color
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.bean.OrderDemandOption
import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.core.data.OrderSkill
import cn.calravio.common.core.data.OrderSystemMessageInfoBean
import cn.calravio.common.core.data.SendOrder
import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GlideUtils

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.findbuddy.floating.bean.FloatOrderMessageBean
import com.snail.antifake.jni.EmulatorDetectUtil

class OrderFloatMessageAdapterV2 :
    BaseMultiItemQuickAdapter<FloatOrderMessageBean, BaseViewHolder>(null) {

    /**
     * These values must match FloatOrderMessageBean.itemType. The when blocks below have no else
     * branch, so any other value gets no binding.
     */
    companion object {
        const val ITEM_TYPE_DISTRIBUTIONROOMORDER = 1
        const val ITEM_TYPE_INVITEORDER = 2
        const val ITEM_TYPE_FINDBUDDYORDER = 3
        const val ITEM_TYPE_FRIEND_REQUEST = 4
    }

    init {
        //队长发送订单样式
        addItemType(
            ITEM_TYPE_DISTRIBUTIONROOMORDER,
            R.layout.message_floating_view_send_orders
        )
        //接收邀请信息样式
        addItemType(ITEM_TYPE_INVITEORDER, R.layout.message_floating_view)
        //接收的抢单信息样式
        addItemType(
            ITEM_TYPE_FINDBUDDYORDER,
            R.layout.message_floating_view_find_buddy_orders
        )
        //好友申请样式
        addItemType(
            ITEM_TYPE_FRIEND_REQUEST,
            R.layout.message_floating_view_friend_request
        )

        // Each listed id gets a child-click listener, so the host can tell the look, close, text,
        // voice, content and friend-request buttons apart.
        addChildClickViewIds(
            R.id.btnLook,
            R.id.llClose,
            R.id.btnText,
            R.id.btnVoice,
            R.id.cl_content,
            R.id.friendRequestIgnore,
            R.id.friendRequestAccept,
            R.id.friendRequestClose
        )
    }

    /**
     * A null bean leaves the row untouched. A null requirement stops after the width cap and
     * background are set.
     */
    private fun distributionOrderBindData(holder: BaseViewHolder, bean: SendOrder?) {
        if (bean == null) return
        val clContent = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_content)!!
        val dm: DisplayMetrics = clContent.resources.displayMetrics
        // Converts 400dp to pixels, adding 0.5 to round. For example, density 2.75 gives 1100.5,
        // which truncates to 1100.
        val px: Int = (400 * dm.density + 0.5f).toInt()
        // On an emulator in portrait the content width is not limited
        val portrait =
            clContent.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Width is unlimited only when the view is in portrait and isEmulator reports an emulator.
        // Landscape, or a device that is not reported as an emulator, gets the 400dp cap.
        if (portrait && EmulatorDetectUtil.isEmulator(clContent.context)) {
            clContent.maxWidth = Integer.MAX_VALUE
        } else {
            clContent.maxWidth = px
        }
        clContent.background = AppResourcesUtil.getDrawable(R.drawable.bg_system_msg_order_v2)
        val requirement = bean.requirement
        if (requirement == null) return
        var gender: String = "不限"
        val sexList: List<Int> = requirement.sex.orEmpty()
        // The sex list decides the label only when it holds exactly one entry: 1 gives the male
        // label and any other single value gives the female label. An empty list, or one with two
        // or more entries, keeps the no-limit label.
        if (sexList.size == 1) {
            gender = if (sexList[0] == 1) "男" else "女"
        }

        // Labels are 10sp and values are 12sp in medium weight. Each line ends with a newline, so
        // gender, rank and the optional note stack vertically.
        val span =
            SpanUtils.with(holder.getView<TextView>(R.id.tvSkillTitle))
                .append("性别: ")
                .setFontSize(10, true)
                .append(gender)
                .setFontSize(12, true)
                .setFontFamily("sans-serif-medium")
                .append("\n")

        var duanString = "不限"
        span.append("段位: ")
            .setFontSize(10, true)
        // The rank name replaces the no-limit label only when it is non-empty.
        if (requirement.duan != null) {
            if (!TextUtils.isEmpty(requirement.duan?.name)) {
                duanString = requirement.duan?.name ?: ""
            }
        }

        span.append(duanString)
            .setFontSize(12, true)
            .setFontFamily("sans-serif-medium")
            .append("\n")

        // The note line is added only when the note is non-empty, so the text has two or three
        // lines.
        if (!TextUtils.isEmpty(requirement.note)) {
            span.append("备注: ")
                .setFontSize(10, true)
                .append(requirement.note ?: "")
                .setFontSize(12, true)
                .setFontFamily("sans-serif-medium")
                .append("\n")
        }
        // create() applies the accumulated spans to the tvSkillTitle view given to SpanUtils.with.
        span.create()

        // Title and logo are set only when a category exists.
        val mCategoryBean: GameCategoryBean? = requirement.category
        if (mCategoryBean != null) {
            holder.getView<TextView>(R.id.tvTitleContent)
                .setText(mCategoryBean.name)
            GlideUtils.loadImage(
                mCategoryBean.logo,
                holder.getView<ImageView>(R.id.imgLogo),
                true,
            )
        }
    }

    private fun findBuddyOrderBindData(
        holder: BaseViewHolder,
        bean: FindBuddyOrderBean?,
        pos: Int
    ) {
        holder.getView<ConstraintLayout>(R.id.cl_content).background =
            AppResourcesUtil.getDrawable(R.drawable.bg_msg__boss_send_order)
        // A rush order hides both reply buttons. Otherwise order type 1 hides the text button and
        // type 2 hides the voice button, so type 1 offers only voice, type 2 only text, and any
        // other type both.
        val hideText = bean?.isRush == true || bean?.order?.getOrderType() == 1
        holder.setGone(R.id.btnText, hideText)

        val hideVoice = bean?.isRush == true || bean?.order?.getOrderType() == 2
        holder.setGone(R.id.btnVoice, hideVoice)
        // The close tip shows only for rush orders. A null bean counts as not rush.
        holder.setVisible(R.id.tvCloseTips, bean?.isRush ?: false)

        val data: OrderDemandOption? = bean?.order?.demand
        if (data != null) {
            // Sex 1 maps to male, 2 to female, and anything else, including null, to the no-limit
            // label.
            val sex = if (data.sex == 1) "男" else if (data.sex == 2) "女" else "男女不限"
            holder.getView<TextView>(R.id.tvBuddyNum)
                .setText(String.format("%s人在抢单", bean?.count))
            val span =
                SpanUtils.with(holder.getView<TextView>(R.id.tvSkillTitle))
                    .append("想找：")
                    .setForegroundColor(Color.parseColor("#99FFFFFF"))
                    .setFontSize(11, true)
                    .append(sex)
                    .setFontSize(12, true)
                    .setFontFamily("sans-serif-medium")
                    .append("\n")
            span.append("段位：")
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)

            var duanString = "不限"
            if (data.duan != null && !TextUtils.isEmpty(data.duan?.name)) {
                duanString = data.duan?.name ?: ""
            }
            span.append(duanString)
                .setFontSize(12, true)
                .setFontFamily("sans-serif-medium")
                .append("\n")
            var demandStr = ""
            if (!AppStringUtils.isCollectionEmpty(data.demand)) {
                // Entries are joined with the Chinese enumeration comma. For example,
                // ["A","B","C"] becomes "A、B、C", and an empty or null list becomes the no-limit
                // label.
                data.demand?.forEachIndexed { index, demand ->
                    demandStr = if (index >= 1) {
                        demandStr + "、" + demand
                    } else {
                        demandStr + demand
                    }
                }
            } else {
                demandStr = "不限"
            }
            span.append("要求：")
                .setForegroundColor(Color.parseColor("#99FFFFFF"))
                .setFontSize(11, true)
                .append(demandStr)
                .setFontSize(12, true)
                .setFontFamily("sans-serif-medium")
                .append("\n")
            span.create()
            // Title text and logo come from skillType and are set only when it is present.
            if (data.skillType != null) {
                holder.getView<TextView>(R.id.tvTitleContent)
                    .setText(data.skillType?.name)
                GlideUtils.loadImage(
                    data.skillType?.logo,
                    holder.getView<ImageView>(R.id.imgLogo),
                    true
                )
            }
        }
    }

    /**
     * Shows the sender's nickname, plus the ordered item's logo, name, quantity and price.
     */
    private fun inviteOrderBindData(holder: BaseViewHolder, bean: OrderSystemMessageInfoBean?) {
        if (bean == null) return

        holder.getView<ConstraintLayout>(R.id.cl_content).background =
            AppResourcesUtil.getDrawable(R.drawable.bg_system_msg_order)

        if (bean.userInfo != null) {
            // The nickname goes through setEllipsizedText with 80f, and a null name becomes an
            // empty string.
            holder.getView<TextView>(R.id.tvTitleNickName)
                .setEllipsizedText((bean.userInfo?.name ?: ""), 80f)
        }
        if (bean.userInfo != null) {
            val orderInfo = bean.ordersInfo
            // Item details are filled only when userInfo, ordersInfo and its commodity are all
            // present.
            if (orderInfo?.commodity != null) {
                val commodity: OrderSkill = orderInfo.commodity
                orderInfo.id
                GlideUtils.loadImage(
                    commodity.logo,
                    holder.getView<ImageView>(R.id.image_head),
                    true,
                )
                holder.getView<TextView>(R.id.tvSkillTitle)
                    .setText(commodity.name)
                // Quantity shows as "x" followed by the count, so a count of 3 gives "x3" and a
                // null count gives "x".
                holder.getView<TextView>(R.id.tvNum)
                    .setText(String.format("x%s", orderInfo.count?.toString() ?: ""))
                // Price is the amount followed directly by the commodity's priceUnit, for example
                // 50 followed by the unit text.
                holder.getView<TextView>(R.id.tvPrice)
                    .setText(
                        String.format(
                            "%s%s",
                            (orderInfo.amount?.toString() ?: ""),
                            commodity.priceUnit
                        )
                    )
            }
        }
    }

    /**
     * Whether or not payloads are present, the row gets a full rebind through the two-argument
     * convert, after its width is forced to match the parent.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: FloatOrderMessageBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // The cast requires the item view's params to be RecyclerView.LayoutParams. Widening every
        // card to the list's full width keeps card widths consistent.
        val bgParam = holder.itemView.layoutParams as RecyclerView.LayoutParams
        bgParam.width = ViewGroup.LayoutParams.MATCH_PARENT
        holder.itemView.layoutParams = bgParam
        if (payloads.isNotEmpty()) {
            convert(holder, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * Writes only the remaining-time text for the item's type. Each full bind ends with this, and
     * refreshVisibleCountdown calls it alone.
     */
    private fun bindCountdown(holder: BaseViewHolder, item: FloatOrderMessageBean) {
        when (item.itemType) {
            ITEM_TYPE_DISTRIBUTIONROOMORDER -> {
                // A missing order shows "0s".
                holder.getView<TextView>(R.id.tvTime).text =
                    String.format(
                        "%ss",
                        item.distributionRoomOrder?.updateRemainingTime ?: 0
                    )
            }

            ITEM_TYPE_INVITEORDER -> {
                holder.getView<TextView>(R.id.tvTime).text =
                    "${item.inviteOrderBean?.updateRemainingTime ?: 0}s"
            }

            ITEM_TYPE_FINDBUDDYORDER -> {
                val order = item.findBuddyOrder
                // The find-buddy card shows its duration in seconds until isClick becomes true;
                // after that it shows the waiting text instead.
                holder.getView<TextView>(R.id.tvDownTime).text =
                    if (order != null && !order.isClick) "${order.duration}s" else "抢单中请等待"
            }

            ITEM_TYPE_FRIEND_REQUEST -> {
                holder.getView<TextView>(R.id.friendRequestTime).text =
                    "${item.friendRequestRemainingSeconds}s"
            }
        }
    }

    /**
     * Only rows currently attached as children are touched, so off-screen items update when they
     * are next bound. A holder that is not a BaseViewHolder is skipped.
     */
    fun refreshVisibleCountdown(recyclerView: RecyclerView) {
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as? BaseViewHolder
                ?: continue
            // During removal the position can be -1 (NO_POSITION). getOrNull then returns null and
            // the row is skipped instead of throwing.
            val position = holder.bindingAdapterPosition
            val item = data.getOrNull(position) ?: continue
            bindCountdown(holder, item)
        }
    }

    /**
     * Picks the binder for the item's type, then writes the countdown so every full bind shows the
     * current remaining time.
     */
    override fun convert(holder: BaseViewHolder, item: FloatOrderMessageBean) {
        when (item.itemType) {
            ITEM_TYPE_DISTRIBUTIONROOMORDER -> {
                distributionOrderBindData(holder, item.distributionRoomOrder)
            }

            ITEM_TYPE_INVITEORDER -> {
                inviteOrderBindData(holder, item.inviteOrderBean)
            }

            ITEM_TYPE_FINDBUDDYORDER -> {
                findBuddyOrderBindData(holder, item.findBuddyOrder, holder.bindingAdapterPosition)
            }

            ITEM_TYPE_FRIEND_REQUEST -> {
                // A null friend request returns early, which also skips the countdown at the end.
                val friendRequest = item.friendRequest ?: return
                GlideUtils.loadAvatar(
                    holder.getView(R.id.friendRequestAvatar),
                    friendRequest.user.avatarUrl,
                    friendRequest.user.isDynamicAvatar
                )
                val nameView = holder.getView<TextView>(R.id.friendRequestName)
                // Banned users have their nickname masked with asterisks.
                if (friendRequest.user.isBan) {
                    nameView.text = "****"
                } else {
                    nameView.text = friendRequest.user.nickname
                }
            }
        }

        bindCountdown(holder, item)
    }
}
