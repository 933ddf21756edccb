/*
 * Wraps a list of decoration entries; the list has no default value.
 */
package cn.calravio.usercenter.data

data class DecorationInfoDTO(
    val list: List<DecorationInfoBean>
)
