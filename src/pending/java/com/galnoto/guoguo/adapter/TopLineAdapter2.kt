/*
 * Binds each banner page by setting up two inner lists that lay out horizontally but refuse
 * horizontal scrolling, each showing three entries. Each entry's top image is chosen by its
 * position. The first list gets its adapter inside a post that runs after layout, while the second
 * gets its adapter during the bind itself. Every bind creates new layout managers and adapters,
 * replacing whatever the holder's lists held before.
 */
package com.galnoto.guoguo.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.blankj.utilcode.util.ResourceUtils
import com.galnoto.guoguo.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class TopLineAdapter2(
    mDatas: List<String>?
) : BannerAdapter<String, TopLineAdapter2.TopLineHolder>(mDatas) {
    override fun onBindView(holder: TopLineHolder?, data: String?, position: Int, size: Int) {
        // With horizontal scrolling disabled, the inner list does not consume horizontal drags.
        val layoutManager1 = object : LinearLayoutManager(holder?.itemView?.context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        // HORIZONTAL puts the three entries in one row; since canScrollHorizontally returns false,
        // entries past the list's width can't be dragged into view.
        layoutManager1.orientation = RecyclerView.HORIZONTAL

        // A second instance is needed because a RecyclerView LayoutManager can be attached to only
        // one RecyclerView at a time.
        val layoutManager2 = object : LinearLayoutManager(holder?.itemView?.context) {
            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        layoutManager2.orientation = RecyclerView.HORIZONTAL

        holder?.recyclerView1?.layoutManager = layoutManager1
        holder?.recyclerView2?.layoutManager = layoutManager2
        // The adapter is set after layout, once the list has a width. The second list below gets
        // its adapter right away.
        holder?.recyclerView1?.post {
            val width = holder?.recyclerView1?.width
            // The three empty strings only fix the item count at three; convert reads the holder's
            // position, not the item.
            holder?.recyclerView1?.adapter =
                object : BaseQuickAdapter<String, BaseViewHolder>(
                    R.layout.item_meili_caifu_bang,
                    mutableListOf("", "", "")
                ) {
                    override fun convert(holder: BaseViewHolder, item: String?) {
                        // layoutPosition is 0 to 2 here, so adding 1 gives the two-digit suffixes
                        // 01 to 03.
                        val position = holder.layoutPosition
                        val textView2 = holder.getView<ImageView>(R.id.imageTop)
                        val jianbian = holder.getView<ImageView>(R.id.image)
                        val rootView = holder.getView<ConstraintLayout>(R.id.rootView)
                        // The name comes from the 1-based position: slot 0 gives ic_huangguang_01
                        // and slot 2 gives ic_huangguang_03.
                        textView2.setImageResource(ResourceUtils.getDrawableIdByName("ic_huangguang_0${position + 1}"))
                    }

                }
        }
        // Attached at once, so this list can fill on its first layout pass while the first list
        // waits for its post to run.
        holder?.recyclerView2?.adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.item_meili_caifu_bang,
                mutableListOf("", "", "")
            ) {
                override fun convert(holder: BaseViewHolder, item: String?) {
                    val position = holder.layoutPosition
                    val textView2 = holder.getView<ImageView>(R.id.imageTop)
                    textView2.setImageResource(ResourceUtils.getDrawableIdByName("ic_huangguang_0${position + 1}"))
                }

            }
    }

    /**
     * These are nullable, so if a layout lacks either id, the safe calls in onBindView skip that
     * list.
     */
    class TopLineHolder(view: View) : RecyclerView.ViewHolder(view) {
        var recyclerView1: RecyclerView? = view.findViewById(R.id.recyclerView1)
        var recyclerView2: RecyclerView? = view.findViewById(R.id.recyclerView2)
    }

    /**
     * The page is inflated from top_line_item3 against the banner's parent, and the holder then
     * looks up both lists in it.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TopLineHolder {
        return TopLineHolder(BannerUtils.getView(parent, R.layout.top_line_item3))
    }
}
