/*
 * Holds string names of chat room activities, dialogs and actions for logging, plus a helper that
 * sends a custom log event tagged with the current user's uid.
 */
package cn.calravio.chatroom.utils

import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.UserUtils

object LogConstant {
    /**
     * Builds a new one-entry map keyed "uid", read from UserUtils.userInfo at call time, and
     * passes it with the given code to AliLogService2.addCustomDataLog.
     */
    fun chatroomActionLog(code: LogCodes) {
        AliLogService2.addCustomDataLog(code, hashMapOf(Pair("uid", UserUtils.userInfo.uid)))
    }
    /**
     * Values are sent as written, case included, so renaming a constant is safe but changing its
     * value changes the logged text.
     */
    const val CHATROOMACTIVITY = "ChatRoomActivity"
    const val CHATROOMTRANSPARENTACTIVITY = "ChatRoomTransparentActivity"
    const val USERPAGEACTIVITY = "UserPageActivity"
    const val LOGINACTIVITY = "LoginActivity"
    const val USERINFOEDITACTIVITY = "UserInfoEditActivity"
    const val USERDECORATIONACTIVITY = "UserDecorationActivity"
    const val COMMONWEBVIEWACTIVITY = "CommonWebViewActivity"
    const val COMMONREPORTVIEWACTIVITY = "CommonReportViewActivity"
    const val GUILDDETAILSACTIVITY = "GuildDetailsActivity"
    const val USERRECHARGEACTIVITY = "UserRechargeActivity"
    /**
     * From here on several values break the class-name pattern, using lower case or prefixes such
     * as "roomManageDialog" and "subject_RoomCommSettingsDialog".
     */
    const val ROOM_MANAGE_DIALOG = "roomManageDialog"
    const val SUBJECT_ROOMCOMMSETTINGSDIALOG = "subject_RoomCommSettingsDialog"
    const val EDITSUBJECTTALKDIALOG = "EditSubjectTalkDialog"
    const val USERCARDINFODIALOG = "UserCardInfoDialog"
    /**
     * These two values are snake_case keys rather than class-style names.
     */
    const val MIKE_APPLY = "mike_apply"
    const val MIKE_DOWN = "mike_down"
    const val ROOMMOREMENUDIALOG = "RoomMoreMenuDialog"
    const val ROOMPKDIALOG = "RoomPkDialog"
    const val ROOMPKCONFIRMDIALOG = "RoomPkConfirmDialog"
    const val ROOMDETAILSDIALOG = "RoomDetailsDialog"
    const val ROOMPKRESULTDIALOG = "RoomPkResultDialog"
    const val HOURCHARTDIALOG = "HourChartDialog"
    const val ROOMCHARTDIALOG = "RoomChartDialog"
    const val GIFTDIALOG = "GiftDialog"
    const val VARIOUSLISTSDIALOG = "VariousListsDialog"
    /**
     * The value keeps its mixed casing "HIs" exactly as written.
     */
    const val ROOMGIFTHISALLDIALOG = "RoomGiftHIsAllDialog"
    const val ROOMGAMEWEBVIEW = "RoomGameWebView"
    const val REDENVELOPEDIALOG = "RedEnvelopeDialog"
    const val ROBREDENVELOPEDIALOG = "RobRedEnvelopeDialog"
    /**
     * Mixes a lowercase prefix with a class-style suffix, like SUBJECT_ROOMCOMMSETTINGSDIALOG.
     */
    const val SUSPENSION_COMMDIALOG = "suspension_CommDialog"
}
