/*
 * Extension functions that map friend API DTOs into the app's model types. Request pages become
 * FriendRequestItem lists with a derived id and cursor. Friend list entries become FriendUser
 * values. The user fields are built in one private mapper that other mappers reuse, and it fills
 * gaps with fallback values.
 */
@file:JvmName("FriendRepositoryKt")

package com.bralazo.chat.friend.repository

import com.bralazo.chat.friend.api.FriendApplyItemDto
import com.bralazo.chat.friend.api.FriendApplyPageDto
import com.bralazo.chat.friend.api.FriendListDto
import com.bralazo.chat.friend.api.FriendListItemDto
import com.bralazo.chat.friend.api.FriendUserDto
import com.bralazo.chat.friend.model.FriendList
import com.bralazo.chat.friend.model.FriendRequestItem
import com.bralazo.chat.friend.model.FriendRequestList
import com.bralazo.chat.friend.model.FriendRequestStatus
import com.bralazo.chat.friend.model.FriendUser

/**
 * received picks whose uid identifies the other party: the sender (from) for incoming requests,
 * the receiver (to) for outgoing ones. requestId joins from, to and updateTime, so from "a", to
 * "b" and updateTime 100 give "a:b:100". When the item has no embedded user, a stub with only that
 * uid is used.
 */
internal fun FriendApplyPageDto.toRequestPage(received: Boolean): FriendRequestList =
    FriendRequestList(
        requests = list.map { item: FriendApplyItemDto ->
            val relationUid = if (received) item.from else item.to
            val user = item.user ?: FriendUserDto(uid = relationUid)
            FriendRequestItem(
                requestId = "${item.from}:${item.to}:${item.updateTime}",
                actionUid = relationUid,
                user = user.toFriendUser(fallbackUid = relationUid),
                note = item.remark,
                createdAt = item.updateTime,
                status = item.status.toFriendRequestStatus()
            )
        },
        // No cursor once the last page is reached or the server sends no tag
        nextCursor = pageTag.takeUnless { isLastPage || it.isNullOrBlank() }
    )

/**
 * Matching ignores case, so "ACCEPTED" maps to ACCEPTED. Any other value, unknown ones included,
 * is treated as PENDING.
 */
private fun String.toFriendRequestStatus(): FriendRequestStatus =
    when (lowercase()) {
        "accepted" -> FriendRequestStatus.ACCEPTED
        "rejected" -> FriendRequestStatus.REJECTED
        else -> FriendRequestStatus.PENDING
    }

internal fun FriendListDto.toFriendList(): FriendList =
    FriendList(
        total = count,
        users = list.map { it.toFriendUser() }
    )

internal fun FriendListItemDto.toFriendUser(isFriend: Boolean = true): FriendUser {
    val userDto = user ?: FriendUserDto(uid = uid)
    val friendUser = userDto.toFriendUser(
        fallbackUid = uid,
        isFriend = isFriend
    )
    // A negative level such as -1 is clamped to 0, and a null or all-blank name becomes an empty
    // string.
    return friendUser.copy(
        qinYouLevel = qinYouLevel.coerceAtLeast(0),
        qinYouName = qinYouName?.trim().orEmpty()
    )
}

/**
 * With isFriendFromItem, only items whose friend flag is true are marked as friends, so null
 * counts as false. Without it, every item is marked as a friend.
 */
internal fun FriendListDto.toUsers(isFriendFromItem: Boolean): List<FriendUser> =
    list.map { dto ->
        dto.toFriendUser(
            isFriend = if (isFriendFromItem) dto.friend == true else true
        )
    }

private fun FriendUserDto.toFriendUser(
    fallbackUid: String = uid,
    isFriend: Boolean = true
): FriendUser = FriendUser(
    uid = uid.ifBlank { fallbackUid },
    nickname = name,
    avatarUrl = avatar.trim(),
    isDynamicAvatar = isDynamicAvatar == true,
    gender = sex,
    isBan = isBan,
    isFriend = isFriend,
    nicknameSortKey = name,
    wealth = wealth,
    charm = charm
)
