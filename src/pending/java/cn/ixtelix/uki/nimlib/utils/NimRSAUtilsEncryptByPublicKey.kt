/*
 * Encrypts bytes with an RSA public key given as Base64 text, which may be wrapped in PEM header
 * and footer lines. The stripped text is decoded into an X.509 key spec, and the result is
 * encrypted with PKCS#1 v1.5 padding.
 */
package cn.ixtelix.uki.nimlib.utils

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec

import javax.crypto.Cipher

/**
 * 公钥加密
 */
internal fun encryptByPublicKey(base64PubKey: String, data: ByteArray): ByteArray {
    var publicKey = base64PubKey
    // 获取公钥
    publicKey = publicKey.replace("-----BEGIN PUBLIC KEY-----\n", "")
    publicKey = publicKey.replace("\n-----END PUBLIC KEY-----", "")
    val buffer = NimBase64Utils.decode(publicKey)
    val keySpec = X509EncodedKeySpec(buffer)
    val key = KeyFactory.getInstance("RSA").generatePublic(keySpec)

    // 加密数据
    val cp = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    cp.init(Cipher.ENCRYPT_MODE, key)
    // With this padding the input can be at most the key size in bytes minus 11, for example 245
    // bytes for a 2048-bit key.
    return cp.doFinal(data)
}
