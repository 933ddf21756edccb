/*
 * Supplies the pages of a youth Banner carousel. Each page is an image built in code rather than
 * inflated: it fills the page, is centre-cropped and has rounded corners. It loads the banner's
 * image URL with a large placeholder, and a tap passes that page's ActivityInfoBean to the click
 * lambda.
 */
package com.galnoto.guoguo.happyv2.ui

import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.RadiusImageView

import com.galnoto.guoguo.R
import com.galnoto.guoguo.entity.ActivityInfoBean
import com.youth.banner.adapter.BannerAdapter

internal class HappyBannerAdapter(
    banners: List<ActivityInfoBean>,
    private val click: (ActivityInfoBean) -> Unit,
) : BannerAdapter<ActivityInfoBean, HappyBannerAdapter.Holder>(banners) {

    /**
     * The image is the holder's whole view, so no layout file is needed; the corner radius is
     * 10dp.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder {
        val image = RadiusImageView(parent.context)
        image.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        image.setRadius(DimensionUtils.dp2px(10))
        return Holder(image)
    }

    /**
     * The click listener is set on every bind so a reused page reports the banner it now shows.
     */
    override fun onBindView(holder: Holder, data: ActivityInfoBean, position: Int, size: Int) {
        GlideUtils.loadImageWithHolder180xRatioH(
            data.imgUrl,
            holder.image,
            R.mipmap.img_error_holder_large,
        )
        holder.image.setOnClickListener { click(data) }
    }

    /**
     * Exposes the image so onBindView can load into it and attach the click.
     */
    class Holder(val image: RadiusImageView) : RecyclerView.ViewHolder(image)
}
