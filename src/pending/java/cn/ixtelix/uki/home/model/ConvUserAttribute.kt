/*
 * Per-uid in-memory cache of extras shown on conversation cards: tags, online status and party
 * info. updateOnlineStatus turns each last-online timestamp into an OnlineStatus and stamps when
 * that uid was refreshed; updateEnable reads that stamp to allow at most one refresh per five
 * minutes per uid. Tags are merged in, while party info is replaced wholesale. The maps are plain
 * mutable maps with no synchronization here.
 */
package cn.ixtelix.uki.home.model

import android.os.SystemClock
import cn.ixtelix.uki.framework.ukibase.app.AppContext
import cn.ixtelix.uki.framework.ukibase.autotime.AutoTime
import cn.ixtelix.uki.nim.core.conversation.PartyInfo
import cn.ixtelix.uki.nim.core.conversation.TagInfo
import cn.ixtelix.uki.nim.utils.TimeUtils
import cn.ixtelix.uki.nimlib.R

/**
 * 每个卡片上的小标签。
 *                    +--------------------+
 * -----------        |                    |
 * | Name ON  |       | User's picture     |
 * -----------        |                    |
 * Name's able to...  |                    |
 * Here for...        +--------------------+
 * 记录会话上的会话额外信息
 */
object ConvUserAttribute {

    private val convUserTagMap = mutableMapOf<String, TagInfo>()
    private val onlineStatusMap = mutableMapOf<String, ConvUserAttribute.OnlineStatus>()
    // 缓存每次更新时间
    private val lastUpdateTimeMap = mutableMapOf<String, Long>()

    var partyStatusMap = mutableMapOf<String, PartyInfo>()
    /**
     * 300000 ms, used both as the online window and the refresh throttle.
     */
    private const val UPDATE_PERIOD = 60 * 5 * 1000L

    /**
     * Returns the live mutable map, not a copy.
     */
    val onlineMap
        get() = onlineStatusMap

    val tagMap
        get() = convUserTagMap

    class OnlineStatus {
        var lastOnlineTime: Long = 0
        var status: Status = Status.Offline
        var roomId: String? = ""

        companion object {
            fun fromLastOnlineTime(lastOnlineTime: Long): OnlineStatus {
                val onlineStatus = ConvUserAttribute.OnlineStatus()
                onlineStatus.lastOnlineTime = lastOnlineTime
                // Online when last seen within five minutes: now 1000000, last 800000 gives 200000
                // ≤ 300000, so Online; a timestamp ahead of now also counts as Online.
                onlineStatus.status = if (AutoTime.currentTimeMillis() - lastOnlineTime <= UPDATE_PERIOD) Status.Online else Status.Offline
                return onlineStatus
            }
        }

        enum class Status {
            Online,
            Offline
        }


        /**
         * 展示格式化后的离线时间
         */
        fun formatOfflineDuration(): String {
            val duration = TimeUtils.a(AutoTime.currentTimeMillis() - lastOnlineTime)

            return duration
        }

        // 展示在线状态以及离线时间
        fun formatOnlineStatus(): String {
            return when (status) {
                Status.Online -> AppContext.c().getString(R.string.message_conversation_user_online)
                Status.Offline -> {
                    // Zero means no known last-online time, so nothing is shown.
                    if (lastOnlineTime != 0L) {
                        AppContext.c().getString(R.string.message_conversation_user_offline, formatOfflineDuration())
                    } else {
                        ""
                    }
                }
            }
        }
    }

    fun getOnlineStatus(uid: String): OnlineStatus? {
        return onlineStatusMap[uid]
    }
    fun getPartyInfoStatus(uid: String): PartyInfo? {
        return partyStatusMap[uid]
    }

    fun getTagInfo(uid: String): TagInfo? {
        return convUserTagMap[uid]
    }

    fun updateConvTag(tagMap: Map<String, TagInfo>) {
        // Overwrites entries for uids in tagMap and keeps all others.
        convUserTagMap.putAll(tagMap)
    }

    private fun calculateUpdatePeriod(lastUpdateTime: Long): Long {
        // elapsedRealtime is monotonic and ignores wall-clock changes, so stored stamps must come
        // from refreshUpdateTime on the same clock.
        return SystemClock.elapsedRealtime() - lastUpdateTime
    }

    private fun refreshUpdateTime(uid: String) {
        lastUpdateTimeMap[uid] = SystemClock.elapsedRealtime()
    }

    fun updateEnable(uid: String): Boolean {
        // A uid never refreshed may update; otherwise only once strictly more than five minutes
        // have passed.
        return calculateUpdatePeriod(lastUpdateTimeMap[uid] ?: return true) > UPDATE_PERIOD
    }

    fun updateOnlineStatus(timeMap: Map<String, Long>) {
        timeMap.forEach {
            onlineStatusMap[it.key] = ConvUserAttribute.OnlineStatus.fromLastOnlineTime(it.value)
            refreshUpdateTime(it.key)
        }

    }
    fun updatePartyInfoStatus(partyMap: Map<String, PartyInfo>) {
        // Uids absent from partyMap lose their party info; copying means later changes to the
        // caller's map are not seen here.
        partyStatusMap = partyMap.toMutableMap()
    }
}
