/*
 * Clears the pending RTC token request key when a request finishes, unless a newer request has
 * since replaced it.
 */
package cn.calravio.chatroom.vm

fun ChatViewModel.roomRtcTokenComplete(version: Long) {
                // 仅当仍是最新一次请求时才清除请求 key
                if (version == rtcTokenRequestVersion) {
                    rtcTokenRequestKey = null
                }
            }
