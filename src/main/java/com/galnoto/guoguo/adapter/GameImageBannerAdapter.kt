/*
 * Supplies the pages of a banner, one per ActivityInfoBean. Each page is a RadiusImageView with
 * rounded corners that fills the banner and has its image loaded through GlideUtils. Tapping a
 * page whose jumpUrl is present opens the common webview route with that URL and the item's name
 * as the title.
 */
package com.galnoto.guoguo.adapter

import android.widget.ImageView
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.RadiusImageView

import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.entity.ActivityInfoBean
import com.youth.banner.adapter.BannerAdapter

/**
 * isLoadRoundImg is nullable; only true selects the loader with the error placeholder, while both
 * false and null fall through to plain loadImage.
 */
class GameImageBannerAdapter(
        datas: List<ActivityInfoBean>,
        val isLoadRoundImg: Boolean? = true
) : BannerAdapter<ActivityInfoBean, GameImageBannerAdapter.BannerViewHolder>(datas) {


    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = RadiusImageView(parent.context).apply {
            // 12dp converted to pixels. At density 3.0 this gives 36px.
            setRadius(DimensionUtils.dp2px(12))
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: ActivityInfoBean, position: Int, size: Int) {
        if (isLoadRoundImg == true) {
            GlideUtils.loadImageWithHolder180xRatioH(data.imgUrl, holder.imageView, R.mipmap.img_error_holder_large)
        } else {
            GlideUtils.loadImage(data.imgUrl, holder.imageView)
        }
        // A new listener is set on every bind, replacing the old one, so a recycled view always
        // navigates for its current item; a null or empty jumpUrl makes the tap do nothing.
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

    /**
     * The holder's root view is the image itself, so no layout is inflated.
     */
    class BannerViewHolder(var imageView: ImageView) : RecyclerView.ViewHolder(imageView)
}
