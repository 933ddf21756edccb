package cn.calravio.chatroom.chat.listener

/**
 * Declares five callbacks that receive room messages as raw strings, two with a send timestamp.
 */
interface IChatRoomPKMessageListener {
    fun onMessageMerge(json: String, sendTs: Long)
    fun onRoomPK(json:String,sendTs:Long)
    fun onRelationSayHi(sayHi: String)
    fun onRelationMikeSeat(mikeSeat: String)
    fun onXiangQin(json: String)
}
