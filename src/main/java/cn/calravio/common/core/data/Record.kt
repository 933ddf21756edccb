/*
 * Maps a Gson record with nullable fields and decides whether it has expired against the current
 * clock.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Record(
	@SerializedName("expireAt") val expireAt: Long?,
	@SerializedName("guiZuId") val guiZuId: String?,
	@SerializedName("id") val id: String?,
	@SerializedName("level") val level: Int?,
	@SerializedName("uid") val uid: String?,
	@SerializedName("updateAt") val updateAt: Long?,
	@SerializedName("danmuCount") var danmuCount: String?,
	@SerializedName("mysteriousPerson") val mysteriousPerson: Boolean?,  //神秘人
	@SerializedName("onlineInvisible") val onlineInvisible: Boolean?,  //隐身在线人数
	@SerializedName("rankInvisible") val rankInvisible: Boolean?,  //隐身排行榜
) : Serializable {
	fun isExpire(): Boolean {
		// Null or zero expireAt counts as expired.
		if ((expireAt ?: 0) == 0L) {
			return true
		}
		// Compares in epoch seconds; now 1000 with expireAt 1000 is not yet expired, 1001 is.
		return System.currentTimeMillis() / 1000 - (expireAt ?: 0) > 0
	}
}
