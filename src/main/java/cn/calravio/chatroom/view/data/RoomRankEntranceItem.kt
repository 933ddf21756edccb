/*
 * Identifies the two rank entrances the policy can show in a room.
 */
package cn.calravio.chatroom.view.data

/** 房间排行榜入口项。 */
enum class RoomRankEntranceItem {
    WEEK_RANK,
    TEAM_PK_RANK,
}
