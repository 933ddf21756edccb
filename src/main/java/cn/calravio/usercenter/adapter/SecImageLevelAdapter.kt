/*
 * Binds each SecImage to two ImageViews, using image as the resource id for the back view and num
 * as the resource id for the front view.
 */
package cn.calravio.usercenter.adapter

import android.widget.ImageView

import cn.calravio.chatroom.entity.SecImage
import cn.calravio.usercenter.R

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SecImageLevelAdapter(val list: MutableList<SecImage>) :
    BaseQuickAdapter<SecImage, BaseViewHolder>(R.layout.module_usercenter_item_sec_image_lever, list) {

    override fun convert(holder: BaseViewHolder, item: SecImage) {
        val backBitmap = holder.getView<ImageView>(R.id.backBitmap)
        backBitmap.setImageResource(item.image)
        val frontBitmap = holder.getView<ImageView>(R.id.frontBitmap)
        frontBitmap.setImageResource(item.num)
    }
}
