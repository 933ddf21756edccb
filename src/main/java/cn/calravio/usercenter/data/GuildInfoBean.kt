/*
 * Describes one guild, with defaults on every field so it can be built from partial data; it is
 * Serializable, and hasFakeId compares its two identifiers.
 */
package cn.calravio.usercenter.data

import android.text.TextUtils
import cn.calravio.common.utils.AppStringUtils
import java.io.Serializable

/**
 * The var fields, such as name, avatar and isSigned, can be changed after creation.
 */
data class GuildInfoBean(
    val id: String = "",
    val fakeId: String? = "",
    var name: String? = null,
    val level: Int = 0,
    var avatar: String? = "",
    var listBg: String? = "",
    var brief: String? = "",
    val countMember: Int = 0,
    val countRoom: Int = 0,
    val isCertified: Boolean? = false,
    val master: String? = "",
    val status: String? = null,
    val updateTime: Long? = 0,
    val createTime: Long? = 0,
    var isSigned: Boolean? = false,//用于标记条目是否签约
    var applyCondition: ApplyConditionBean? = null,
    var position: String? = "",
) : Serializable {
    /** 判断是否有与 id 不同的 fakeId */
    fun hasFakeId(): Boolean {
        // Gives true only when fakeId is non-empty and differs from id, so a null or empty fakeId
        // gives false.
        return !TextUtils.isEmpty(fakeId) && !AppStringUtils.equals(fakeId, id)
    }
}
