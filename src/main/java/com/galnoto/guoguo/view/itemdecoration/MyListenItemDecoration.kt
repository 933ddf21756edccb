/*
 * Gives each item of a LinearLayoutManager list a right gap and no left gap: 8dp after every item
 * except the last, which gets 15dp.
 */
package com.galnoto.guoguo.view.itemdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils

class MyListenItemDecoration :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Any other layout manager leaves outRect unchanged.
        if(parent.layoutManager is LinearLayoutManager){
            val position = (parent.layoutManager as LinearLayoutManager).getPosition(view)
            LogUtils.i("listen position :$position")
            // The first and middle branches set the same offsets. With a single item, position 0
            // matches first, so that item gets 8dp rather than 15dp.
            if(position == 0){
                outRect.left = SizeUtils.dp2px(0f)
                outRect.right =SizeUtils.dp2px(8f)
            }else if(position == (parent.adapter?.itemCount ?: 0) - 1){
                outRect.left = SizeUtils.dp2px(0f)
                outRect.right =SizeUtils.dp2px(15f)
            }
            else{
                outRect.left = SizeUtils.dp2px(0f)
                outRect.right =SizeUtils.dp2px(8f)
            }
        }

    }

}
