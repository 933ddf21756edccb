/*
 * Exposes the VoicePkHelper constructor as a callable value.
 */
package cn.calravio.chatroom.pk

val VoicePkHelperFactory=::VoicePkHelper
