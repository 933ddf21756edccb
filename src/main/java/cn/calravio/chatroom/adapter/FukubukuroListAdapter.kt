/*
 * Renders the fukubukuro ranking list, where each row's look depends on its position in the data.
 * The first three rows get a medal image, a hat and a colored avatar border. Later rows show a
 * 1-based rank number, an invisible hat and no border. Every row then shows a masked nickname and
 * a horizontal nested list of its detail items, drawn by the inner FukubukuroRecordChildAdapter as
 * a cover image and a quantity. A fresh child adapter and layout manager are created on each bind
 * and filled with item.detail.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChatroomDialogFukubukuroListChildBinding
import cn.calravio.chatroom.databinding.ModuleChatroomItemDialogFukubukuroDetailBinding
import cn.calravio.chatroom.entity.FukubukuroListBean
import cn.calravio.chatroom.entity.TipsBagItem
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class FukubukuroListAdapter :
    BaseQuickAdapter<FukubukuroListBean, BaseDataBindingHolder<ModuleChatroomDialogFukubukuroListChildBinding>>(
        R.layout.module_chatroom_dialog_fukubukuro_list_child
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleChatroomDialogFukubukuroListChildBinding>,
        item: FukubukuroListBean
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // The rank comes from the item's position in the adapter data, so the order of that
            // list defines the ranking.
            val itemPosition = getItemPosition(item)
            // Holders are recycled across ranks, so each branch sets the visibility of both rank
            // views and the hat, and the avatar border width. Otherwise a reused view could keep a
            // medal or border from an earlier rank.
            when (itemPosition) {
                0 -> {
                    dataBinding.rankingNumberImage.visibility = View.VISIBLE
                    dataBinding.rankingNumberText.visibility = View.GONE
                    dataBinding.rankingNumberImage.setImageResource(R.mipmap.module_chatroom_icon_fukubukuro_no1)
                    dataBinding.hatImage.setImageResource(R.mipmap.module_chatroom_img_fukubukuro_no1)
                    dataBinding.hatImage.visibility = View.VISIBLE
                    // Each of the top three ranks has its own border color, drawn 1dp wide.
                    dataBinding.imgAvatar.setBorderColor(Color.parseColor("#FFD872"))
                    dataBinding.imgAvatar.setBorderWidth(DimensionUtils.dp2px(1))
                }

                1 -> {
                    dataBinding.rankingNumberImage.visibility = View.VISIBLE
                    dataBinding.rankingNumberText.visibility = View.GONE
                    dataBinding.rankingNumberImage.setImageResource(R.mipmap.module_chatroom_icon_fukubukuro_no2)
                    dataBinding.hatImage.visibility = View.VISIBLE
                    dataBinding.hatImage.setImageResource(R.mipmap.module_chatroom_img_fukubukuro_no2)
                    dataBinding.imgAvatar.setBorderColor(Color.parseColor("#BDCEDC"))
                    dataBinding.imgAvatar.setBorderWidth(DimensionUtils.dp2px(1))
                }

                2 -> {
                    dataBinding.rankingNumberImage.visibility = View.VISIBLE
                    dataBinding.rankingNumberText.visibility = View.GONE
                    dataBinding.rankingNumberImage.setImageResource(R.mipmap.module_chatroom_icon_fukubukuro_no3)
                    dataBinding.hatImage.visibility = View.VISIBLE
                    dataBinding.hatImage.setImageResource(R.mipmap.module_chatroom_img_fukubukuro_no3)
                    dataBinding.imgAvatar.setBorderColor(Color.parseColor("#DCB699"))
                    dataBinding.imgAvatar.setBorderWidth(DimensionUtils.dp2px(1))
                }

                else -> {
                    dataBinding.rankingNumberImage.visibility = View.GONE
                    dataBinding.rankingNumberText.visibility = View.VISIBLE
                    // Position 3 shows "4".
                    dataBinding.rankingNumberText.text = (itemPosition + 1).toString()
                    // INVISIBLE keeps the hat's layout space, so numbered rows stay aligned with
                    // the medal rows.
                    dataBinding.hatImage.visibility = View.INVISIBLE
                    dataBinding.imgAvatar.setBorderWidth(DimensionUtils.dp2px(0))
                }
            }
            GlideUtils.loadCircleImage96x96(
                context,
                item.avatar,
                dataBinding.imgAvatar
            )

            // The nickname is masked to its first one or two characters followed by "***". For
            // example, "A" becomes "A***" and "Alice" becomes "Al***", while an empty name is
            // shown unchanged.
            val nickName = item.name.toString()
            val length = nickName.length
            if (length == 1) {
                val subName = nickName.subSequence(0, 1)
                dataBinding.nickNameText.text = String.format("%s***", subName)
            } else if (length > 1) {
                val subName = nickName.subSequence(0, 2)
                dataBinding.nickNameText.text = String.format("%s***", subName)
            } else {
                dataBinding.nickNameText.setText(nickName)
            }

            //详情
            val fukubukuroRecordChildAdapter = FukubukuroRecordChildAdapter()
            // A new adapter and horizontal layout manager are attached on every bind, so a
            // recycled holder never shows the previous row's details.
            dataBinding.recyclerView.layoutManager = LinearLayoutManager(context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            dataBinding.recyclerView.adapter = fukubukuroRecordChildAdapter
            // setList replaces the child list's data with this row's detail entries.
            fukubukuroRecordChildAdapter.setList(item.detail)
        }
    }

    /**
     * Binds one detail entry of a ranking row: its cover image and its quantity.
     */
    inner class FukubukuroRecordChildAdapter :
        BaseQuickAdapter<TipsBagItem, BaseDataBindingHolder<ModuleChatroomItemDialogFukubukuroDetailBinding>>(
            R.layout.module_chatroom_item_dialog_fukubukuro_detail
        ) {

        override fun convert(
            holder: BaseDataBindingHolder<ModuleChatroomItemDialogFukubukuroDetailBinding>,
            item: TipsBagItem
        ) {
            val dataBinding = holder.dataBinding
            if (dataBinding != null) {
                GlideUtils.loadImage(context, item.coverUrl, dataBinding.img)
                // For example, num 5 is shown as "x5".
                dataBinding.contentText.text = String.format("x%s", item.num.toString())
            }
        }
    }
}
