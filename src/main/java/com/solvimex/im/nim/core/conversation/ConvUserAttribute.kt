/*
 * Holds in-memory caches of per-user conversation attributes for the whole process: tags, online
 * status worked out from last-seen times, and party info. Callers push maps in through the update
 * methods. Tag updates merge into existing entries, while party updates replace the whole map.
 * Each online-status update also stamps a monotonic refresh time, and updateEnable checks that
 * time to allow a new fetch per uid at most once every five minutes. The getters return the live
 * backing maps, not copies.
 */
package com.solvimex.im.nim.core.conversation

import android.os.SystemClock
import com.solvimex.im.framework.imbase.app.AppContext
import com.solvimex.im.framework.imbase.autotime.AutoTime
import com.solvimex.im.nim.utils.TimeUtils
import com.solvimex.im.nimlib.R

internal object ConvUserAttribute {

    /**
     * 60 * 5 * 1000 = 300000 ms. It serves as both the online threshold and the refresh throttle.
     */
    private const val UPDATE_PERIOD: Long = 60 * 5 * 1000

    class OnlineStatus {
        var uid: String? = ""

        var status: Status = Status.Offline

        var roomId: String? = ""

        var lastOnlineTime: Long = 0

        var redName: String? = ""

        enum class Status {
            Online,
            Offline;
        }

        /**
         * Takes the time since lastOnlineTime on AutoTime's clock and formats it with TimeUtils as
         * a relative duration.
         */
        fun formatOfflineDuration(): String {
            return TimeUtils.formatRelativeTime(
                AutoTime.currentTimeMillis() - lastOnlineTime
            )
        }

        fun formatOnlineStatus(): String {
            return when (status) {
                Status.Online -> AppContext.getContext()
                    .getString(R.string.message_conversation_user_online)
                Status.Offline -> {
                    // A lastOnlineTime of 0 is the default and means no known time, so such
                    // offline users show an empty string.
                    if (lastOnlineTime != 0L) {
                        AppContext.getContext().getString(
                            R.string.message_conversation_user_offline, formatOfflineDuration()
                        )
                    } else {
                        ""
                    }
                }
            }
        }

        companion object {
            fun fromLastOnlineTime(
                lastOnlineTime: Long
            ): OnlineStatus {
                return OnlineStatus().apply {
                    val curr = AutoTime.currentTimeMillis()
                    this.lastOnlineTime = lastOnlineTime
                    // At 299000 ms since last seen the user is Online, and at 301000 ms the user
                    // is Offline. A future timestamp gives a negative difference, which also
                    // counts as Online.
                    status = if (curr - lastOnlineTime <= UPDATE_PERIOD) {
                        Status.Online
                    } else {
                        Status.Offline
                    }
                }
            }
        }
    }

    private val convUserTagMap = mutableMapOf<String, TagInfo>()

    fun getTagMap(): Map<String, TagInfo> {
        return convUserTagMap
    }

    fun getTagInfo(uid:String): TagInfo? {
        return convUserTagMap[uid]
    }

    fun updateConvTag(tagMap: Map<String, TagInfo>) {
        // Uids absent from tagMap keep their old tags.
        convUserTagMap.putAll(tagMap)
    }

    private val onlineStatusMap = mutableMapOf<String, OnlineStatus>()

    fun getOnlineMap(): Map<String, OnlineStatus> {
        return onlineStatusMap
    }

    fun getOnlineStatus(uid: String): OnlineStatus? {
        return onlineStatusMap[uid]
    }

    fun updateOnlineStatus(timeMap: Map<String, Long>) {
        timeMap.forEach {
            // Replaces the whole status object and records the refresh time that updateEnable
            // later measures against.
            onlineStatusMap[it.key] = OnlineStatus.fromLastOnlineTime(it.value)
            refreshUpdateTime(it.key)
        }
    }

    private fun calculateUpdatePeriod(lastUpdateTime: Long): Long {
        // elapsedRealtime is monotonic, so this interval ignores wall-clock changes, unlike the
        // AutoTime-based online check.
        return SystemClock.elapsedRealtime() - lastUpdateTime
    }

    private val lastUpdateTimeMap = mutableMapOf<String, Long>()

    fun updateEnable(
        uid: String
    ): Boolean {
        // A uid never refreshed through updateOnlineStatus is always eligible.
        val lastUpdateTime = lastUpdateTimeMap[uid] ?: return true

        val period = calculateUpdatePeriod(
            lastUpdateTime
        )

        // The comparison is strict, so exactly 300000 ms after the last refresh is still
        // throttled.
        return period > UPDATE_PERIOD
    }

    private fun refreshUpdateTime(uid: String) {
        lastUpdateTimeMap[uid] = SystemClock.elapsedRealtime()
    }

    var partyStatusMap:Map<String, PartyInfo> = mutableMapOf()

    fun getPartyInfoStatus(uid: String): PartyInfo? {
        return partyStatusMap[uid]
    }

    fun updatePartyInfoStatus(partyMap: Map<String, PartyInfo>) {
        // Uids missing from partyMap lose their previous party info. Copying keeps later changes
        // to the caller's map out of the stored one.
        partyStatusMap = partyMap.toMutableMap()
    }
}
