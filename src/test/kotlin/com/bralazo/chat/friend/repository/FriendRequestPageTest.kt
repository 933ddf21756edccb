/*
 * Checks, on plain JVM data, how friend service pages map to app models. toRequestPage picks the
 * other party by direction: the sender ("from") for received requests and the recipient ("to") for
 * sent ones. It maps status strings regardless of case and turns pageTag into nextCursor unless
 * the page is the last one. toUsers keeps the server's per-item friend flag.
 */
package com.bralazo.chat.friend.repository

import com.bralazo.chat.friend.api.FriendApplyItemDto
import com.bralazo.chat.friend.api.FriendApplyPageDto
import com.bralazo.chat.friend.api.FriendListDto
import com.bralazo.chat.friend.api.FriendListItemDto
import com.bralazo.chat.friend.api.FriendUserDto
import com.bralazo.chat.friend.model.FriendRequestStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** How the friend service's pages become the requests and users the friend screens show. */
class FriendRequestPageTest {
    @Test
    fun receivedRequestIsAnsweredToItsSenderAndPagesOnUntilTheLastPage() {
        // Two requests to "2002" from different senders, with a page tag and more pages to come.
        val page = FriendApplyPageDto(
            list = listOf(
                FriendApplyItemDto(from = "1001", to = "2002", remark = "一起玩", status = "pending", updateTime = 5L),
                FriendApplyItemDto(from = "1003", to = "2002", status = "Accepted", updateTime = 4L),
            ),
            pageTag = "p2",
            isLastPage = false,
        )
        // Received: actionUid and user are both the sender, "1001".
        val received = page.toRequestPage(received = true)
        assertEquals("1001", received.requests[0].actionUid)
        assertEquals("1001", received.requests[0].user.uid)
        assertEquals("一起玩", received.requests[0].note)
        assertEquals(FriendRequestStatus.PENDING, received.requests[0].status)
        // "Accepted" in mixed case still maps to ACCEPTED, as "pending" maps to PENDING.
        assertEquals(FriendRequestStatus.ACCEPTED, received.requests[1].status)
        assertEquals("p2", received.nextCursor)

        // Same items marked as the last page: nextCursor is null even though pageTag is still
        // "p2".
        val sent = page.copy(isLastPage = true).toRequestPage(received = false)
        // Sent: the other party is the recipient, "2002".
        assertEquals("2002", sent.requests[0].actionUid)
        assertNull(sent.nextCursor)
    }

    @Test
    fun searchResultsKeepTheServersFriendFlagSoOnlyStrangersCanBeAdded() {
        // With isFriendFromItem = true, each user's isFriend comes from the item's friend flag,
        // and the nickname comes from the nested user's name.
        val users = FriendListDto(
            list = listOf(
                FriendListItemDto(uid = "1001", user = FriendUserDto(uid = "1001", name = "甲"), friend = true),
                FriendListItemDto(uid = "1002", user = FriendUserDto(uid = "1002", name = "乙"), friend = false),
            )
        ).toUsers(isFriendFromItem = true)
        assertTrue(users[0].isFriend)
        assertFalse(users[1].isFriend)
        assertEquals("乙", users[1].nickname)
    }
}
