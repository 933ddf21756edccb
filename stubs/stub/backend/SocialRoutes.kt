// Stand-in for the app's HTTP backend (see BackendServer): follows, fans, visitors, blocks, friends, the square feed,
// greetings and online status.
package stub.backend

private const val PAGE = 20

/** The entries of [times] (uid to time, newest last) older than the page cursor [before], newest first, one page. */
private fun page(times: Map<String, Long>, before: String): List<Pair<String, Long>> {
    val cursor = before.toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
    return times.entries.map { it.key to it.value }.filter { it.second < cursor }.sortedByDescending { it.second }.take(PAGE)
}

internal fun BackendServer.socialRoutes() {
    val s = store
    fun fans(uid: String) = s.users.values.filter { uid in it.follows }.associate { it.uid to it.follows.getValue(uid) }
    fun unshown(u: User) = u.visitors.values.count { it > u.visitorsSeenAt }

    on("relationship/follow") { r -> s.user(r.str("uid")); r.me.follows[r.str("uid")] = System.currentTimeMillis(); emptyMap<String, Any>() }
    on("relationship/unFollow") { r -> r.me.follows.remove(r.str("uid")); emptyMap<String, Any>() }
    on("relationship/getRelationship") { r ->
        val to = r.str("to")
        mapOf("follow" to (to in r.me.follows), "fans" to (r.me.uid in s.user(to).follows), "block" to (to in r.me.blocks),
            "remark" to r.me.remarks[to].orEmpty())
    }
    on("relationship/getFollowList") { r ->
        val items = page(r.me.follows, r.str("updateTime")).filter { it.first in s.users }
        mapOf("followList" to items.map { mapOf("from" to it.first, "fans" to (r.me.uid in s.user(it.first).follows), "updateTime" to it.second) },
            "usersInfo" to items.map { s.user(it.first).json() }, "mikeInfo" to items.mapNotNull { inRoom(it.first) })
    }
    on("relationship/getFansList") { r ->
        val items = page(fans(r.me.uid), r.str("updateTime"))
        mapOf("fansList" to items.map { mapOf("from" to it.first, "fans" to (it.first in r.me.follows), "updateTime" to it.second) },
            "usersInfo" to items.map { s.user(it.first).json() }, "mikeInfo" to items.mapNotNull { inRoom(it.first) })
    }
    on("relationship/countFollowAndFans") { r ->
        val u = s.user(r.str("uid").ifEmpty { r.me.uid })
        mapOf("follow" to u.follows.size, "fans" to fans(u.uid).size)
    }
    on("relationship/aggregate/mine/count") { r ->
        mapOf("follow" to r.me.follows.size, "fans" to fans(r.me.uid).size, "room" to s.rooms.values.count { r.me.uid in it.collectors },
            "visitor" to mapOf("count" to r.me.visitors.size, "countUnshown" to unshown(r.me)))
    }
    on("relationship/setRemark") { r -> r.me.remarks[r.str("to")] = r.str("remark"); emptyMap<String, Any>() }
    on("relationship/block") { r -> s.user(r.str("uid")); r.me.blocks[r.str("uid")] = System.currentTimeMillis(); emptyMap<String, Any>() }
    on("relationship/unBlock") { r -> r.me.blocks.remove(r.str("uid")); emptyMap<String, Any>() }
    // A report is kept for the operators (store.reports).
    on("room/report") { r -> s.reports.add(r.params + ("uid" to r.me.uid)); mapOf("ret" to true) }
    on("relationship/getBlockList") { r ->
        val items = page(r.me.blocks, r.str("updateTime")).filter { it.first in s.users }
        mapOf("usersInfo" to items.map { s.user(it.first).json() },
            "block" to items.map { mapOf("userInfo" to s.user(it.first).json(), "updateTime" to it.second.toString()) })
    }
    on("relationship/isBlockAndBebBlock") { r ->
        val from = s.users[r.str("from")] ?: r.me
        val to = r.str("to")
        mapOf("relationship" to mapOf("block" to (to in from.blocks), "beBlock" to (s.users[to]?.blocks?.contains(from.uid) == true)))
    }
    on("visit/visit") { r ->
        val host = s.user(r.str("host"))
        if (host.uid != r.me.uid) host.visitors[r.me.uid] = System.currentTimeMillis()
        emptyMap<String, Any>()
    }
    on("visit/getVisitorList") { r ->
        if (r.str("updateTime").isEmpty()) r.me.visitorsSeenAt = System.currentTimeMillis()
        mapOf("visitors" to page(r.me.visitors, r.str("updateTime")).filter { it.first in s.users }.map {
            mapOf("uid" to it.first, "roomId" to s.roomOf(it.first)?.roomId.orEmpty(), "userInfo" to s.user(it.first).json(), "updateTime" to it.second)
        })
    }
    on("visit/countVisitor") { r -> mapOf("count" to r.me.visitors.size, "countUnshown" to unshown(r.me)) }

    // Online means in a room here; the room it is in is where a follower can join.
    on("keep/alive/online") { r ->
        val room = s.roomOf(r.str("to"))
        mapOf("isOnline" to (room != null), "roomId" to room?.roomId, "name" to room?.name, "cover" to room?.cover, "redName" to "")
    }
    on("keep/alive/online/bulk") { r ->
        val uids = r.strings("tos")
        mapOf("ret" to uids.associateWith { s.roomOf(it) != null },
            "list" to uids.map { mapOf("uid" to it, "isOnline" to (s.roomOf(it) != null), "roomId" to s.roomOf(it)?.roomId, "redName" to "") })
    }
    on("conversation/createConversation") { r ->
        val other = s.user(r.str("anotherId")).uid
        mapOf("conversationId" to listOf(r.me.uid, other).sorted().joinToString("_"))
    }

    // Friends: an apply waits for the other side to accept or reject it.
    fun friendJson(u: User, friend: Boolean) = mapOf("uid" to u.uid, "friend" to friend,
        "user" to mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar, "sex" to u.sex, "isBan" to false, "wealth" to u.wealth, "charm" to u.charm))
    fun applyJson(a: Map<String, Any>, other: String) = a + ("user" to (friendJson(s.user(other), false)["user"]))
    fun pending(from: String, to: String) = s.applies.firstOrNull { it["from"] == from && it["to"] == to && it["status"] == "pending" }
    fun befriend(a: User, b: User, yes: Boolean) {
        if (yes) { a.friends.add(b.uid); b.friends.add(a.uid) } else { a.friends.remove(b.uid); b.friends.remove(a.uid) }
    }
    on("relationshipFriend.friendService/GetFriendList") { r ->
        val list = r.me.friends.mapNotNull { s.users[it] }.map { friendJson(it, true) }
        mapOf("list" to list, "count" to list.size, "isLastPage" to true)
    }
    // The add-friend search: any other user, by uid or name.
    on("relationshipFriend.friendService/SearchFriend") { r ->
        val key = r.str("key")
        val list = s.users.values.filter { it.uid != r.me.uid && key.isNotEmpty() && (it.uid == key || it.name.contains(key)) }
            .map { friendJson(it, it.uid in r.me.friends) }
        mapOf("list" to list, "count" to list.size, "isLastPage" to true)
    }
    on("relationshipFriend.friendService/GetMayKnowList") { r ->
        mapOf("list" to s.users.values.filter { it.uid != r.me.uid && it.uid !in r.me.friends }.take(PAGE).map { friendJson(it, false) }, "isLast" to true)
    }
    on("relationshipFriend.friendService/IsFriend") { r ->
        val to = s.user(r.str("to"))
        mapOf("friend" to (to.uid in r.me.friends), "beFriend" to (r.me.uid in to.friends))
    }
    on("relationshipFriend.friendService/ApplyFriend") { r ->
        val to = s.user(r.str("uid"))
        if (to.uid == r.me.uid || to.uid in r.me.friends) throw ApiError(0, "已经是好友")
        if (pending(r.me.uid, to.uid) == null) {
            s.applies.add(mutableMapOf("from" to r.me.uid, "to" to to.uid, "remark" to r.str("remark"), "status" to "pending", "updateTime" to System.currentTimeMillis()))
        }
        emptyMap<String, Any>()
    }
    on("relationshipFriend.friendService/AcceptFriend") { r ->
        val a = pending(r.str("uid"), r.me.uid) ?: throw ApiError(0, "好友申请不存在")
        a["status"] = "accepted"
        a["updateTime"] = System.currentTimeMillis()
        befriend(r.me, s.user(r.str("uid")), true)
        emptyMap<String, Any>()
    }
    on("relationshipFriend.friendService/RejectFriend") { r ->
        val a = pending(r.str("uid"), r.me.uid) ?: throw ApiError(0, "好友申请不存在")
        a["status"] = "rejected"
        a["updateTime"] = System.currentTimeMillis()
        emptyMap<String, Any>()
    }
    on("relationshipFriend.friendService/DeleteFriend") { r -> befriend(r.me, s.user(r.str("uid")), false); emptyMap<String, Any>() }
    on("relationshipFriend.friendService/CountPendingFriendApply") { r -> mapOf("count" to s.applies.count { it["to"] == r.me.uid && it["status"] == "pending" }) }
    on("relationshipFriend.friendService/GetFriendApplyList") { r ->
        mapOf("list" to s.applies.filter { it["to"] == r.me.uid }.reversed().map { applyJson(it, it["from"].toString()) }, "isLastPage" to true)
    }
    on("relationshipFriend.friendService/GetMyFriendApplyList") { r ->
        mapOf("list" to s.applies.filter { it["from"] == r.me.uid }.reversed().map { applyJson(it, it["to"].toString()) }, "isLastPage" to true)
    }

    // The square: posts, newest first, paged by their time.
    fun tweetJson(t: Map<String, Any?>, me: User) = mapOf(
        "tweet" to t - "likes", "user" to s.users[t["uid"]]?.json(), "isLike" to ((t["likes"] as Set<*>).contains(me.uid)),
        "mike" to inRoom(t["uid"].toString()))
    fun tweets(r: Req, list: List<Map<String, Any?>>): Map<String, Any?> {
        val before = r.str("createAt").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        val page = list.filter { (it["createAt"] as Long) < before }.sortedByDescending { it["createAt"] as Long }.take(PAGE)
        return mapOf("count" to page.size, "isLastPage" to (page.size < PAGE), "tweet" to page.map { tweetJson(it, r.me) })
    }
    on("twitter/postTweet") { r ->
        s.tweets.add(mutableMapOf("id" to s.id(), "uid" to r.me.uid, "text" to r.str("text"), "image" to r.strings("image"),
            "createAt" to System.currentTimeMillis(), "likeNum" to 0, "likes" to LinkedHashSet<String>()))
        emptyMap<String, Any>()
    }
    on("twitter/getTweetList") { r -> tweets(r, s.tweets) }
    on("twitter/getMyTweetList") { r -> tweets(r, s.tweets.filter { it["uid"] == r.str("uid").ifEmpty { r.me.uid } }) }
    on("twitter/likeTweet") { r ->
        val t = s.tweets.firstOrNull { it["id"] == r.str("tweetId") } ?: throw ApiError(0, "动态不存在")
        @Suppress("UNCHECKED_CAST") val likes = t["likes"] as MutableSet<String>
        if (!likes.add(r.me.uid)) likes.remove(r.me.uid)
        t["likeNum"] = likes.size
        emptyMap<String, Any>()
    }
    on("twitter/delTweet") { r -> s.tweets.removeAll { it["id"] == r.str("tweetId") && it["uid"] == r.me.uid }; emptyMap<String, Any>() }

    // A master's greetings; one is in use at a time.
    on("gameBuddy/hello/text/get") { r -> mapOf("text" to r.me.helloTexts.values.toList()) }
    on("gameBuddy/hello/text/add") { r ->
        r.me.helloTexts[r.str("text")] = mutableMapOf("text" to r.str("text"), "img" to r.strings("img"), "status" to "deactivated")
        emptyMap<String, Any>()
    }
    on("gameBuddy/hello/text/del") { r -> r.me.helloTexts.remove(r.str("text")); emptyMap<String, Any>() }
    on("gameBuddy/hello/text/del/batch") { r -> r.strings("texts").forEach { r.me.helloTexts.remove(it) }; emptyMap<String, Any>() }
    on("gameBuddy/hello/text/activate") { r ->
        r.me.helloTexts.values.forEach { it["status"] = if (it["text"] == r.str("text")) "activated" else "deactivated" }
        emptyMap<String, Any>()
    }
    on("gameBuddy/hello/text/deactivate") { r -> r.me.helloTexts[r.str("text")]?.set("status", "deactivated"); emptyMap<String, Any>() }
}

/** The room a user is in, as the follow and fans lists and the square show it. */
internal fun BackendServer.inRoom(uid: String): Map<String, String>? = store.roomOf(uid)?.let { mapOf("uid" to uid, "roomId" to it.roomId) }
