/*
 * Feeds a list of banner entries into a Banner carousel, where each page is a full-size,
 * center-cropped ImageView. Tapping any page opens the common image preview screen with every
 * non-null image URL from the list, unless isBan is true.
 */
package cn.calravio.usercenter.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.BannerBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import com.alibaba.android.arouter.launcher.ARouter
import com.youth.banner.adapter.BannerAdapter

class GameImageBannerAdapter(
    val datas: List<BannerBean>,
    val isBan: Boolean = false
) :
    BannerAdapter<BannerBean, GameImageBannerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(holder: BannerViewHolder, data: BannerBean, position: Int, size: Int) {
        GlideUtils.loadImageWithHolder(datas[position].image, holder.imageView, R.mipmap.ic_error_placeholder)
        holder.imageView.setOnClickListener {
            // When isBan is true the listener stays attached but returns at once, so taps do
            // nothing.
            if (isBan == true) return@setOnClickListener
            // The list is rebuilt on each tap from all entries, skipping null images, so the
            // preview gets every image in list order whichever page was tapped.
            val imgList = ArrayList<String>()
            for (item in datas){
                if (item.image != null){
                    imgList.add(item.image)
                }
            }
            ARouter.getInstance().build("/common/common_image_preview_activity")
                .withSerializable("params_image_preview_url_list", imgList)
                .navigation()
        }
    }

    /**
     * Pages are created in code with MATCH_PARENT in both directions, so each one fills the
     * banner's bounds.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP // 🔥 保持比例裁剪
        return BannerViewHolder(imageView)
    }

    class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view
    }
}
