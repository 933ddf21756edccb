/*
 * Holds activity settings as nullable strings and turns the status, full-screen and sign values
 * into Booleans by exact comparison with "on".
 */
package cn.calravio.common.core.data

import java.io.Serializable

data class ActivityBean(
    val status: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val isFull: String? = null,
    val isSign: String? = null,
    val isNavBarTitle: String? = null,
    val isNavBar: String? = null
) : Serializable {

    fun checkSign(): Boolean {
        // A null isSign gives false, since the literal's equals is called.
        return "on" == isSign;
    }

    fun isOpenStatus(): Boolean {
        return "on" == status;
    }

    fun isShowFull(): Boolean {
        return "on" == isFull;
    }

}
