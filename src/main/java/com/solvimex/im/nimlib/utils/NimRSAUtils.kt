/*
 * Encrypts bytes with an RSA public key supplied as Base64, with or without PEM markers, and does
 * the work on the Default dispatcher.
 */
package com.solvimex.im.nimlib.utils

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object NimRSAUtils {
    private const val KEY_ALGORITHM = "RSA"
    private const val TAG_RSA_KEY_BEGIN = "-----BEGIN PUBLIC KEY-----\n"
    private const val TAG_RSA_KEY_END = "\n-----END PUBLIC KEY-----"

    /**
     * Strips the PEM header and footer, each with its adjoining newline, then decodes the Base64
     * body into an X.509 key spec.
     */
    suspend fun encryptByPublicKey(data: ByteArray, base64PubKey: String): ByteArray = withContext(Dispatchers.Default) {
        // 得到公钥
        val keyBytes = NimBase64Utils.decode(base64PubKey.replace(TAG_RSA_KEY_BEGIN, "").replace(TAG_RSA_KEY_END, ""))
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(KEY_ALGORITHM)
        val pubKey = keyFactory.generatePublic(keySpec)

        // 对数据加密
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        // PKCS#1 v1.5 padding limits the input to the key length in bytes minus 11.
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        return@withContext cipher.doFinal(data)
    }
}
