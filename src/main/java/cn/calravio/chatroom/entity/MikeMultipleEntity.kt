/*
 * Represents one cell of the mic-seat grid. itemType fixes the cell layout, while spanSize stays
 * mutable so a cell's width can change after creation. content carries the seat's MikePosDetail,
 * and the other nullable fields hold chest, rank, game, room and queue data set by callers.
 * Because the class is Serializable, Java serialization also needs every non-null field value to
 * be serializable.
 */
package cn.calravio.chatroom.entity

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable
import java.util.concurrent.ConcurrentLinkedQueue

/**
 * 麦位列表多类型实体类
 *
 * 它是一个 [MultiItemEntity] 数据类，用于统一承载麦位 UI 模型。
 * 通过传入不同的 `itemType`，在一个 RecyclerView 网格中渲染出不同样式的数据。
 *
 * @property itemType 用于列表布局类型判断的常量标识（见伴生对象 `companion object` 中的常量）。
 * @property spanSize GridLayoutManager 网格下占据的跨度大小。
 * @property content 用于填充在该麦位上渲染的用户数据实体类 [MikePosDetail]。
 */
class MikeMultipleEntity : MultiItemEntity, Serializable {

    var chestBean: ChestBean? = null
    /**
     * The rank fields start as 0 and an empty string, not null.
     */
    var rankIndex: Int? = 0
    var rankIndexText: String? = ""
    var gameStatus: String? = ""
    var roomInfo: RoomInfo? = null

    /**
     * A ConcurrentLinkedQueue lets several threads add and remove entries without outside locking.
     * It stays null until assigned.
     */
    var cLq: ConcurrentLinkedQueue<String>? = null

    override val itemType: Int
    var spanSize: Int
    var displayMicNumber: Int? = null

    var content: MikePosDetail? = null
    var toChestUid: String? = null

    var charmValue: String ? = null
    var orderNums: String ? = null

    var toUid :String ? = null
    var duration : Long? = null


    constructor(itemType: Int, spanSize: Int, content: MikePosDetail?) {
        this.itemType = itemType
        this.spanSize = spanSize
        this.content = content
    }

    constructor(itemType: Int, spanSize: Int) {
        this.itemType = itemType
        this.spanSize = spanSize
    }

    /**
     * 常量伴生对象。
     * 包含了消息类型，以及各种状态下在网格中的宽度 `spanSize` 常量定义。
     */
    companion object {
        /**
         * 图片+文字消息组合，类型4。
         */
        const val IMG_TEXT_4 = 4

        /**
         * 图片+文字消息组合，类型3。
         */
        const val IMG_TEXT_3 = 3

        /**
         * 图片+文字消息组合，类型2。
         */
        const val IMG_TEXT_2 = 2

        /**
         * 图片+文字消息组合，类型1。
         */
        const val IMG_TEXT_1 = 1

        /**
         * 占据5列的图片+文字。
         */
        const val IMG_TEXT_SPAN_SIZE_5 = 5

        /**
         * 占据4列的图片+文字。
         */
        const val IMG_TEXT_SPAN_SIZE_4 = 4

        /**
         * 占据3列的图片+文字。
         */
        const val IMG_TEXT_SPAN_SIZE_3 = 3
        const val IMG_TEXT_SPAN_SIZE_2 = 2
        const val IMG_TEXT_SPAN_SIZE_1 = 1

        /**
         * Spans reach 22, and GridLayoutManager rejects a span larger than its span count, so a
         * grid using these needs at least 22 columns.
         */
        const val IMG_TEXT_SPAN_SIZE_10 = 10
        const val IMG_TEXT_SPAN_SIZE_9 = 9
        const val IMG_TEXT_SPAN_SIZE_22 = 22
    }
}
