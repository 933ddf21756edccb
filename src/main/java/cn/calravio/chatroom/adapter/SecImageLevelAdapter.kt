/*
 * Shows each SecImage as two images: item.image for the back view and item.num for the front, both
 * used as drawable resource IDs.
 */
package cn.calravio.chatroom.adapter

import android.widget.ImageView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.SecImage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The list is kept as a property and also passed to the base adapter as its data.
 */
class SecImageLevelAdapter(val list: MutableList<SecImage>) :
    BaseQuickAdapter<SecImage, BaseViewHolder>(R.layout.item_sec_image_lever, list) {
    public override fun convert(holder: BaseViewHolder, item: SecImage) {
        holder.getView<ImageView>(R.id.backBitmap).setImageResource(item.image)
        holder.getView<ImageView>(R.id.frontBitmap).setImageResource(item.num)
    }
}
