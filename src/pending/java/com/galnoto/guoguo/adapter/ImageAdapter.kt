/*
 * Binds URL strings to a banner's pages, loading each as a circular-cropped image into the item's
 * ImageView through Glide. Holders come from the item_banner_image layout, with the image view
 * looked up once at creation.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galnoto.guoguo.R
import com.youth.banner.adapter.BannerAdapter

class ImageAdapter(mDatas: MutableList<String>?) :
    BannerAdapter<String, ImageAdapter.BannerViewHolder>(mDatas) {

    override fun onBindView(holder: BannerViewHolder?, data: String?, position: Int, size: Int) {
        val options = RequestOptions.circleCropTransform() //圆形图片
        val itemView = holder?.itemView
        // The holder is treated as non-null; a null holder throws here before any load starts.
        Glide.with(itemView!!.context)
            .load(data) //设置图片网址
            .apply(options) //设置圆形图片
            .into(holder!!.mImage) //设置图片显示区域
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_banner_image, parent, false)
        return BannerViewHolder(view)
    }

    class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looking the view up here avoids a findViewById on every bind.
         */
        val mImage: ImageView = itemView.findViewById(R.id.imageBanner)
    }

}
