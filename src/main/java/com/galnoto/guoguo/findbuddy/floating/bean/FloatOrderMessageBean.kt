/*
 * Holds one entry for a floating message list as a MultiItemEntity, whose itemType picks the row
 * kind. Each constructor fills only its own payload (an invite order, a dispatched room order with
 * its one-key find-buddy order, or a friend request) and leaves the other fields null. isRealOrder
 * then tells order rows from the rest by itemType alone.
 */
package com.galnoto.guoguo.findbuddy.floating.bean

import cn.calravio.common.bean.FindBuddyOrderBean
import cn.calravio.common.core.data.OrderSystemMessageInfoBean
import cn.calravio.common.core.data.SendOrder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bralazo.chat.friend.model.FriendRequestItem

class FloatOrderMessageBean : MultiItemEntity {
    constructor() {
        // With type -1 this empty entry is never a real order.
        this.itemType = -1
    }

    constructor(inviteOrder: OrderSystemMessageInfoBean?, itemType: Int) {
        this.inviteOrderBean = inviteOrder
        this.itemType = itemType
    }

    constructor (friendRequest: FriendRequestItem, itemType: Int) {
        this.itemType = -1
        this.friendRequest = friendRequest
        // 优先使用请求自带的时长；缺省或非法则降级为 5 秒
        val durationSeconds = friendRequest.floatingDurationSeconds
        // A null, zero or negative duration falls back to 5, so -3 becomes 5 and 12 stays 12.
        friendRequestRemainingSeconds = if (durationSeconds != null && durationSeconds > 0) {
            durationSeconds
        } else {
            5
        }
        this.itemType = itemType
    }

    // 派单单抢单
    constructor(
        distributionRoomOrder: SendOrder?,
        aKeyFindBuddyOrder: FindBuddyOrderBean?,
        itemType: Int,
    ) {
        this.distributionRoomOrder = distributionRoomOrder
        this.findBuddyOrder = aKeyFindBuddyOrder
        this.itemType = itemType
    }

    constructor(
        inviteOrder: OrderSystemMessageInfoBean?,
        distributionRoomOrder: SendOrder?,
        aKeyFindBuddyOrder: FindBuddyOrderBean?,
        itemType: Int,
    ) {
        this.inviteOrderBean = inviteOrder
        this.distributionRoomOrder = distributionRoomOrder
        this.findBuddyOrder = aKeyFindBuddyOrder
        this.itemType = itemType
    }
    /**
     * These initializers run before any secondary constructor body, so the values the constructors
     * assign are not overwritten even though the declarations come later.
     */
    var distributionRoomOrder: SendOrder? = null
    var findBuddyOrder: FindBuddyOrderBean? = null
    var friendRequest: FriendRequestItem? = null

    var inviteOrderBean: OrderSystemMessageInfoBean? = null
    override var itemType = -1

    /**
     * Entries built by the order constructors keep this default 5, which only friend-request rows
     * read.
     */
    var friendRequestRemainingSeconds: Int = 5


    /**
     * Only types 1, 2 and 3 count, so -1 and any other type, such as a friend-request type, give
     * false.
     */
    fun isRealOrder(): Boolean {
        return itemType == 3 || itemType == 2 || itemType == 1
    }
}
