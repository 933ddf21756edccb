/*
 * Maps a diamond total, given as a decimal string, to a card level. Each method tests thresholds
 * from highest to lowest and returns the first level whose minimum is reached.
 */
package cn.calravio.chatroom.utils

import java.math.BigDecimal

object RoomVipUtils {
    /**
     * Uses levels 3 to 8; any total below 1000000 gives 0. Example: "2500000" fails the 5000000
     * test, passes 2000000, and returns 4.
     */
    fun getRoomMikeCardLevel(roomGiveDiamond: String?): Int {
        var roomGiveDiamond = roomGiveDiamond
        if (roomGiveDiamond == null) {
            roomGiveDiamond = "0"
        }
        // A non-numeric string makes toBigDecimal throw NumberFormatException; a null input is
        // treated as zero.
        val roomGiveDiamondNum = roomGiveDiamond.toBigDecimal()
        // Each concatenation builds the threshold, for example "10000" + "0000" gives 100000000.
        if (roomGiveDiamondNum >= ("10000" + "0000").toBigDecimal()) {
            return 8
        }
        if (roomGiveDiamondNum >= ("3000" + "0000").toBigDecimal()) {
            return 7
        }
        if (roomGiveDiamondNum >= ("1000" + "0000").toBigDecimal()) {
            return 6
        }
        if (roomGiveDiamondNum >= ("500" + "0000").toBigDecimal()) {
            return 5
        }
        if (roomGiveDiamondNum >= ("200" + "0000").toBigDecimal()) {
            return 4
        }
        if (roomGiveDiamondNum >= ("100" + "0000").toBigDecimal()) {
            return 3
        }
        return 0
    }

    /**
     * Same ladder as the mike card, plus levels 2 at 500000 and 1 at 200000. Example: "300000"
     * returns 1.
     */
    fun getRoomVIPCardLevel(roomGiveDiamond: String?): Int {
        var roomGiveDiamond = roomGiveDiamond
        if (roomGiveDiamond == null) {
            roomGiveDiamond = "0"
        }
        val roomGiveDiamondNum = roomGiveDiamond.toBigDecimal()
        if (roomGiveDiamondNum >= ("10000" + "0000").toBigDecimal()) {
            return 8
        }
        if (roomGiveDiamondNum >= ("3000" + "0000").toBigDecimal()) {
            return 7
        }
        if (roomGiveDiamondNum >= ("1000" + "0000").toBigDecimal()) {
            return 6
        }
        if (roomGiveDiamondNum >= ("500" + "0000").toBigDecimal()) {
            return 5
        }
        if (roomGiveDiamondNum >= ("200" + "0000").toBigDecimal()) {
            return 4
        }
        if (roomGiveDiamondNum >= ("100" + "0000").toBigDecimal()) {
            return 3
        }
        if (roomGiveDiamondNum >= ("50" + "0000").toBigDecimal()) {
            return 2
        }
        if (roomGiveDiamondNum >= ("20" + "0000").toBigDecimal()) {
            return 1
        }
        return 0
    }
}
