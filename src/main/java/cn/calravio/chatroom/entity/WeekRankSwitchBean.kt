/*
 * Wraps a nullable status string, treating the switch as open only when it is exactly "enable".
 */
package cn.calravio.chatroom.entity

data class WeekRankSwitchBean(
        val status: String?
) {
    /**
     * A null status, or any other value such as "Enable" with different casing, returns false.
     */
    fun isOpen(): Boolean {
        return status == "enable"
    }
}
