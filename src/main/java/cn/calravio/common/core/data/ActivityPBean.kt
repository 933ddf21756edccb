/*
 * Holds activity settings with separate room and personal icons, all defaulting to empty strings;
 * each check is true only for the exact, case-sensitive value "on".
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ActivityPBean(
    val status: String? = "",
    val iconRoom: String? = "",
    val iconPersonal: String? = "",
    val url: String? = "",
    val isFull: String? = "",
    val isNavBarTitle: String? = "",
    val isNavBar: String? = "",
    val isSign: String? = ""
): Serializable {
    fun checkNavBar(): Boolean {
        // Empty, null or "ON" all give false.
        return "on" == isNavBar
    }

    fun checkSign(): Boolean {
        return "on" == isSign
    }

    fun isOn(): Boolean {
        return "on" == status
    }

    fun openIsFull(): Boolean {
        return "on" == isFull
    }

}
