/*
 * Shows a banner of activity images, each a full-size rounded image view that opens its jump link
 * in the common web view page when tapped. onCreateHolder builds the view in code, so no layout
 * file is inflated. onBindView then loads the picture and wires the click for each item, and
 * BannerViewHolder only carries the image view between the two.
 */
package com.galnoto.guoguo.adapter

import android.widget.ImageView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.RadiusImageView
import cn.calravio.usercenter.data.ActivityBannerInfoBean
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.youth.banner.adapter.BannerAdapter

/**
 * isLoadRoundImg is nullable; only an explicit true picks the loader with the large error
 * placeholder, while false and null both use the plain loader.
 */
class GameImageBannerAdapterV2(datas: MutableList<ActivityBannerInfoBean>, val isLoadRoundImg: Boolean? = true) :
    BannerAdapter<ActivityBannerInfoBean, GameImageBannerAdapterV2.BannerViewHolder>(datas) {


    override fun onBindView(
        holder: BannerViewHolder,
        data: ActivityBannerInfoBean,
        position: Int,
        size: Int
    ) {

        if (isLoadRoundImg == true) {
            GlideUtils.loadImageWithHolder180xRatioH(
                data.imgUrl,
                holder.imageView,
                R.mipmap.img_error_holder_large
            )
        } else {
            GlideUtils.loadImage(data.imgUrl, holder.imageView)
        }
        // The listener is set on every bind so a recycled holder captures the current item, and an
        // item with a null or empty jumpUrl ignores taps.
        holder.imageView.setOnClickListener {

            if (!data.jumpUrl.isNullOrEmpty()) {
                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString("params_webview_url", data.jumpUrl)
                    .withString("params_web_title", data.name)
                    .navigation()
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {

        val imageView = RadiusImageView(parent.context)
        imageView.setRadius(DimensionUtils.dp2px(12))
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        );
        return BannerViewHolder(imageView)
    }

    class BannerViewHolder(view: ImageView) : RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view
    }
}
