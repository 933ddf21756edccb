/*
 * Carries a single nullable name that defaults to an empty string.
 */
package cn.calravio.usercenter.event

data class UpdateIdentityRoomEvent(
    var name: String? = ""
)
