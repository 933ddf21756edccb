/*
 * Mutable holder for mikePos, position, uid and name; toString prints any null as "null".
 */
package cn.calravio.chatroom.encounte.bean

data class MikeLayoutConfig(
    var mikePos: String,
    var position: String?,
    var uid: String?,
    var name: String?,
) {
    override fun toString(): String {
        return "mikePos:$mikePos position:$position uid:$uid name:$name"
    }
}
