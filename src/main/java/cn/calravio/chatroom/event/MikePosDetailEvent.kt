/*
 * Event carrying an optional list of MikePosDetail entries, where each entry may itself be null.
 */
package cn.calravio.chatroom.event

import cn.calravio.chatroom.entity.MikePosDetail

class MikePosDetailEvent(var mikePosDetailList: List<MikePosDetail?>? = null)
