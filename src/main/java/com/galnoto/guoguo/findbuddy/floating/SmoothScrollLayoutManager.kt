package com.galnoto.guoguo.findbuddy.floating

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galnoto.guoguo.findbuddy.carousellayoutmanager.PreciseSmoothScroller

/**
 * Lays the floating order cards out in one horizontal row; a smooth scroll to a card runs at the
 * slower pace of [PreciseSmoothScroller].
 */
class SmoothScrollLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        startSmoothScroll(PreciseSmoothScroller(recyclerView.context).apply { targetPosition = position })
    }
}
