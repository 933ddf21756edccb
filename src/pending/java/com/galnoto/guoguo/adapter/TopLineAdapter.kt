/*
 * A banner adapter whose pages each show a round head image and a horizontal scroll view that
 * scrolls on its own when its content is wider than the view. Binding loads the image, stores the
 * scroll view by position and starts a ScrollTask on a main-thread handler. A payload of
 * "onPageSelectedScroll" moves the view back to the left and starts a new task. Older tasks stop
 * reposting once a newer task replaces them in scrollTask.
 */
package com.galnoto.guoguo.adapter

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import cn.calravio.common.utils.GlideUtils

import com.galnoto.guoguo.R
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils

class TopLineAdapter(
    mDatas: List<String>?,
 val block:()->Unit
) : BannerAdapter<String, TopLineAdapter.TopLineHolder>(mDatas) {
    /**
     * Maps each banner position to its scroll view for scroll(position); binding the same position
     * again overwrites the entry.
     */
    private var scrollViewList: SparseArray<HorizontalScrollView> = SparseArray()
    val h = Handler(Looper.getMainLooper())
    var scrollTask: ScrollTask? = null
    override fun onBindView(holder: TopLineHolder?, data: String?, position: Int, size: Int) {
        GlideUtils.loadCircleImage(
            holder!!.itemView.context,
            data,
            holder.headImage
        )
            scrollViewList.put(position, holder.scroll)
            holder.arrowRight.setOnClickListener {
                // Each tap on the arrow nudges the content one pixel to the right.
                holder.scroll.smoothScrollBy(1, 0)
            }
            // Posting waits until layout has run, so both widths are measured. For example,
            // content 500 wide in a view 300 wide gives scrollW 200, about 100 ticks of 2 pixels
            // before the jump back.
            holder.scroll.post {
                val weith = holder.scroll.width
                val scrollWith = holder.scroll.getChildAt(0).measuredWidth
                val scrollW = scrollWith - weith
                if (scrollW > 0) {
                    // Replacing scrollTask makes the task from the previous bind stop after its
                    // next run.
                    scrollTask = ScrollTask(this@TopLineAdapter, holder.scroll, 2, scrollW)
                    h.postDelayed(scrollTask!!, 10)
                }
            }

    }

    override fun onBindViewHolder(
        holder: TopLineHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        payloads.forEach {

            // Payloads are compared by their toString value, and any other payload is ignored.
            if ("onPageSelectedScroll".equals(it.toString())) {
                holder.scroll.fullScroll(HorizontalScrollView.FOCUS_LEFT)
                holder.scrollContainer.post {
                    val weith = holder.scroll.width
                    // This uses the container's width with no positive check, so when scrollW is
                    // zero or less every run jumps to the start and reposts.
                    val scrollWith = holder.scrollContainer.width
                    val scrollW = scrollWith -  weith
                    scrollTask = ScrollTask(this@TopLineAdapter, holder.scroll, 2, scrollW)
                    h.postDelayed(scrollTask!!, 10)
                }
            }
        }

    }

    // Scrolls step by step and jumps back to the start once scrollW is reached.
    inner class ScrollTask(
        val adapter: TopLineAdapter,
        private val scroll: HorizontalScrollView,
        private val scrollX: Int,
        private val scrollW: Int
    ) : Runnable {
        var s = 0
        override fun run() {
            if (s >= scrollW) {
                s = 0
                scroll.scrollTo(0, 0)
            } else {
                // s always grows by 2, whatever scrollX the task was given.
                s += 2
                scroll.smoothScrollBy(scrollX, 0)
            }
            // Reposts itself only while it is the task the adapter holds, so a task created by a
            // later bind takes over the loop.
            if (adapter.scrollTask === this) adapter.h.postDelayed(this, 10)
        }
    }

    class TopLineHolder(view: View) : RecyclerView.ViewHolder(view) {
        var scrollContainer: ConstraintLayout =view.findViewById(R.id.scrollContainer)
        var arrowRight: ImageView = view.findViewById(R.id.arrowRight)
        var scroll: HorizontalScrollView = view.findViewById(R.id.scroll)
        var headImage: ImageView = view.findViewById(R.id.headImage)
        var broadcastText: TextView = view.findViewById(R.id.broadcastText)
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TopLineHolder {
        return TopLineHolder(BannerUtils.getView(parent, R.layout.top_line_item2))
    }

    /**
     * Returns the scroll view that onBindView last stored for this position.
     */
    fun scroll(position: Int): HorizontalScrollView {
        val scrollView = scrollViewList.get(position)
        return scrollView
    }
}
