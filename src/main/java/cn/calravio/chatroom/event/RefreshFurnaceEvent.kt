/*
 * Event holding a read-only, optional SynthesisV2 payload, null when omitted.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.SynthesisV2

data class RefreshFurnaceEvent(
    val synthesisV2: SynthesisV2? = null
)
