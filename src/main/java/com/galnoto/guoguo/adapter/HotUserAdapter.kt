/*
 * Shows circular images loaded from URL strings, each given a negative 4dp left margin except the
 * last displayed item. The item count starts at the list size but setItemCount can change it, and
 * positions past the list wrap around by modulo. Views come from a data-bound layout held by
 * MyViewHolder.
 */
package com.galnoto.guoguo.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHotUserImageBinding

class HotUserAdapter(val context: Context, val data: List<String>) :
    RecyclerView.Adapter<MyViewHolder>() {
    private var itemCount: Int = 0

    init {
        itemCount = data.size
    }

    override fun getItemCount(): Int {
        return itemCount
    }

    /**
     * A count above data.size repeats images, e.g. count 5 over 2 URLs binds indices 0, 1, 0, 1,
     * 0.
     */
    fun setItemCount(number:Int){
        itemCount = number
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        //设置图片
        val imgUrl = data[position % data.size]
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Both branches set margins because recycled holders keep layout params from earlier
        // positions.
        if (position == itemCount - 1) {
            lp.setMargins(0, 0, 0, 0)
        } else {
            lp.setMargins(SizeUtils.dp2px(-4f), 0, 0, 0)
        }

        val options = RequestOptions.circleCropTransform() //圆形图片
        val itemView = holder.itemView
        Glide.with(itemView.context)
            .load(imgUrl) //设置图片网址
            .apply(options) //设置圆形图片
            .into(holder.getItemHotUserImageBinding().image) //设置图片显示区域
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val inflater = LayoutInflater.from(context)
        val itemHotUserImageBinding: ItemHotUserImageBinding =
            DataBindingUtil.inflate(inflater, R.layout.item_hot_user_image, parent, false)
        return MyViewHolder(itemHotUserImageBinding)
    }
}
