/*
 * Hashes text to an uppercase hex MD5 string, and runs AES in either direction with a
 * transformation, key and IV chosen by the caller.
 */
package com.solvimex.im.nimlib.utils

import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object NimEncryptUtils {

    fun encryptMD5ToString(data: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(data.toByteArray())
        // Two hex digits per byte, so the result is always 32 characters.
        return digest.joinToString("") { "%02X".format(it) }
    }

    fun encryptAES(data: ByteArray?, key: ByteArray, transformation: String, iv: ByteArray): ByteArray? {
        return aes(data, key, transformation, iv, Cipher.ENCRYPT_MODE)
    }

    fun decryptAES(data: ByteArray?, key: ByteArray, transformation: String, iv: ByteArray): ByteArray? {
        return aes(data, key, transformation, iv, Cipher.DECRYPT_MODE)
    }

    private fun aes(data: ByteArray?, key: ByteArray, transformation: String, iv: ByteArray, mode: Int): ByteArray? {
        // Null or empty input comes back as it is, without creating a cipher.
        if (data == null || data.isEmpty()) return data
        val cipher = Cipher.getInstance(transformation)
        // An IV is always passed, so the transformation must name a mode that takes one.
        cipher.init(mode, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        return cipher.doFinal(data)
    }
}
