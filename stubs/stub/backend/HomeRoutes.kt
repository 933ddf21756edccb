// Stand-in for the app's HTTP backend (see BackendServer): the home tabs' lists (rooms by label, recent rooms, users to
// meet, recommended rooms), the headlines of big gifts, and the message centre's system messages and announcements.
package stub.backend

import java.text.SimpleDateFormat
import java.util.Date

private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

internal fun BackendServer.homeRoutes() {
    val s = store
    fun open() = s.rooms.values.filter { it.password.isEmpty() && it.type != "personal" }.sortedByDescending { it.members.size }
    fun roomBrief(room: Room) = mapOf("roomId" to room.roomId, "name" to room.name, "cover" to room.cover, "label" to room.label)

    // The labels the rooms carry, as the entertainment tabs list them.
    fun labels() = s.rooms.values.map { it.label }.filter { it.isNotEmpty() }.distinct()
    on("room.RoomLabelService/GetAllLabel") {
        labels().let { l -> mapOf("l" to l.mapIndexed { i, label -> mapOf("tag" to label, "label" to label, "sort" to i, "icon" to "") }, "count" to l.size) }
    }
    on("room/tab") { mapOf("list" to labels().map { mapOf("tab" to it, "tabName" to it) }) }
    // Room shortcuts by label; a tap asks room/random for a room of that label (its tab).
    on("room/index/v1") {
        mapOf("list" to open().groupBy { it.label }.map { (label, rooms) -> roomBrief(rooms.first()) + mapOf("label" to label, "jumpType" to "room", "cover_dark" to "") })
    }
    on("room/randomDispatchRoom") { open().firstOrNull { it.type == "dispatch" }?.let { mapOf("roomId" to it.roomId) } ?: throw ApiError(0, "暂无派单厅") }
    on("room/enterRandomSongRoom") { r ->
        open().firstOrNull { it.label == r.str("label").ifEmpty { "唱歌" } }?.let { mapOf("roomId" to it.roomId) } ?: throw ApiError(0, "暂无可进入的房间")
    }
    on("room/v1/dispatch/randomDispatchRoomList") { open().filter { it.type == "dispatch" }.map { mapOf("room" to roomBrief(it), "hot" to it.members.size) } }
    // The room recommended on the home page: the busiest open room the user is not in, with its host.
    on("room/v1/dispatch/randomHomeAlert") { r ->
        open().firstOrNull { r.me.uid !in it.members }?.let { room ->
            mapOf("room" to roomBrief(room), "hostUser" to s.users[room.owner]?.json())
        } ?: emptyMap<String, Any>()
    }
    // The operators' switches (the personal-room button, the rooms' blacklist) and the user's personal room, if any.
    on("room/relate/status") { r ->
        val room = s.rooms.values.firstOrNull { it.owner == r.me.uid && it.type == "personal" }
        mapOf("personalRoom" to s.personalRoomSwitch, "roomId" to room?.roomId, "showGiftTurn" to false, "blackSwitch" to s.blackSwitch)
    }
    on("room.RoomService/PageTuiJianButtonRandomRoom") { open().firstOrNull()?.let { mapOf("roomId" to it.roomId) } ?: throw ApiError(0, "暂无可进入的房间") }
    on("room/listen/history") { r ->
        mapOf("list" to r.me.roomHistory.entries.sortedByDescending { it.value }.mapNotNull { s.rooms[it.key] }.mapIndexed { i, room ->
            roomBrief(room) + mapOf("hot" to room.members.size.toFloat(), "hotStr" to room.members.size.toString(), "position" to i)
        })
    }
    // Users to meet: everyone else, those in a room first; the tabs split them by being in a room.
    on("room/home/friend/tab") { mapOf("list" to listOf(mapOf("categoryId" to "all", "name" to "推荐"), mapOf("categoryId" to "online", "name" to "在线"))) }
    on("room/home/friend/list") { r ->
        val users = s.users.values.filter { it.uid != r.me.uid && it.name.isNotEmpty() }.sortedByDescending { s.roomOf(it.uid) != null }
            .filter { r.str("categoryId") != "online" || s.roomOf(it.uid) != null }
        mapOf("list" to users.map { u ->
            val room = s.roomOf(u.uid)
            mapOf("uid" to u.uid, "name" to u.name, "avatar" to u.avatar, "sex" to u.sex, "slogan" to u.slogan, "photos" to u.photos,
                "skillNames" to u.skills.values.map { skillType(it["type"] as Int).name }, "roomId" to room?.roomId, "isOnline" to (room != null),
                "roomName" to room?.name, "roomCover" to room?.cover, "roomLabel" to room?.label, "hotStr" to room?.members?.size?.toString(), "itemType" to 0)
        })
    }
    on("user/getNewlyRegisteredUserList") { r ->
        val before = r.str("registerTime").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        mapOf("userList" to s.users.values.filter { it.uid != r.me.uid && it.registerTime < before }.sortedByDescending { it.registerTime }.take(20).map { it.json() })
    }

    // Headlines: gifts of 520 diamonds or more, newest first, on one page (the app asks for its first page as "1").
    on("activity/gift/turn/grand/prize") { r ->
        val list = if (r.str("pageToken").isEmpty() || r.str("pageToken") == "1") s.headlines.reversed() else emptyList()
        mapOf("list" to list.map { h -> h + mapOf("createTime" to time(h["updateTime"] as Long), "type" to "gift", "desc" to "", "toUid" to h["to"]) }, "pageToken" to "")
    }

    // System messages (sent by what happens to the user) and announcements (published by the operators, see
    // BackendServer.announce); reading a list marks it read.
    on("notice/countUnReadNotice") { r ->
        mapOf("countUnReadNotice" to r.me.notices.count { (it["updateTime"] as Long) > r.me.noticesReadAt },
            "latestNotice" to r.me.notices.lastOrNull()?.let { mapOf("id" to it["id"], "title" to it["title"]) })
    }
    on("notice/getNotice") { r ->
        val before = r.str("updateTime").toLongOrNull()?.takeIf { it > 0 } ?: Long.MAX_VALUE
        r.me.noticesReadAt = System.currentTimeMillis()
        mapOf("notice" to r.me.notices.filter { (it["updateTime"] as Long) < before }.reversed().take(20))
    }
    on("notice/countUnReadAnnouncement") { r ->
        mapOf("countUnReadAnnouncement" to s.announcements.count { (it["updateTime"] as Long) > r.me.announcementsReadAt },
            "latestAnnouncement" to s.announcements.lastOrNull()?.let { mapOf("id" to it["id"], "title" to it["title"], "publishedAt" to it["updateTime"],
                "type" to "", "redirectUrl" to it["redirectUrl"], "extra" to "") })
    }
    // The customer-service centre's questions and answers, as the operators put them up (store.keFuQuestions).
    on("basisKeFuService.KeFuService/GetList") { mapOf("list" to s.keFuQuestions) }
    on("notice/getAnnouncement") { r ->
        r.me.announcementsReadAt = System.currentTimeMillis()
        mapOf("announcement" to s.announcements.reversed())
    }
}
