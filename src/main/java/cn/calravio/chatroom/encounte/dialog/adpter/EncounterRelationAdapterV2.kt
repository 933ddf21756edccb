/*
 * Binds each Reward into a larger relation card. The card's duration label, background and
 * animation come from the reward tier whose range contains mValue. For each item, the first
 * cardRewardL entry with min <= mValue < max supplies a duration in seconds, shown as whole days,
 * and the tier images. When no entry matches, the label shows one day and the tier images are
 * cleared. setSelectReward stores two category ids with avatar urls and redraws every row, and
 * those ids decide which avatar badges show, just as in the first adapter. Setting mValue triggers
 * no redraw, so its effect appears on the next one.
 */
package cn.calravio.chatroom.encounte.dialog.adpter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemRelationv2Binding
import cn.calravio.chatroom.entity.Reward
import cn.calravio.common.SvgaPath
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.utils.GlideUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EncounterRelationAdapterV2 :
    BaseQuickAdapter<Reward, BaseDataBindingHolder<DialogRoomEncounterItemRelationv2Binding>>(
        R.layout.dialog_room_encounter_item_relationv2
    ) {
    var hasSelf = false

    // Seconds to whole days, rounded up, at least one day
    private fun formatDaysFromSeconds(seconds: Long): Int {
        // There are 86400 seconds in a day. For example, 90000 seconds gives 1.04, which rounds up
        // to 2 days. Zero seconds gives 0, which maxOf raises to 1.
        val daysDouble = seconds / 86400.0
        val roundedUp = Math.ceil(daysDouble).toInt()
        return maxOf(1, roundedUp)
    }

    /**
     * This is the value tested against each tier's range, where min is inclusive and max is
     * exclusive. With tiers [0,100) and [100,500), a value of 100 picks the second tier.
     */
    var mValue = 0L

    var isSelectedPostion = -1
    fun select(position: Int) {
        if (isSelectedPostion == position) return
        isSelectedPostion = position
        notifyDataSetChanged()
    }

    private var mSelectId1: String? = ""
    private var url1: String? = ""
    private var mSelectId2: String? = ""
    private var url2: String? = ""

    fun setSelectReward(selectId1: String?, url1: String?, selectId2: String?, url2: String?) {
        mSelectId1 = selectId1
        this.url1 = url1
        mSelectId2 = selectId2
        this.url2 = url2
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<DialogRoomEncounterItemRelationv2Binding>,
        item: Reward
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.run {
            root.layoutParams =
                (root.layoutParams as RecyclerView.LayoutParams).apply {
                    this.width = hwOffsetV2(315)
                    this.height = hwOffsetV2(151)
                }
            // A null list, or no matching tier, gives 0 seconds, which still displays as 1天. A
            // duration of 172800 seconds displays as 2天.
            val dayData =
                item.cardRewardL?.firstOrNull { mValue >= it.min && (mValue < it.max) }?.duration
                    ?: 0L

            itvDay.text = "${formatDaysFromSeconds(dayData)}天"

            itvDay.layoutParams =
                (itvDay.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = 14.hwOffset()
                    this.marginEnd = 20.hwOffset()
                    this.bottomMargin = 20.hwOffset()
                }

            itvDay.setRadius(15.hwOffset())
            // This repeats the lookup above. When no tier matches, both tier images are cleared in
            // this bind. A null animationUrl is passed as an empty string.
            val rewardData =
                item.cardRewardL?.firstOrNull { mValue >= it.min && (mValue < it.max) }
            // loadImageWithWebTransformation skips a blank url, so the animation view is cleared
            // first.
            Glide.with(ivGroupTeam).clear(ivGroupTeam)
            // apply returns rewardData itself, so the run fallback runs only when rewardData is
            // null.
            rewardData?.apply {
                GlideUtils.loadImage(this.backgroundImg, ivGroupTeamBg)
                GlideUtils.loadImageWithWebTransformation(this.animationUrl ?: "", ivGroupTeam)
            } ?: run {
                val noImage: String? = null
                GlideUtils.loadImage(noImage, ivGroupTeamBg)
            }

            // Both branches build the same tag url from the base path plus item.name plus ".png".
            // A name "X" becomes the base followed by "X.png", so the name must match the image
            // file exactly. Only special items use the 164x164 loader with context.
            if (item.isSpecial()) {
                GlideUtils.loadImage164x164(
                    context,
                    "${SvgaPath.XIANGQIN_GUANGXI_TAG_URL}${item.name}.png",
                    ivRelativesLogo
                )
            } else {
                GlideUtils.loadImage(
                    "${SvgaPath.XIANGQIN_GUANGXI_TAG_URL}${item.name}.png",
                    ivRelativesLogo
                )
            }

            // The logo height and margins are applied again on every bind, like the other sizes.
            ivRelativesLogo.layoutParams =
                (ivRelativesLogo.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.height = 12.hwOffset()
                    this.topMargin = 20.hwOffset()
                    this.marginStart = 20.hwOffset()
                }

            ivFormUser.layoutParams =
                (ivFormUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = 24.hwOffset()
                    this.height = 24.hwOffset()
                    this.topMargin = 20.hwOffset()
                    this.marginEnd = 20.hwOffset()
                }
            // Both avatars are 24-unit squares with a corner radius of 15, so they render rounded.
            ivFormUser.setRadius(15.hwOffset())

            ivToUser.layoutParams =
                (ivToUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = 24.hwOffset()
                    this.height = 24.hwOffset()
                    this.marginStart = 20.hwOffset()
                }
            ivToUser.setRadius(15.hwOffset())



            // The branch order is the same as in the first adapter. When both ids match this item,
            // both badges show. When only one id matches, its url goes into ivFormUser and
            // ivToUser is hidden.
            if (mSelectId1 == mSelectId2 && mSelectId1 == item.categoryId) {
                ivFormUser.visibility = View.VISIBLE
                ivToUser.visibility = View.VISIBLE
                GlideUtils.loadImage(url1, ivFormUser)
                GlideUtils.loadImage(url2, ivToUser)
            } else if (mSelectId1 == item.categoryId) {
                ivFormUser.visibility = View.VISIBLE
                ivToUser.visibility = View.GONE
                GlideUtils.loadImage(url1, ivFormUser)
            } else if (mSelectId2 == item.categoryId) {
                ivFormUser.visibility = View.VISIBLE
                ivToUser.visibility = View.GONE
                GlideUtils.loadImage(url2, ivFormUser)
            } else {
                // Both badges are hidden here so that a recycled card drops the badges it showed
                // before.
                ivFormUser.visibility = View.GONE
                ivToUser.visibility = View.GONE
            }
        }
    }
}
