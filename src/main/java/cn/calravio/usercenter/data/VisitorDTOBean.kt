/*
 * Wraps a nullable, mutable list of visitor records, defaulting to null.
 */
package cn.calravio.usercenter.data

data class VisitorDTOBean constructor(
        val visitors: MutableList<VisitorInfoBean>? = null
)
