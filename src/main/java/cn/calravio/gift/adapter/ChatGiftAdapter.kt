/*
 * Shows gift groups as banner pages, each page a four-column grid of gifts driven by its own
 * GiftItemAdapter. Selection lives in the select flags of the shared GiftBean objects. A click in
 * any grid first clears every flag across all groups, then the clicked bean sets its own, so
 * selectGift finds the clicked gift.
 */
package cn.calravio.gift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.calravio.gift.R
import cn.calravio.gift.data.GiftBean
import cn.calravio.gift.data.GiftGroup
import cn.calravio.gift.databinding.ModuleGiftItemGiftGroupBinding
import com.youth.banner.adapter.BannerAdapter

class ChatGiftAdapter constructor(
    val context: Context,
    data: List<GiftGroup>
) : BannerAdapter<GiftGroup, ChatGiftAdapter.GiftGroupViewHolder>(data) {


    private fun clearSelected() {
        mDatas?.forEach {
            it.list?.forEach { bean ->
                bean.select = false
            }
        }
    }

    override fun onBindView(
        holder: GiftGroupViewHolder?,
        data: GiftGroup?,
        position: Int,
        size: Int
    ) {
        // A fresh layout manager and child adapter are made on every bind, so a recycled page
        // never keeps the previous group's list.
        val manager = GridLayoutManager(context, 4)
        val adapter = GiftItemAdapter()
        holder?.dataBinding?.let {
            it.recyclerView.layoutManager = manager
            it.recyclerView.adapter = adapter
            val animation = it.recyclerView.itemAnimator
            // Turning off change animations lets the rebind after a selection repaint cells
            // directly instead of cross-fading them.
            if (animation != null && animation is SimpleItemAnimator) {
                animation.supportsChangeAnimations = false
            }
            adapter.setList(data?.list)
        }
        adapter.setOnItemClickListener(object : GiftItemAdapter.OnItemClickListener {
            override fun onItemClickListener() {
                // This runs before the child marks the clicked bean, so only the old selection is
                // cleared; notifyDataSetChanged then rebinds the pages so other groups drop their
                // highlight.
                clearSelected()
                notifyDataSetChanged()
            }
        })
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): GiftGroupViewHolder {
        val itemView =
            LayoutInflater.from(context).inflate(R.layout.module_gift_item_gift_group, parent, false)
        return GiftGroupViewHolder(itemView)
    }
    class GiftGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        //DataBindingUtil返回的时候类型再根据自己的layout名更改
        var dataBinding = DataBindingUtil.bind<ModuleGiftItemGiftGroupBinding>(itemView)
    }

    val lists: List<GiftGroup> get() = mDatas
    /**
     * Scans groups and their items in order and returns the first bean with select set, or null
     * when nothing is selected.
     */
    val selectGift: GiftBean? get() {
        mDatas?.forEach {
            it.list?.forEach { bean ->
                if (bean.select) return bean
            }
        }
        return null
    }
}
