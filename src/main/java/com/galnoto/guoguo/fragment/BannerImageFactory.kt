/*
 * Builds one center-cropped ImageView per BannerBean for the fragment's banner. The image loads
 * after layout, and a tap opens a full-screen preview of every banner image, starting at the
 * pager's current item.
 */
package com.galnoto.guoguo.fragment

import android.content.Context
import android.widget.ImageView
import cn.calravio.common.core.data.BannerBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.launcher.ARouter

internal class BannerImageFactory(
    private val bannerContext: Context,
    private val fragment: MineFragment
) : (BannerBean) -> ImageView {
    override fun invoke(datas: BannerBean): ImageView {
        val imageView = ImageView(bannerContext)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Loading waits for the view's message queue and is skipped if the view has been detached
        // by then.
        imageView.post {
            if (imageView.isAttachedToWindow) {
                GlideUtils.loadImage(imageView.context, datas.image, imageView)
            }
        }

        imageView.setOnClickListener {
            // Taps are ignored once the fragment is detached, its binding is cleared, or the user
            // is banned.
            if (fragment.isAdded && fragment.binding !== null) {
                if (UserUtils.userInfo.isBan == true) {
                    return@setOnClickListener
                }
                val imagelist = ArrayList<String>()
                // Beans with a null image are skipped, so this list can be shorter than
                // fragment.data.
                fragment.data.forEach { bannerBean ->
                    bannerBean.image?.let { image -> imagelist.add(image) }
                }
                var position = 0
                fragment.binding?.bannerPager?.apply {
                    position = getActualPosition()
                }
                ARouter.getInstance().build("/common/common_image_preview_activity")
                    .withSerializable("params_image_preview_position", position)
                    .withSerializable("params_image_preview_url_list", imagelist).navigation()
            }
        }

        return imageView
    }
}
