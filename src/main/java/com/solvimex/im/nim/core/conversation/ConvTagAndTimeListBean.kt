/*
 * Flattens a server list of per-user conversation entries into maps keyed by uid: last-seen time,
 * tag and party info. Each getter walks the list on its own and returns a new map, empty when the
 * list is null or empty. A later entry for the same uid overwrites an earlier one.
 */
package com.solvimex.im.nim.core.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConvTagAndTimeListBean(
    @SerializedName("respList") var list: List<ConvTagAndTimeBean>? = null
) : Parcelable {

    fun getTimeMap(): Map<String, Long> {
        // Copies the mutable property into a local so the null check smart-casts; the other
        // getters repeat this.
        val list = list
        if (list.isNullOrEmpty()) {
            return mutableMapOf()
        }

        return mutableMapOf<String, Long>().also { map ->
            list.forEach {
                it.userInfo?.let { userInfo ->
                    val uid = userInfo.uid
                    val recentAt = userInfo.recentAt
                    // A missing recentAt is stored as 0, so the uid still gets a map entry.
                    map[uid] = recentAt ?: 0
                }
            }
        }
    }

    fun getTagInfoMap(): Map<String, TagInfo> {
        val list = list
        if (list.isNullOrEmpty()) {
            return mutableMapOf()
        }

        return mutableMapOf<String, TagInfo>().also { map ->
            list.forEach {
                val uid = it.userInfo?.uid
                val tagInfo = it.tagInfo
                // Entries without either a uid or a tag are dropped rather than stored with a
                // placeholder.
                if (uid != null && tagInfo != null) {
                    map[uid] = tagInfo
                }
            }
        }
    }

    fun getPartyMap(): Map<String, PartyInfo> {
        val list = list
        if (list.isNullOrEmpty()) {
            return mutableMapOf()
        }

        return mutableMapOf<String, PartyInfo>().also { map ->
            list.forEach {
                it.userInfo?.uid?.let { uid ->
                    it.partyInfo?.let { partyInfo ->
                        map[uid] = partyInfo
                    } ?: run {
                        // Every entry with a uid gets a party value, so absent party info becomes
                        // PartyInfo(null, 0).
                        map[uid] = PartyInfo(null, 0)
                    }
                }
            }
        }
    }
}
