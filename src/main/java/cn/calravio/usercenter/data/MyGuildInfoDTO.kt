/*
 * Wraps one nullable GuildInfoBean and implements Serializable, so it can go through Java
 * serialization.
 */
package cn.calravio.usercenter.data

import java.io.Serializable

data class MyGuildInfoDTO(val guildId: GuildInfoBean?) : Serializable
