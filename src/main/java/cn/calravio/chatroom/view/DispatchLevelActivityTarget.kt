/*
 * Holds a resolved target with a non-empty url and icon, plus its click-routing flags.
 */
package cn.calravio.chatroom.view

internal data class DispatchLevelActivityTarget(
    val url: String,
    val iconUrl: String,
    val navigationTitle: String,
    val openFullScreen: Boolean,
    val requiresAgreement: Boolean
)
