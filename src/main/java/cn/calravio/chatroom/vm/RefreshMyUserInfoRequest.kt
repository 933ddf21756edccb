/*
 * Fetches user info from the repository using the given string.
 */
package cn.calravio.chatroom.vm

import cn.calravio.chatroom.repository.ChatResitory

private suspend fun refreshMyUserInfoRequest(chatRes: ChatResitory, map:String)=chatRes.getUserInfo(map)
