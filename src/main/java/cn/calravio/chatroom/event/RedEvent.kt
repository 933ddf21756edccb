/*
 * Exposes an optional untyped map as three typed properties, each looked up by key and safely
 * cast, so an absent or mistyped value gives false or null instead of throwing.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.PasswodGiftBean

data class RedEvent(var map: Map<String, Any?>? = null) {

    companion object {
        const val KEY_OPEN_PASSWORD_RED_PACKET = "openPasswordRedPacket"
        /**
         * Unlike the default flag, an absent or non-Boolean value reads as null here, so callers
         * can tell unset from off.
         */
        const val KEY_PASSWORD_RED_PACKET_ENABLED = "passwordRedPacketEnabled"
        const val KEY_PASSWORD_RED_PACKET_CONFIG = "passwordRedPacketConfig"
    }

    /**
     * 是否默认开启密钥红包
     */
    val openPasswordRedPacketByDefault: Boolean
        get() = (map?.get(KEY_OPEN_PASSWORD_RED_PACKET) as? Boolean) ?: false

    /**
     * 红包功能开关
     */
    val passwordRedPacketEnabled: Boolean?
        get() = map?.get(KEY_PASSWORD_RED_PACKET_ENABLED) as? Boolean

    /**
     * 密钥红包配置对象
     */
    val passwordRedPacketConfig: PasswodGiftBean?
        get() = map?.get(KEY_PASSWORD_RED_PACKET_CONFIG) as? PasswodGiftBean
}
