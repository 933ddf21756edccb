/*
 * Receives mike list, speaking member and single seat updates; each method does nothing by
 * default.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.MikeMultipleEntity

interface MikeListUpdater {
    fun onUpdateMikeList(list: List<MikeMultipleEntity>?) {}
    fun onUpdateSpeakingMember(list: List<String>?) {}
    fun onUpdateMikeItem(item: MikeMultipleEntity) {}
}
