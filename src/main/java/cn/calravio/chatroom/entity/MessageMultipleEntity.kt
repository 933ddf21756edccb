/*
 * Represents one row of the chat message list. itemType picks the row layout and spanSize its
 * column width, and both are fixed once a constructor runs. The other fields are independent
 * nullable payload slots: constructors fill some of them, and callers can assign the rest later
 * because they are mutable. fromRoomSystemNotice turns a system notice into a ready row of type
 * ROOM_SYSTEM_NOTICE.
 */
package cn.calravio.chatroom.entity

import cn.calravio.common.core.data.GuiZuTipsBean
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 消息列表多类型实体类
 *
 * 它是一个 [MultiItemEntity] 数据类，用于在聊天列表中承载和区分不同类型的消息（如普通文本、礼物消息、入场提示、系统通知等）。
 * 它将各种不同属性的消息模型（如 [EnterMessage], [GiftsMessage]）封装其中，实现统一的适配器展示。
 *
 * @property itemType 消息项的数据类型（见伴随对象中的 TEXT, IMAGE 等常量）。
 * @property spanSize 在 RecyclerView 的 GridLayout 布局管理器中所占的列数。
 * @property content 纯文本消息内容。
 * @property systemMessage 系统消息内容。
 */
class MessageMultipleEntity : MultiItemEntity {
    /**
     * Read through MultiItemEntity so a multi-type adapter can choose the layout. Because it is a
     * val, a row of a different type must be a new object.
     */
    override val itemType: Int
    val spanSize: Int
    var content: String? = null
    var systemMessage: Map<String, Any?>? = null
    var roomUserInfo: RoomUserInfo? = null
    var remindUser: JSONObject? = null
    var enterMessage: EnterMessage? = null
    var giftsMessage: GiftsMessage? = null
    var auctionMessage: AuctionDataUpdateEntity? = null
    var upMessage: UpMessage? = null
    var guiZuTipsBean: GuiZuTipsBean? = null
    var messageId: String? = null

    var messageStatus: String ? = null

    var roomSystemNotice: RoomSystemNoticeIm? = null
    /**
     * No constructor sets this, so it stays 0 until assigned.
     */
    var welcomeCount: Int = 0

    constructor(itemType: Int, spanSize: Int, content: String?) {
        this.itemType = itemType
        this.spanSize = spanSize
        this.content = content
    }

    constructor(itemType: Int, spanSize: Int) {
        this.itemType = itemType
        this.spanSize = spanSize
    }

    /**
     * Span defaults to 1, the same value as IMG_SPAN_SIZE.
     */
    constructor(itemType: Int) {
        this.itemType = itemType
        this.spanSize = 1
    }

    /**
     * Sets the payloads given here, while messageId, messageStatus, roomSystemNotice and
     * welcomeCount keep their defaults. A Map<String, Any> fits the Map<String, Any?> field
     * because Map is covariant in its value type.
     */
    constructor(
        itemType: Int,
        spanSize: Int,
        content: String?,
        systemMessage: Map<String, Any>?,
        remindUser: JSONObject?,
        enterMessage: EnterMessage?,
        giftsMessage: GiftsMessage?,
        auctionMessage: AuctionDataUpdateEntity?,
        upMessage: UpMessage?,
        guiZuTipsBean: GuiZuTipsBean?
    ) {
        this.itemType = itemType
        this.spanSize = spanSize
        this.content = content
        this.systemMessage = systemMessage
        this.roomUserInfo = roomUserInfo
        this.remindUser = remindUser
        this.enterMessage = enterMessage
        this.giftsMessage = giftsMessage
        this.auctionMessage = auctionMessage
        this.upMessage = upMessage
        this.guiZuTipsBean = guiZuTipsBean
    }

    /**
     * 未指定类型的空消息项，类型为 -1。
     */
    constructor() {
        // -1 matches none of the companion constants, so such a row falls outside every defined
        // type.
        this.itemType = -1
        this.spanSize = 1
    }

    /**
     * 用于存放常量的伴生对象，行为类似于 Java 的静态常量。
     */
    companion object {
        //统一类型：1文字消息，2用户消息，3图片文字复合消息，4系统消息
        /**
         * 纯文本消息类型。
         */
        const val TEXT = 1

        /**
         * 用户消息类型。
         */
        const val USER_MESSAGE = 2

        /**
         * 图片和文本复合消息，类型 3。
         */
        const val IMG_TEXT = 3

        /**
         * 系统通知文本消息。
         */
        const val TEXT_SYSTEM = 4

        /**
         * 图片消息。
         */
        const val IMAGE = 103
        const val TEXT_105 = 105
        const val TEXT_107 = 107
        /**
         * Names do not give the values: TEXT_101 is 5 and TEXT_210 is 6, so compare against the
         * constant and not the number in its name.
         */
        const val TEXT_101 = 5
        const val TEXT_210 = 6
        const val GUIZU_225 = 225
        const val TEXT_202 = 202
        const val TEXT_209 = 209
        const val TEXT_211 = 211
        const val TEXT_212 = 212
        const val TEXT_SYS_NC = 7
        const val TEXT_WC = 8
        const val ROOM_SYSTEM_NOTICE = 230

        const val TEXT_206 = 3

        /**
         * 表示列表项在 RecyclerView 中所占的列数。
         * 单列占一列。
         */
        const val IMG_SPAN_SIZE = 1

        /**
         * 图文复合消息占据较大范围的列数。
         */
        const val IMG_TEXT_SPAN_SIZE = 4
        /**
         * 图文复合消息占据较小范围的列数。
         */
        const val IMG_TEXT_SPAN_SIZE_MIN = 2

        /**
         * 工厂方法：将系统公告实体转换为消息项。
         */
        fun fromRoomSystemNotice(message: RoomSystemNoticeIm): MessageMultipleEntity {
            // Uses the one-argument constructor, so the row gets span 1 and carries the same
            // messageId as the notice.
            val multipleEntity = MessageMultipleEntity(ROOM_SYSTEM_NOTICE)
            multipleEntity.messageId = message.messageId
            multipleEntity.roomSystemNotice = message
            return multipleEntity
        }
    }
}
