/*
 * Shows attached report images as rounded thumbnails, each with a close button. A tap on the close
 * button passes the item and its position to an optional listener, which is left to handle
 * removal.
 */
package cn.calravio.common.adapter

import android.content.Context
import android.widget.ImageView

import cn.calravio.common.R
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class ReportReasonImageAdapter(val list: MutableList<String?>) : BaseQuickAdapter<String?, BaseViewHolder>(
    R.layout.item_reprot_reason_image, list) {

    /**
     * When this is null, close taps do nothing.
     */
    var onCloseClickListener: OnCloseClickListener? = null

    override fun convert(holder: BaseViewHolder, item: String?) {
        val imageView = holder.getView<ImageView>(R.id.addImage)
        val closeImageView = holder.getView<ImageView>(R.id.btnClose)
        val context: Context = imageView.context
        // 加载圆角图片
        GlideUtils.loadRoundImage(context, item ?: "", 10, imageView)
        // 点击事件
        closeImageView.setOnClickListener {
            // layoutPosition is read at click time, so it reflects where the row is after earlier
            // removals.
            onCloseClickListener?.onCloseClick(item, holder.layoutPosition)
        }
    }

    /**
     * 点击移除照片回调
     */
    interface OnCloseClickListener {
        fun onCloseClick(item: String?, layoutPosition: Int)
    }
}
