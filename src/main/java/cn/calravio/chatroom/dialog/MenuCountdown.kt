package cn.calravio.chatroom.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.RoomMenu
import cn.calravio.common.utils.TimeUtils

import kotlinx.coroutines.delay

/** Shows the remaining cooldown every second while the dialog is started and resets the item once it runs out. */
internal suspend fun runMenuCountdown(
    dialog: RoomMoreMenuDialog,
    timeRemainingSecond: Long,
    doajishi: TextView,
    item: RoomMenu,
    menuImage: ImageView,
) {
    // The block is restarted on each return to STARTED. It recomputes from the clock, so the shown
    // time stays correct after a pause.
    dialog.repeatOnLifecycle(Lifecycle.State.STARTED) {
        while (true) {
            // timeRemainingSecond is treated as an absolute deadline in epoch milliseconds. For
            // example, now+10,000 ms gives 10.
            val theTime = timeRemainingSecond / 1000 - System.currentTimeMillis() / 1000
            // This exits once the item has already been reset after the deadline.
            if (theTime < 0 && item.time == 0L) break

            val delayTime = (timeRemainingSecond / 1000 - System.currentTimeMillis() / 1000).toInt().coerceAtLeast(0)
            val startTime: String = TimeUtils.formatDate(delayTime * 1000L, "mm:ss")
            doajishi.text = String.format("冷却 %s", startTime)
            // The reset runs once no time remains, and the loop then ends.
            if (delayTime == 0) {
                item.time = 0L
                doajishi.visibility = View.GONE
                menuImage.setImageResource(R.drawable.fangjiantuijina)
                break
            }

            delay(1000)
        }
    }
}
