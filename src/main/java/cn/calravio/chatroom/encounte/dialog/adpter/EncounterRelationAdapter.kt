/*
 * Binds each Reward into a fixed-size relation card in a RecyclerView, showing its name and cover
 * image. Two kinds of adapter state shape every bind. A selected position tints that card white,
 * but only while hasSelf is true. Two selected category ids, each with an avatar url, decide which
 * small avatar badges appear on the cards that match them. Both select and setSelectReward redraw
 * the whole list. Setting hasSelf alone redraws nothing, so it should be set before select if the
 * tint is to show on that pass.
 */
package cn.calravio.chatroom.encounte.dialog.adpter

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogRoomEncounterItemRelationBinding
import cn.calravio.chatroom.entity.Reward
import cn.calravio.common.extension.hwOffsetV2
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class EncounterRelationAdapter :
    BaseQuickAdapter<Reward, BaseDataBindingHolder<DialogRoomEncounterItemRelationBinding>>(R.layout.dialog_room_encounter_item_relation) {
    var hasSelf = false
    /**
     * -1 means no card is selected, because no adapter position is negative.
     */
    var isSelectedPostion = -1
    fun select(position: Int) {
        // Picking the same position again returns early and skips a full redraw.
        if (isSelectedPostion == position) return
        isSelectedPostion = position
        notifyDataSetChanged()
    }

    private var mSelectId1: String? = ""
    private var url1: String? = ""
    private var mSelectId2: String? = ""
    private var url2: String? = ""

    /**
     * All four values are stored together and every row is redrawn, so a badge left on a card that
     * no longer matches is removed.
     */
    fun setSelectReward(selectId1: String?, url1: String?, selectId2: String?, url2: String?) {
        mSelectId1 = selectId1
        this.url1 = url1
        mSelectId2 = selectId2
        this.url2 = url2
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<DialogRoomEncounterItemRelationBinding>,
        item: Reward
    ) {
        val dataBinding = holder.dataBinding
        dataBinding?.run {
            // These casts expect the root to sit in a RecyclerView and the images to sit in a
            // ConstraintLayout. Any other parent type throws ClassCastException. Sizes are applied
            // again on every bind.
            root.layoutParams =
                (root.layoutParams as RecyclerView.LayoutParams).apply {
                    this.width = hwOffsetV2(148)
                }
            ivGroup1Female.layoutParams =
                (ivGroup1Female.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = hwOffsetV2(148)
                    this.height = hwOffsetV2(80)
                }
            ivFormUser.layoutParams =
                (ivFormUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = hwOffsetV2(16)
                    this.height = hwOffsetV2(16)
                    this.marginEnd = hwOffsetV2(4)
                    this.topMargin = hwOffsetV2(4)
                }
            ivToUser.layoutParams =
                (ivToUser.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = hwOffsetV2(16)
                    this.height = hwOffsetV2(16)
                    this.marginEnd = hwOffsetV2(2)
                }
            textView.text = item.name
            // The white tint needs both conditions: this row is the selected position and hasSelf
            // is true. Otherwise the row is set to transparent, which clears a tint left on a
            // recycled view.
            ivGroup1Female.setSolidColor(
                if (holder.bindingAdapterPosition == isSelectedPostion && hasSelf) AppResourcesUtil.getColor(
                    R.color.white
                ) else AppResourcesUtil.getColor(R.color.transparent)
            )

            // The order of the branches matters. With ids "a","a", item "a" shows url1 and url2 in
            // two badges. With ids "a","b", item "a" shows url1 and item "b" shows url2, both in
            // ivFormUser, with ivToUser hidden.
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
                // Both badges are hidden here because a recycled view keeps the visibility it had
                // before.
                ivFormUser.visibility = View.GONE
                ivToUser.visibility = View.GONE
            }
            GlideUtils.loadImage(item.coverImg, ivGroup1Female)
        }
    }
}
