package com.solvimex.im.nim.service.utils

import android.os.Parcelable

import com.solvimex.im.nim.listener.RequestCallback

/**
 * 描述：聊天室进出消息处理
 */

interface IMKitChatRoomEventHelper {

  //进入房间
  fun joinRoom(roomId: String, callback: RequestCallback<String>)

  //离开房间
  fun exitRoom(roomId: String)

  //拉取聊天室消息
  fun pullChatRoomMessageHistory(
    type : Int,
    roomId : String,
    anchorTime: Long,
    maxCount: Int,
    callback: RequestCallback<List<Parcelable>>
  )
}
