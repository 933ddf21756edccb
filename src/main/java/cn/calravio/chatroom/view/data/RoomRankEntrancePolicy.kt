/*
 * Decides which rank entrances are shown and in what order, with week rank always listed before
 * team PK.
 */
package cn.calravio.chatroom.view.data

/**
 * 房间排行榜入口可见性与顺序策略。
 *
 * 周星榜入口位于组队PK入口上方。
 */
object RoomRankEntrancePolicy {
    const val WEEK_RANK_NAV_TITLE = "周星榜"

    fun visibleItems(
        weekRankVisible: Boolean,
        teamPkRankVisible: Boolean,
    ): List<RoomRankEntranceItem> = buildList {
        if (weekRankVisible) add(RoomRankEntranceItem.WEEK_RANK)
        if (teamPkRankVisible) add(RoomRankEntranceItem.TEAM_PK_RANK)
    }

    /**
     * Only an exact match counts, so a null title returns false.
     */
    fun isWeekRankEntry(title: String?): Boolean = title == WEEK_RANK_NAV_TITLE
}
