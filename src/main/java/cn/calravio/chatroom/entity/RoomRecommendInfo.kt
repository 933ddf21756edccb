/*
 * Gson-mapped, parcelable room recommendation record. Its expiry check first converts expireAt to
 * milliseconds, accepting either a seconds or a milliseconds timestamp, then compares it with the
 * current time.
 */
package cn.calravio.chatroom.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RoomRecommendInfo(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("roomId")
    val roomId: String? = null,
    @SerializedName("sort")
    val sort: Int = 0,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("expireAt")
    val expireAt: Long = 0,
    @SerializedName("createTime")
    val createTime: String? = null,
    @SerializedName("updateAt")
    val updateAt: Long = 0,
) : Parcelable {
    /**
     * A zero or negative expireAt is never active; otherwise the record is active only while at
     * least one whole second remains.
     */
    fun isActive(nowMillis: Long = System.currentTimeMillis()): Boolean {
        return expireAt > 0L && remainingSeconds(nowMillis) > 0L
    }

    /**
     * Past expiries clamp to 0 and partial seconds are dropped; for example, an expiry of 10_500
     * ms with now at 1_000 gives 9.
     */
    fun remainingSeconds(nowMillis: Long = System.currentTimeMillis()): Long {
        val expireMillis = expireAt.toMillisTimestamp()
        return ((expireMillis - nowMillis).coerceAtLeast(0L) / 1000L)
    }
}

private fun Long.toMillisTimestamp(): Long {
    return when {
        // 小于 100000000000 的正数视为秒时间戳，转换为毫秒
        this in 1..99_999_999_999L -> this * 1000L

        // 其余按毫秒时间戳原样返回
        else -> this
    }
}
