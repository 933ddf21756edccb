/*
 * Stores a signed, device-bound grant in local storage and hands it out while it is in force.
 * verifiedPayload checks a two-part Base64 token's signature, and verify then reads the payload
 * field by field (package, device code, times, hosts, CA certificate), returning a Grant or null.
 * currentGrant reads and verifies the file once, then serves the cached result. importGrant,
 * clear, applyRemote and revokeLocal change the file and cache under the object's lock.
 */
package cn.calravio.common.net.download

import android.content.Context
import android.provider.Settings
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.File
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.spec.X509EncodedKeySpec
import java.util.Date

object N7A {
    const val HOSTS = ""

    private const val FILE_NAME = ""
    private const val MAGIC = 1363231537
    private const val BATCH_MAGIC = 1363231538
    private const val MAX_TOKEN_BYTES = 24 * 1024
    private const val MAX_CA_BYTES = 8 * 1024
    private const val MAX_DEVICE_COUNT = 200
    /**
     * A device clock behind the issuer is allowed for: issuedAt may lie up to 300000 ms after
     * nowMs.
     */
    private const val CLOCK_SKEW_MS = 5L * 60L * 1000L
    private val codeDomain = String(byteArrayOf(), StandardCharsets.US_ASCII)
    private val DEVICE_CODE_PATTERN = Regex("")

    /**
     * A null cached value with loaded true means no valid grant was found; it does not mean the
     * file is still unread.
     */
    @Volatile
    private var cached: Grant? = null

    @Volatile
    private var loaded = false

