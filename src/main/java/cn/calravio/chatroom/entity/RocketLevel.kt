/*
 * Tracks one rocket level and derives three things from startAt: a three-minute countdown, whether
 * that window has expired, and a level label in which 0 shows "1" and anything above 5 shows
 * "max".
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.UserInfo
import java.io.Serializable

data class RocketLevel(
    var uid: String = "",
    var level: Int = 0,
    var startAt: Long = 0,
    var upgradeAt: Long = 0,
    var exp: Int = 0,
    var num: Int = 0,
    var user: UserInfo? = null
) : Serializable {
    fun getCountDownTime(): Long {
        // The countdown is capped at 180000 ms when startAt lies ahead; a rocket started 60000 ms
        // ago gives 120000.
        val time = 1000 * 60 * 3 - (System.currentTimeMillis() - startAt)
        return if (time > 1000 * 60 *3) {
            1000 * 60 *3
        } else {
            time
        }
    }

    fun isOverTime(): Boolean {
        return System.currentTimeMillis() - (startAt + 1000 * 60 * 3) >= 0
    }

    fun getLevelLabel(): String {
        return if (level == 0) {
            "1"
        } else if (level > 5) {
            "max"
        } else {
            level.toString()
        }
    }
}
