/*
 * Builds the same underscore-joined key shape, but with sendAt cut to whole seconds and the URL
 * hash left signed.
 */
package cn.calravio.chatroom.interactgift.factory

/**
 * 稳定键生成策略。
 *
 * 使用秒级时间戳，因此只要礼物身份和目标不变，去重键就会更稳定。
 */
internal object FullScreenGiftStableKeyFactory {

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
            // Integer division truncates, so 12345 and 12999 both give 12 and sends within that
            // second share a key.
            append(sendAt / 1000)
            append('_')
            append(durationSeconds)
            append('_')
            // Signed Int hash, so this segment may start with '-'.
            append(assetUrl.hashCode())
        }
    }
}
