/*
 * Holds process-wide user switches in a singleton: a personal-room flag and its room id, a list of
 * runway types to ignore, and a gift-turn flag. Values persist until overwritten, and they start
 * as false, null or an empty string.
 */
package cn.calravio.common.utils

/**
 * @Package    :cn.calravio.common.utils
 * @Desc       :用户开关
 */
object UserSwitchUtils {
    private var personalRoom = false
    private var mListRunwayiIgnore: List<String>? = null
    /**
     * Nullable, so the getter below maps a stored null to false.
     */
    private var showGiftTurn: Boolean? = false
    private var personalRoomId: String? = ""

    fun setPersonalRoom(show: Boolean) {
        personalRoom = show
    }

    fun showPersonalRoom(): Boolean {
        return personalRoom
    }

    fun setRunwayiIgnore(ignore: List<String>?) {
        mListRunwayiIgnore = ignore
    }

    fun runwayIsIgnore(type: String): Boolean {
        // Returns false when no list has been set. Otherwise it checks for an exact string match
        // among the stored types.
        return if (mListRunwayiIgnore != null) (mListRunwayiIgnore!!.indexOf(type) >= 0) else false
    }

    fun isShowGiftTurn(): Boolean {
        return showGiftTurn ?: false
    }

    fun setShowGiftTurn(show: Boolean?) {
        showGiftTurn = show
    }

    fun getPersonalRoomId(): String? {
        return personalRoomId
    }

    fun setPersonalRoomId(roomId: String?) {
        personalRoomId = roomId
    }
}
