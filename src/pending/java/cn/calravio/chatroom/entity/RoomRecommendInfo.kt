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
     * A zero or negative expireAt always counts as inactive; otherwise a whole second must remain.
     */
    fun isActive(nowMillis: Long = System.currentTimeMillis()): Boolean {
        return expireAt > 0L && remainingSeconds(nowMillis) > 0L
    }

    fun remainingSeconds(nowMillis: Long = System.currentTimeMillis()): Long {
        val expireMillis = expireAt.toMillisTimestamp()
        // A past expiry clamps to 0; division truncates, so 1999 ms left gives 1.
        return ((expireMillis - nowMillis).coerceAtLeast(0L) / 1000L)
    }
}
