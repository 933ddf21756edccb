/*
 * Derives a fresh AES key for each message from two session secrets and a sequence number, then
 * encrypts or decrypts message bodies with it. getEncryptK1 creates a random 16-character K1 once
 * and returns it encrypted with the stored RSA public key. setK2 decrypts the peer's K2 using K1
 * as the AES key and the stored IV. Because getRealBody needs K1, K2 and the IV, the calls must
 * run in the order getEncryptK1, setK2, then getRealBody. reset clears all of this state, and init
 * restores only the public key and IV.
 */
package com.solvimex.im.nimlib.core

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nimlib.utils.NimEncryptUtils
import com.solvimex.im.nimlib.utils.NimLibUtils
import com.solvimex.im.nimlib.utils.NimRSAUtils
import com.solvimex.im.nimlib.utils.NimRandomUtils
import java.util.Random

object NimCryptManager {
    private const val CRYPT_TRANSFORMATION = "AES/CBC/PKCS5Padding"

    private const val SEQ_DIGIT = 9999
    private const val KEY_DIGIT = 16

    private var mRsaPubKey: String? =
        "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUMextiuX+h4KL8YftIpCjjgeXbzmVig+lyBxPmxfEW9098afwK0n3tFydfuFOEVsLnHm29odkzU9WcnTv00dt+HfvYxoO4cUNzbs9cu5Rihf4dJVjBxl/chvm5XGx10RWzzh2gyrp1JYhGskQWrCLv30XKnECTw9FEzYxOYJEqQIDAQAB-----END PUBLIC KEY-----"
    private var mIv: String? = null

    private var mK1: String? = null
    private var mK2: String? = null

    /**
     * Only logs a warning and does not stop the caller, so a missing key or IV shows up later in
     * the calling method.
     */
    private fun checkInitState() {
        if (TextUtils.isEmpty(mRsaPubKey) || TextUtils.isEmpty(mIv)) {
            LogUtils.w("Nim-Crypt", "rsa public key or iv is null")
        }
    }

    /**
     * Clears the public key as well, so getEncryptK1 throws until init supplies a key again.
     */
    @Synchronized
    fun reset() {
        mIv = null
        mRsaPubKey = null
        mK1 = null
        mK2 = null
    }

    fun isInited(): Boolean {
        return !TextUtils.isEmpty(mRsaPubKey) && !TextUtils.isEmpty(mIv)
    }

    /**
     * 再次初始化
     */
    fun init(rsaPubKey: String?, iv: String?) {
        mRsaPubKey = rsaPubKey
        mIv = iv
    }

    /**
     * The value lies between 0 and 9998. getRealBody turns these bytes back into an int to derive
     * the key, so encrypting and decrypting one message need the same seq.
     */
    fun generateSeq(): ByteArray {
        val random = Random()
        return NimLibUtils.intToByteArray(random.nextInt(SEQ_DIGIT))
    }

    suspend fun getEncryptK1(): ByteArray {
        checkInitState()
        // K1 is created once and reused until reset, so repeated calls encrypt the same K1.
        if (mK1 == null) {
            mK1 = NimRandomUtils.getRandomString(KEY_DIGIT)
        }
        if (mRsaPubKey == null) throw IllegalStateException("rsa public key is null")

        try {
            return NimRSAUtils.encryptByPublicKey(mK1!!.toByteArray(), mRsaPubKey!!)
        } catch (e: Exception) {
            LogUtils.e("Nim-Crypt", "shit crypt error... ${e.localizedMessage}", e)
            throw e
        }
    }

    enum class Mode {
        MODE_ENCRYPT,
        MODE_DECRYPT,
    }

    @Synchronized
    fun getRealBody(mode: Mode, seq: ByteArray, data: ByteArray?): ByteArray? {
        checkInitState()
        if (mK1 == null || mK2 == null || seq == null) {
            LogUtils.i("Nim-Crypt", "encrypt fail because mK1 or mK2 is missing seq $seq")
            return null
        }
        LogUtils.i(
            "Nim-Crypt",
            "mode ${mode.toString()} seq ${NimLibUtils.byteArrayToInt(seq)}"
        )
        // The key source is K1, then K2, then seq as a decimal number; with seq 42 the input is K1
        // + K2 + "42". If the digest string is 32 characters, only its last 16 are kept, and they
        // are lowercased before use as the AES key.
        val randomKey = NimEncryptUtils.encryptMD5ToString(mK1.plus(mK2).plus(NimLibUtils.byteArrayToInt(seq)))
            .let { if (it.length > KEY_DIGIT) it.substring(it.length - KEY_DIGIT) else it }

        return when (mode) {
            Mode.MODE_ENCRYPT -> {
                NimEncryptUtils.encryptAES(
                    data,
                    randomKey.lowercase().toByteArray(),
                    CRYPT_TRANSFORMATION,
                    mIv!!.toByteArray()
                )
            }
            Mode.MODE_DECRYPT -> {
                NimEncryptUtils.decryptAES(
                    data,
                    randomKey.lowercase().toByteArray(),
                    CRYPT_TRANSFORMATION,
                    mIv!!.toByteArray()
                )
            }
        }
    }

    /**
     * K1 must exist first because it is the decryption key. Any failure, including a missing K1 or
     * IV, is only logged and leaves mK2 unchanged.
     */
    fun setK2(k2: ByteArray?) {
        try {
            LogUtils.i("Nim-Crypt", "decrypt prepare k2 : $k2")
            val deK2 =
                NimEncryptUtils.decryptAES(k2, mK1!!.toByteArray(), CRYPT_TRANSFORMATION, mIv!!.toByteArray())
            mK2 = String(deK2!!)
            LogUtils.i("Nim-Crypt", "decrypt k2 done")
        } catch (e: Exception) {
            Log.w("Nim-Crypt", "set k2 fail", e)
        }
    }
}
