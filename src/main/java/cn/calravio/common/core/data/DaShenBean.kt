/*
 * Models a user's score record. The score string is converted to an int and mapped to level
 * labels, tier letters or range tips, and status decides whether the record is open.
 */
package cn.calravio.common.core.data

import cn.calravio.common.extension.toSafeInt
import java.io.Serializable

data class DaShenBean(
    val uid: String? = null,
    val score: String? = "0",
    var status: String? = null,
    val updateAt: String? = null,
) : Serializable {
    /**
     * Bands are tested from high to low. For example, score "850" fails the 900 check, falls in
     * 800..<900, and gives "Lv.4" with append or "Lv4" without; anything below 600 gives Lv1.
     */
    fun getLevel(append: Boolean): String {
        val score = score.toSafeInt()
        //评分由高到低
        return if (score >= 900) {
            if (append) "Lv.5" else "Lv5"
        } else if (score in 800..<900) {
            if (append) "Lv.4" else "Lv4"
        } else if (score in 700..<800) {
            if (append) "Lv.3" else "Lv3"
        } else if (score in 600..<700) {
            if (append) "Lv.2" else "Lv2"
        } else {
            if (append) "Lv.1" else "Lv1"
        }
    }

    /**
     * There are only four tiers, so below 700 is always C, and append adds the suffix 级, so 950
     * gives "S级".
     */
    fun getLevelATS(append: Boolean): String {
        val score = score.toSafeInt()
        //评分由高到低
        val level = if (score >= 900) {
            "S"
        } else if (score in 800..<900) {
            "A"
        } else if (score in 700..<800) {
            "B"
        } else {
            "C"
        }
        return if (append) "${level}级" else level
    }

    fun getLevelChTips(): String {
        val score = score.toSafeInt()
        //评分由高到低
        return if (score >= 900) {
            "达人分≥900分"
        } else if (score in 800..<900) {
            "800≤达人分<900分"
        } else if (score in 700..<800) {
            "700≤达人分<800分"
        } else if (score in 600..<700) {
            "600≤达人分<700分"
        } else {
            "达人分<600分"
        }
    }

    /**
     * This is an exact, case-sensitive match, so a null status gives false.
     */
    fun isOpen(): Boolean = "open" == status
}
