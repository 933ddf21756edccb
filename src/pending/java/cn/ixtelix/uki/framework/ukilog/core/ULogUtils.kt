/*
 * Computes the MD5 digest of a string's UTF-8 bytes as hex text, in upper or lower case. Returns
 * an empty string if hashing throws.
 */
package cn.ixtelix.uki.framework.ukilog.core

import java.security.MessageDigest

object ULogUtils {
    fun getMD5(message: String, upperCase: Boolean): String {
        var strDes: String
        try {
            val bis = message.toByteArray(charset("utf-8"))
            val md = MessageDigest.getInstance("MD5")
            val bmd = md.digest(bis)
            strDes = bytesToHex(bmd, upperCase)
        } catch (e: Exception) {
            e.printStackTrace()
            strDes = ""
        }
        return strDes
    }

    private fun bytesToHex(bmd: ByteArray, uppercase: Boolean): String {
        val strBuf = StringBuffer()
        for (bt in bmd) {
            // Bytes are signed, so a byte of -1 becomes 255 after adding 256.
            var bi: Int = bt.toInt()
            if (bi < 0) {
                bi += 256
            }
            // Values below 16 get a leading zero so every byte yields two digits; for example, 10
            // becomes "0a".
            if (bi < 16) {
                strBuf.append("0")
            }
            strBuf.append(Integer.toHexString(bi))
        }
        return if (uppercase) strBuf.toString().toUpperCase() else strBuf.toString().toLowerCase();
    }
}
