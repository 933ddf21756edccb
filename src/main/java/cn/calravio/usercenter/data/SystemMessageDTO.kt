/*
 * Wraps a nullable list of system messages under the notice field.
 */
package cn.calravio.usercenter.data

data class SystemMessageDTO(
    val notice: List<SystemMessageBean>?
)
