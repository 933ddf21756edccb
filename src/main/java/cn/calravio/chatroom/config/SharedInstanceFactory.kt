/*
 * Builds a new AgoraRtManager each time it is called.
 */
package cn.calravio.chatroom.config

internal val SharedInstanceFactory: () -> AgoraRtManager = { AgoraRtManager() }
