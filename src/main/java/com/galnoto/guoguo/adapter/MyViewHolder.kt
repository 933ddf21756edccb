/*
 * Keeps the item's data binding so adapters can reach its views, rooting the holder at the
 * binding's root view.
 */
package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.RecyclerView
import com.galnoto.guoguo.databinding.ItemHotUserImageBinding

class MyViewHolder(
    private val itemHotUserImageBinding: ItemHotUserImageBinding
) : RecyclerView.ViewHolder(itemHotUserImageBinding.root) {

    fun getItemHotUserImageBinding(): ItemHotUserImageBinding {
        return itemHotUserImageBinding
    }

}