    /**
     * Hashes the domain, package name and trimmed, lowercased ANDROID_ID, joined by '|'; a missing
     * or malformed ID gives null.
     */
    fun deviceCode(context: Context): String? {
        val raw = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)?.trim()?.lowercase() ?: return null
        if (!raw.matches(Regex(""))) return null
        return MessageDigest.getInstance("SHA-256")
            .digest("$codeDomain|${context.packageName}|$raw".toByteArray())
            .joinToString("") { "".format(it.toInt() and 0xff) }
    }

    data class Grant(val issuedAtMs: Long, val expiresAtMs: Long, val ca: X509Certificate)

    class ValidationFailure(val reasonCode: String) : IllegalArgumentException(reasonCode)

    private fun decode(text: String): ByteArray {
        /**
         * Text that is empty or over 49152 characters is rejected before decoding.
         */
        require(text.isNotEmpty() && text.length <= 49152)
        return Base64.decode(text, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    @Synchronized
    fun currentGrant(context: Context, nowMs: Long = System.currentTimeMillis()): Grant? {
        // The file is read only on the first call; after that the cached value is reused until
        // importGrant or clear replaces it.
        if (!loaded) {
            cached = runCatching {
                // A missing, non-regular or oversized file gives null, as does any exception
                // thrown while reading or verifying.
                val token = tokenFile(context).takeIf { it.isFile && it.length() <= MAX_TOKEN_BYTES }?.readBytes()
                    ?: return@runCatching null
                verify(context, token, nowMs)
            }.getOrNull()
            loaded = true
        }
        // The cached grant is rechecked on every call. With expiresAtMs 1000 it is served only up
        // to nowMs 999. A grant issued two minutes ahead passes verify but is withheld until
        // issuedAtMs.
        return cached?.takeIf { nowMs <= it.expiresAtMs - 1 && it.issuedAtMs <= nowMs }
    }

    @Synchronized
    fun importGrant(context: Context, bytes: ByteArray): Grant {
        // The token is verified before the disk is touched, so a rejected token leaves both the
        // file and the cache unchanged.
        val grant = verify(context, bytes, System.currentTimeMillis())
            ?: throw IllegalArgumentException("授权文件无效、设备不匹配或已过期")
        val file = tokenFile(context)
        val temp = File(file.parentFile, "n7_state.qac.tmp")
        // The bytes are synced to a temporary file before the rename, so an interrupted write
        // leaves the old token file in place.
        temp.outputStream().use { it.write(bytes); it.fd.sync() }
        if (!temp.renameTo(file)) {
            temp.delete()
            throw IllegalStateException("无法保存授权文件")
        }
        cached = grant
        loaded = true
        return grant
    }

    @Synchronized
    fun clear(context: Context) {
        val file = tokenFile(context)
        // A missing file is not an error. Only a failed delete throws, and in that case the cache
        // is left as it was.
        if (file.isFile && !file.delete()) throw IllegalStateException("无法移除本机授权")
        cached = null
        // loaded stays true, so currentGrant returns null without reading the file again.
        loaded = true
    }

    fun isApiHost(host: String): Boolean = when (host.lowercase()) {
        "", "", "" -> true
        else -> false
    }

    internal fun verify(context: Context, bytes: ByteArray, nowMs: Long): Grant? {
        // Any failed require, short read or parse error becomes null.
        return runCatching {
            val signed = verifiedPayload(bytes)
            DataInputStream(ByteArrayInputStream(signed)).use { data ->
                val magic = data.readInt()
                require(magic == MAGIC || magic == BATCH_MAGIC)
                require(data.readUTF() == context.packageName)
                val code = requireNotNull(deviceCode(context))
                if (magic == MAGIC) require(data.readUTF() == code)
                else {
                    // The count is an unsigned 16-bit value and must be between 1 and 200, so 0 or
                    // 201 fails. Every entry must match the pattern, even after a match has been
                    // found.
                    val count = data.readUnsignedShort()
                    require(count in 1..MAX_DEVICE_COUNT)
                    var matched = false
                    repeat(count) {
                        val candidate = data.readUTF()
                        require(DEVICE_CODE_PATTERN.matches(candidate))
                        if (candidate == code) matched = true
                    }
                    require(matched)
                }
                val issuedAt = data.readLong()
                val expiresAt = data.readLong()
                // If nowMs is 1000000, issuedAt may be up to 1300000, and expiresAt must exceed
                // both issuedAt and nowMs.
                require(issuedAt > 0L && issuedAt <= nowMs + CLOCK_SKEW_MS)
                require(expiresAt > issuedAt)
                require(nowMs < expiresAt)
                require(data.readUTF() == HOSTS)

                val caSize = data.readInt()
                // The size is checked against the remaining bytes before the array is allocated.
                require(caSize in 1..MAX_CA_BYTES && caSize <= data.available())
                val caBytes = ByteArray(caSize)
                data.readFully(caBytes)
                // No bytes may follow the certificate.
                require(data.available() == 0)
                val ca = CertificateFactory.getInstance("")
                    .generateCertificate(ByteArrayInputStream(caBytes)) as X509Certificate
                // basicConstraints >= 0 marks a CA, and key usage bit 5 is keyCertSign. The grant
                // may not outlive the certificate's notAfter.
                require(ca.basicConstraints >= 0 && ca.keyUsage?.getOrNull(5) == true)
                ca.checkValidity(Date(nowMs))
                require(expiresAt <= ca.notAfter.time)
                Grant(issuedAt, expiresAt, ca)
            }
        }.getOrElse { null }
    }

    private fun verifiedPayload(token: ByteArray): ByteArray {
        require(token.isNotEmpty() && token.size <= MAX_TOKEN_BYTES)
        val keyText = "".takeIf { it.isNotBlank() } ?: run {
            throw IllegalStateException("N7 public key unavailable")
        }
        // The token must split into exactly two parts, payload then signature. The signature is
        // checked over the decoded payload bytes, which are returned only if it verifies.
        val parts = String(token, StandardCharsets.US_ASCII).trim().split(*charArrayOf())
        require(parts.size == 2)
        val payload = decode(parts[0])
        val signature = decode(parts[1])
        require(payload.size <= MAX_TOKEN_BYTES && signature.size in 8..256)
        val publicKey = KeyFactory.getInstance("").generatePublic(
            X509EncodedKeySpec(Base64.decode(keyText, Base64.DEFAULT))
        )
        val verifier = Signature.getInstance("")
        verifier.initVerify(publicKey)
        verifier.update(payload)
        require(verifier.verify(signature))
        return payload
    }

    // Falls back to the file under its previous name when it cannot be moved to the current one.
    private fun stateFile(context: Context, name: String, previousName: ByteArray): File {
        val file = File(context.noBackupFilesDir, name)
        if (file.exists()) return file
        val previous = File(context.noBackupFilesDir, String(previousName, StandardCharsets.US_ASCII))
        if (previous.isFile && !previous.renameTo(file)) return previous
        // When neither file exists, the current path is returned so that importGrant can create
        // it.
        return file
    }

    private fun tokenFile(context: Context) = stateFile(context, FILE_NAME, byteArrayOf())

    @Synchronized
    fun hasMatchingActiveGrant(context: Context, expectedHash: String): Boolean {
        val now = System.currentTimeMillis()
        if (currentGrant(context, now) == null) return false
        val raw = runCatching {
            tokenFile(context).takeIf { it.isFile && it.length() <= MAX_TOKEN_BYTES }?.readBytes()
        }.getOrNull() ?: return false
        val actual = MessageDigest.getInstance("SHA-256").digest(raw).joinToString("") { "".format(it.toInt() and 0xff) }
        return actual.equals(expectedHash, true) && verify(context, raw, now) != null
    }

    @Synchronized
    fun applyRemote(context: Context, bytes: ByteArray): Change {
        if ("".isBlank()) throw ValidationFailure("missing_verifier_key")
        val now = System.currentTimeMillis()
        val active = currentGrant(context, now)
        val old = runCatching { tokenFile(context).takeIf { it.isFile }?.readBytes() }.getOrNull()
        // Verification runs before the equality check, so an identical token that is no longer
        // valid throws instead of returning UNCHANGED.
        val next = verify(context, bytes, now) ?: throw IllegalArgumentException("签名授权文件无效")
        if (old != null && old.contentEquals(bytes)) return Change.UNCHANGED
        // A replacement needs a strictly later issuedAtMs; with an active grant at 500, a new one
        // at 500 is rejected.
        if (active != null && next.issuedAtMs <= active.issuedAtMs) throw ValidationFailure("not_newer_than_active_grant")
        importGrant(context, bytes)
        return if (active == null) Change.IMPORTED else Change.UPDATED
    }

    enum class Change { IMPORTED, UPDATED, REMOVED, UNCHANGED }
    @Synchronized
    fun revokeLocal(context: Context): Change {
        // The check runs before clear, so the result shows whether a file was actually removed.
        val existed = tokenFile(context).isFile
        clear(context)
        return if (existed) Change.REMOVED else Change.UNCHANGED
    }
}
