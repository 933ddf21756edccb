/*
 * Runs the action only once a view has been clicked triggerCount times in a row, with each click
 * within 300 ms of the previous one. The running count lives in the view's clickedCount, so a
 * pause resets it.
 */
package com.solvimex.im.framework.imbase.widget

import android.os.Handler
import android.os.Looper
import android.view.View

class CountableClickListener(private val triggerCount: Int, private val action: (v: View) -> Unit) : View.OnClickListener {
    private val handler = Handler(Looper.getMainLooper())
    override fun onClick(v: View) {
        // Cancels the pending reset so that consecutive clicks keep adding up.
        handler.removeCallbacksAndMessages(null)
        v.clickedCount = v.clickedCount + 1
        if (v.clickedCount == triggerCount) {
            v.clickedCount = 0
            action(v)
        } else handler.postDelayed({ v.clickedCount = 0 }, 300)
    }
}
