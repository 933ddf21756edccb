/*
 * Serializable page of find-buddy orders plus a last-page flag and a page tag.
 */
package cn.calravio.common.bean

import java.io.Serializable

data class FindBuddyOrderToMeBean(
    val orderL: List<FindBuddyOrder>? = null,
    val isLastPag: Boolean? = false,
    val pageTag: String? = ""
) : Serializable
