/*
 * Builds an underscore-joined key from gift, sender, receiver, the raw sendAt, duration and
 * finally the asset URL's hash written as unsigned hex.
 */
package cn.calravio.chatroom.interactgift.factory

/**
 * 全屏 MP4 礼物的执行键生成策略。
 *
 * 资源地址以其哈希值的无符号十六进制形式拼入键中。
 */
internal object FullScreenGiftBizKeyFactory {

    fun build(
        giftId: String,
        senderId: String,
        receiverId: String,
        sendAt: Long,
        assetUrl: String,
        durationSeconds: Long
    ): String {
        return buildString {
            append(giftId)
            append('_')
            append(senderId)
            append('_')
            append(receiverId)
            append('_')
            append(sendAt)
            append('_')
            append(durationSeconds)
            append('_')
            // toUInt reinterprets a negative hash, so -1 becomes ffffffff and this segment never
            // carries a minus sign.
            append(assetUrl.hashCode().toUInt().toString(16))
        }
    }
}
