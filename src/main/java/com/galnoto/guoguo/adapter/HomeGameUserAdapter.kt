/*
 * Binds recommended-master entries to item layouts, painting each row's root with the background
 * drawable passed to the constructor, which defaults to a room item shape, and logging the item's
 * position on every bind.
 */
package com.galnoto.guoguo.adapter

import android.util.Log
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeGameBinding
import com.galnoto.guoguo.view.UserItemView

class HomeGameUserAdapter(private val itemBackground: Int = R.drawable.module_usercenter_shape_bg_item_room) :
    BaseQuickAdapter<MasterRecommendInfoBean, BaseDataBindingHolder<ItemHomeGameBinding>>(R.layout.item_home_game) {


    /**
     * Created lazily on first use and then shared by every row of this adapter, with source set to
     * game.
     */
    private val userItemView: UserItemView by lazy {
        UserItemView().apply {
            source = "game"
        }
    }
    private val TAG = "HomeGameUserAdapter_"

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeGameBinding>,
        item: MasterRecommendInfoBean
    ) {
        Log.i(TAG, "position=${getItemPosition(item)}")
        holder.dataBinding?.let {
            it.rootLayout.setBackgroundResource(itemBackground)

            userItemView.run {
            }
        }
    }
}
