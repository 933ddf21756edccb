/*
 * List adapter that shows each tag as an image, loading it with Glide into the labelImage view of
 * the row layout passed in.
 */
package cn.calravio.usercenter.activity

import android.widget.ImageView

import cn.calravio.chatroom.R
import cn.calravio.common.core.data.TagBean
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

internal class LabelAdapter(
    list: MutableList<TagBean?>?,
    private val activity: UserPageActivity,
    layoutResId: Int,
) : BaseQuickAdapter<TagBean?, BaseViewHolder>(layoutResId, list) {
    public override fun convert(holder: BaseViewHolder, item: TagBean?) {
        // The activity is the load context, and a null item passes a null tag as the image source.
        GlideUtils.loadImage(activity, item?.tag, holder.getView<ImageView>(R.id.labelImage))
    }
}
