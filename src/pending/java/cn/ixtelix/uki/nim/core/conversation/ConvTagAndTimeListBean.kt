/*
 * Wraps a list of per-user conversation records, read from the JSON key "respList", and turns it
 * into maps keyed by user uid for party info, tag info and a recent timestamp. Each getter walks
 * the list once and skips entries that have no userInfo. A later entry with the same uid
 * overwrites an earlier one. A null or empty list gives an empty map.
 */
package cn.ixtelix.uki.nim.core.conversation

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConvTagAndTimeListBean(
    @SerializedName("respList")
    var list: List<ConvTagAndTimeBean>? = null
) : Parcelable {

    /**
     * UserInfo:partyInfo
     * */
    fun getPartyMap(): Map<String, PartyInfo> {
        list?.let {
            if (it.isEmpty()) {
                return mutableMapOf<String, PartyInfo>()
            }
            val map = mutableMapOf<String, PartyInfo>()
            it.forEach { bean ->
                bean.userInfo?.let { u ->
                    u.uid?.let { uid ->
                        bean.partyInfo?.let { p ->
                            map[uid] = p
                        } ?: kotlin.run {
                            // A user with a uid but no partyInfo still gets an entry,
                            // PartyInfo(null, 0), so a lookup by any listed uid finds a value.
                            map[uid] = PartyInfo(null, 0)
                        }
                    }
                }
            }
            return map
        }
        return mutableMapOf<String, PartyInfo>()
    }

    /**
     * UserInfo:tagInfo
     * */
    fun getTagInfoMap(): Map<String, TagInfo> {
        list?.let {
            if (it.isEmpty()) {
                return mutableMapOf<String, TagInfo>()
            }
            val map = mutableMapOf<String, TagInfo>()
            // Unlike getPartyMap, a user without tagInfo gets no entry, so callers may get null
            // for a listed uid.
            it.forEach { bean ->
                bean.userInfo?.let { u ->
                    u.uid?.let { uid ->
                        bean.tagInfo?.let { p ->
                            map[uid] = p
                        }
                    }
                }
            }
            return map
        }
        return mutableMapOf<String, TagInfo>()
    }

    /**
     * A missing recentAt is stored as 0L, so that user sorts as oldest in any time ordering built
     * on this map.
     */
    fun getTimeMap(): Map<String, Long> {
        list?.let {
            if (it.isEmpty()) {
                return mutableMapOf<String, Long>()
            }
            val map = mutableMapOf<String, Long>()
            it.forEach { bean ->
                bean.userInfo?.let { u ->
                    map[u.uid] = u.recentAt ?: 0L
                }
            }
            return map
        }
        return mutableMapOf<String, Long>()
    }
}
