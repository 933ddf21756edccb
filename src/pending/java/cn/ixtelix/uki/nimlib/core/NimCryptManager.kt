/*
 * Keeps the key material for a two-step key exchange and uses it to encrypt or decrypt message
 * bodies. getEncryptK1 creates a random first half and encrypts it with the RSA public key. setK2
 * decrypts the server's second half with AES, using the first half as the key. getRealBody then
 * builds a new AES key for each message from both halves and the sequence number. The calls must
 * run in the order init, getEncryptK1, setK2 and then getRealBody, and reset clears all four
 * fields.
 */
package cn.ixtelix.uki.nimlib.core

import android.text.TextUtils
import android.util.Log

import cn.ixtelix.uki.nimlib.utils.NimEncryptUtils
import cn.ixtelix.uki.nimlib.utils.NimLibUtils
import cn.ixtelix.uki.nimlib.utils.NimRSAUtils
import cn.ixtelix.uki.nimlib.utils.NimRandomUtils

import com.blankj.utilcode.util.LogUtils

import java.util.Random

object NimCryptManager {

    /**
     * Sets both the length of the random first half and the length kept from the digest to build
     * each body key.
     */
    private val KEY_DIGIT = 16
    /**
     * Exclusive upper bound for Random.nextInt, so generated sequences fall in 0..9998.
     */
    private val SEQ_DIGIT = 9999

    private val CRYPT_TRANSFORMATION = "AES/CBC/PKCS5Padding"

    private var mRsaPubKey: String? = "-----BEGIN PUBLIC KEY-----MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDUMextiuX+h4KL8YftIpCjjgeXbzmVig+lyBxPmxfEW9098afwK0n3tFydfuFOEVsLnHm29odkzU9WcnTv00dt+HfvYxoO4cUNzbs9cu5Rihf4dJVjBxl/chvm5XGx10RWzzh2gyrp1JYhGskQWrCLv30XKnECTw9FEzYxOYJEqQIDAQAB-----END PUBLIC KEY-----"
    /**
     * mIv starts null, so isInited stays false until init provides an IV, even though the public
     * key has a starting value.
     */
    private var mIv: String? = null
    private var mK1: String? = null
    private var mK2: String? = null

    enum class Mode {
        MODE_ENCRYPT,
        MODE_DECRYPT
    }

    private fun checkInitState() {
        // This only logs and does not stop the caller, so later code still meets a null IV through
        // mIv!!.
        if (TextUtils.isEmpty(mRsaPubKey) || TextUtils.isEmpty(mIv)) {
            LogUtils.c0("Nim-Crypt", "rsa public key or iv is null")
        }
    }

    fun isInited(): Boolean {
        return !TextUtils.isEmpty(mRsaPubKey) && !TextUtils.isEmpty(mIv)
    }

    /**
     * 传入 rsa 公钥和 Iv
     * @param rsaPubKey rsa 公钥
     * @param iv iv
     */
    fun init(rsaPubKey: String?, iv: String?) {
        mRsaPubKey = rsaPubKey
        mIv = iv
    }

    /**
     * 清除初始化
     */
    @Synchronized
    fun reset() {
        mIv = null
        mRsaPubKey = null
        mK1 = null
        mK2 = null
    }

    /**
     * 用 mK1 + mK2 + seq 的 MD5 后 16 位作为 AES 密钥，加密或解密 body
     */
    @Synchronized
    fun getRealBody(mode: Mode, seq: ByteArray, data : ByteArray?) : ByteArray?{
        checkInitState()
        // Returns null until both halves of the exchange have been set; callers must handle this
        // before sending.
        if (mK1 == null || mK2 == null) {
            LogUtils.F("Nim-Crypt", "encrypt fail because mK1 or mK2 is null, seq $seq")
            return null
        } else {
            LogUtils.F("Nim-Crypt", "mode ${mode} seq ${NimLibUtils.byteArrayToInt(seq)}")
        }
        // The sequence is turned into a decimal int and appended as text. For example, with seq 42
        // the digest input is mK1 + mK2 + "42".
        var key = NimEncryptUtils.encryptMD5ToString(mK1 + mK2 + NimLibUtils.byteArrayToInt(seq))
        // Keeps only the last 16 characters of the digest string. A 32-character result keeps
        // characters 16 to 31.
        if (key.length > KEY_DIGIT) {
            key = key.substring(key.length - KEY_DIGIT)
        }
        return when (mode) {
            // Both modes use the lowercased key bytes and the same IV, so either side can rebuild
            // the key from the sequence alone.
            Mode.MODE_ENCRYPT ->
                NimEncryptUtils.encryptAES(data, (key.toLowerCase()).toByteArray(), CRYPT_TRANSFORMATION, mIv!!.toByteArray())
            Mode.MODE_DECRYPT ->
                NimEncryptUtils.decryptAES(data, (key.toLowerCase()).toByteArray(), CRYPT_TRANSFORMATION, mIv!!.toByteArray())
        }
    }

    fun generateSeq(): ByteArray {
        val random = Random()
        return NimLibUtils.intToByteArray(random.nextInt(SEQ_DIGIT))
    }

    /**
     * 第一步加一半的密
     */
    suspend fun getEncryptK1() : ByteArray{
        checkInitState()
        // The first half is created once and reused until reset, so repeated calls send the same
        // value.
        if (mK1 == null) {
            mK1 = NimRandomUtils.getRandomString(KEY_DIGIT)
        }
        // With no public key the first half is returned as plain bytes.
        if (mRsaPubKey == null) {
            return mK1!!.toByteArray()
        }

        try {
            return NimRSAUtils.encryptByPublicKey(mK1!!.toByteArray(), mRsaPubKey!!)
        } catch (e: Exception) {
            LogUtils.o("Nim-Crypt", "shit crypt error... ${e.localizedMessage}", e)
            throw e
        }
    }

    /**
     * 设置 K2
     * @param k2 k2
     */
    fun setK2(k2: ByteArray?) {
        try {
            LogUtils.F("Nim-Crypt", "decrypt prepare k2 : $k2 mIv : $mIv")
            // Decrypts the second half with the first half's bytes as the AES key and the shared
            // IV. On failure it only logs, and mK2 keeps its earlier value.
            mK2 = String(
                NimEncryptUtils.decryptAES(k2, (mK1!!.toByteArray()), CRYPT_TRANSFORMATION, mIv!!.toByteArray())!!
            )
            LogUtils.F("Nim-Crypt", "decrypt k2 done")
        } catch (e: Exception) {
            Log.w("Nim-Crypt", "set k2 fail", e)
        }
    }
}
