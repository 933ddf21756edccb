/*
 * Wraps RecyclerView adapter notifications so they do not run during a layout pass or at an
 * out-of-range position, and logs any exception instead of throwing it.
 */
package cn.calravio.common.utils

import android.util.Log

import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {

    fun safeNotifyDataChanged(recyclerView: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if (recyclerView == null || adapter == null) return

        // RecyclerView throws if the adapter is notified while it computes layout, so the call is
        // posted to run after the current pass.
        if (recyclerView.isComputingLayout) {
            recyclerView.post {
                try {
                    adapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                    Log.e("RecyclerViewUtils", "safeNotifyDataChanged crash: ${e.message}")
                }
            }
        } else {
            try {
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("RecyclerViewUtils", "safeNotifyDataChanged crash: ${e.message}")
            }
        }
    }

    /**
     * 安全地通知 RecyclerView item 发生了变化
     *
     * @param adapter RecyclerView 的适配器对象
     * @param position 需要更新的位置
     */
    fun safeNotifyItemChanged(adapter: RecyclerView.Adapter<*>?, position: Int) {
        try {
            // Positions outside 0 until itemCount are skipped; with 5 items, position 5 or -1 does
            // nothing.
            if (adapter != null && position >= 0 && position < adapter.itemCount) {
                adapter.notifyItemChanged(position)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("RecyclerViewUtils", "safeNotifyItemChanged crash: ${e.message}")
        }
    }
}
