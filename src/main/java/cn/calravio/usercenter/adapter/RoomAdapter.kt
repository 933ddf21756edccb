/*
 * Binds rooms in a load-more list, showing the cover, ID, name, label, hot value and an
 * overlapping row of mic user avatars. When searchKey is set, the name goes through toHtml so that
 * matches of the key are highlighted; otherwise it is set as plain text. Avatars are built as new
 * views on every bind and attached to flHeadImg after its old children are removed.
 */
package cn.calravio.usercenter.adapter

import android.graphics.drawable.AnimationDrawable
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

import de.hdodenhof.circleimageview.CircleImageView

class RoomAdapter :
    BaseQuickAdapter<RoomBean, BaseDataBindingHolder<ModuleUsercenterItemRoomBinding>>(R.layout.module_usercenter_item_room),
    LoadMoreModule {
    /**
     * This value is read during convert, so a change only shows on rows bound afterwards unless
     * the list is refreshed. A null value turns highlighting off.
     */
    var searchKey: String? = null
    private fun toHtml(key: String, content: String, tv: TextView) {
        // String.replace substitutes every case-sensitive occurrence of key, wrapping each one in
        // a font tag that Html.fromHtml renders as colored text.
        val customHtml = content.replace(key, "<font color=\"#FF525B\">$key</font>")
        tv.text = Html.fromHtml(customHtml)
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemRoomBinding>,
        item: RoomBean
    ) {
        holder.dataBinding?.let { dataBinding ->
            val url = item.cover
            GlideUtils.loadImage256x256(context, url, dataBinding.img, R.mipmap.img_error_holder)
            dataBinding.tvID.text = "ID:${item.roomId}"
            searchKey?.let {
                toHtml(it, item.name ?: "", dataBinding.tvName)
            } ?: run {
                dataBinding.tvName.text = item.name ?: ""
            }
            dataBinding.tvTag.text = item.label ?: ""
            item.hot?.let {
                dataBinding.tvHotValue.text = NumberFormatUtils.fomatNumberW(it)
            }
            // The live indicator animates only when its background is an AnimationDrawable; any
            // other background is left as it is.
            val an = dataBinding.imgLiving.background
            if (an is AnimationDrawable) {
                an.start()
            }

            val mics = item.mikeUser
            if (mics.isNullOrEmpty()) {
                dataBinding.tvAnchorName.visibility = View.INVISIBLE
                dataBinding.flHeadImg.removeAllViews()
            } else {
                dataBinding.llMic.visibility = View.VISIBLE
                dataBinding.tvAnchorName.visibility = View.VISIBLE
                // Only the first mic user's name is shown, while every mic user gets an avatar.
                dataBinding.tvAnchorName.text = mics[0].name
                dataBinding.flHeadImg.removeAllViews()
                mics.forEachIndexed { index, micUserBean ->
                    val headImg = CircleImageView(context)
                    val layoutParams = FrameLayout.LayoutParams(
                        DimensionUtils.dp2px(18), DimensionUtils.dp2px(18)
                    )
                    // The avatars are 18dp wide but spaced 14dp apart, so they overlap by 4dp.
                    // With 3 users, index 0 sits at 28dp, index 1 at 14dp and index 2 at 0.
                    layoutParams.leftMargin = DimensionUtils.dp2px(14) * (mics.size - index - 1)
                    headImg.layoutParams = layoutParams
                    headImg.borderWidth = DimensionUtils.dp2px(1)
                    headImg.borderColor = getColorResource(R.color.white_skin_1E1C36)
                    // Posting defers addView until after convert returns. The avatars attach in
                    // index order, so later ones draw over earlier ones.
                    dataBinding.flHeadImg.post {
                        dataBinding.flHeadImg.addView(headImg)
                    }
                    GlideUtils.loadCircleImage72x72(context, micUserBean.avatar, headImg)
                }
            }
        }
    }
}
