package com.galnoto.guoguo.fragment

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Pauses image loads while the list moves and resumes them once it settles.
 */
internal class ScrollListener : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(recyclerView).resumeRequests()
        } else {
            Glide.with(recyclerView).pauseRequests()
        }
    }
}
