package cn.calravio.chatroom.dialog

import android.widget.ImageView
import cn.calravio.chatroom.R
import cn.calravio.common.core.data.TagBean
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 标签适配器
 */
internal class LabelAdapter(list: MutableList<TagBean>, resourceId: Int) :
    BaseQuickAdapter<TagBean, BaseViewHolder>(resourceId, list) {

    /**
     * The item's tag is passed to GlideUtils as the image source, one image per row.
     */
    override fun convert(holder: BaseViewHolder, item: TagBean) {
        // The layout passed as resourceId must contain R.id.labelImage.
        val labelImage = holder.getView<ImageView>(R.id.labelImage)
        GlideUtils.loadImage(context, item.tag, labelImage)
    }
}
