/*
 * Holds nullable follow, block and fan flags defaulting to false, and a remark defaulting to an
 * empty string.
 */
package cn.calravio.common.core.data

data class FollowStausBean(
    var follow: Boolean? = false,//关注
    val block: Boolean? = false,//拉黑
    val fans: Boolean? = false,
    val remark: String? = ""//备注
)
