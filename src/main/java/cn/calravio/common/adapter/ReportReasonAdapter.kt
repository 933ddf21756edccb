/*
 * Binds each report reason to a row that shows its text and a checked or unchecked icon chosen by
 * the item's select flag.
 */
package cn.calravio.common.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.calravio.common.R
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.entity.ReasonBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ReportReasonAdapter(val list: MutableList<ReasonBean>) : BaseQuickAdapter<ReasonBean, BaseViewHolder>(
    R.layout.item_reprot_reason, list) {

    override fun convert(holder: BaseViewHolder, item: ReasonBean) {
        val selectImageView = holder.getView<ImageView>(R.id.selectImage)
        val textView = holder.getView<TextView>(R.id.text)
        // Both branches set the icon, because reused holders would otherwise keep the previous
        // row's state. The drawables go through getDrawableResource rather than being loaded
        // directly.
        if(item.select){
            selectImageView.setImageDrawable(getDrawableResource(R.mipmap.icon_item_checked_skin))
        }else{
            selectImageView.setImageDrawable(getDrawableResource(R.mipmap.icon_item_unchecked_skin))
        }
        textView.text = item.reason
    }


}
