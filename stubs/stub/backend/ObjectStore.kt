// Stand-in for the Aliyun OSS bucket the app uploads to (AliOSSUpload, through the real OSS SDK) and for the CDN that
// serves the uploads back (see BackendServer): `account/getOssToken` hands out STS-style credentials; a PUT of an object
// (path-style, /<bucket>/<key>) with a security token handed out is kept under its key, and a GET of that key (over HTTP
// or HTTPS) answers it; the image check passes the images it holds.
package stub.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpHandler
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.Certificate
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** An uploaded object: the type it was uploaded with and its bytes. */
class StoredObject(val type: String, val bytes: ByteArray)

/** The bucket: objects by key ("release/customAvatar/….jpg") and the security tokens handed out for writing to it. */
class Bucket {
    val objects = LinkedHashMap<String, StoredObject>()
    internal val tokens = HashSet<String>()
}

internal fun BackendServer.objectStoreRoutes() {
    on("account/getOssToken") { r ->
        val token = UUID.randomUUID().toString()
        synchronized(bucket) { bucket.tokens.add(token) }
        mapOf("accessKeyId" to "STS.${r.me.uid}", "accessKeySecret" to UUID.randomUUID().toString(), "securityToken" to token,
            "expiration" to java.time.Instant.now().plusSeconds(3600).toString())
    }
    // The image check before a picture is used (a post, a chat or room picture): it passes when every image is an
    // object the bucket holds (its URL's path is the key), and refuses one it doesn't.
    on("risk.RiskService/ImageCheck") { r ->
        val keys = r.strings("images").map { it.substringAfter("://").substringAfter('/').substringBefore('?') }
        mapOf("pass" to (keys.isNotEmpty() && synchronized(bucket) { keys.all { it in bucket.objects } }))
    }
}

/** Answers an object store request (a PUT of an object, a GET of a kept one); false for anything else. */
internal fun BackendServer.objectRequest(ex: HttpExchange): Boolean {
    val path = ex.requestURI.path.trimStart('/')
    val requestId = UUID.randomUUID().toString()
    when (ex.requestMethod) {
        "PUT" -> {
            // The SDK writes path-style to a host of its own: /<bucket>/<key>; the CDN serves the key.
            val key = path.substringAfter('/')
            val bytes = ex.requestBody.readBytes()
            val token = ex.requestHeaders.getFirst("x-oss-security-token").orEmpty()
            val kept = synchronized(bucket) {
                (token in bucket.tokens).also { if (it) bucket.objects[key] = StoredObject(ex.requestHeaders.getFirst("Content-Type") ?: "", bytes) }
            }
            ex.responseHeaders.add("x-oss-request-id", requestId)
            if (kept) {
                ex.responseHeaders.add("ETag", "\"" + MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02X".format(it) } + "\"")
                ex.sendResponseHeaders(200, -1)
            } else {
                send(ex, 403, "application/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>InvalidAccessKeyId</Code>" +
                    "<Message>The security token you provided is invalid.</Message><RequestId>$requestId</RequestId></Error>")
            }
        }
        "GET" -> {
            val obj = synchronized(bucket) { bucket.objects[path] } ?: return false
            if (obj.type.isNotEmpty()) ex.responseHeaders.add("Content-Type", obj.type)
            ex.sendResponseHeaders(200, if (obj.bytes.isEmpty()) -1 else obj.bytes.size.toLong())
            ex.responseBody.write(obj.bytes)
        }
        else -> return false
    }
    return true
}

/** The HTTPS side's key: a key pair made once for this run by the JDK's keytool, self-signed for the loopback's name. */
private val serverKeys: Pair<KeyStore, CharArray> by lazy {
    val name = InetAddress.getLoopbackAddress().hostName
    val pass = UUID.randomUUID().toString()
    val file = File.createTempFile("standin", ".p12").apply { delete(); deleteOnExit() }
    val keytool = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "standin",
        "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "3650", "-dname", "CN=$name", "-ext", "SAN=dns:$name",
        "-storetype", "PKCS12", "-keystore", file.path, "-storepass", pass, "-keypass", pass).redirectErrorStream(true).start()
    val output = keytool.inputStream.readBytes().toString(Charsets.UTF_8)
    check(keytool.waitFor() == 0) { "keytool: $output" }
    KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, pass.toCharArray()) } } to pass.toCharArray()
}

/** The HTTPS side's certificate, for a client that is to trust it (as a device trusts a CA installed on it). */
val BackendServer.certificate: Certificate get() = serverKeys.first.getCertificate("standin")

/**
 * The HTTPS side's TLS, of the first security provider. The JDK's TLS sets up its named groups once in a JVM, with the
 * providers first then (Robolectric puts Conscrypt first before each test, whose EC parameters refuse the binary curves
 * and so break it for good): when the JDK's is taken, an engine made at once sets them up with the JDK's providers.
 */
private val serverTls: SSLContext by lazy {
    val managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(serverKeys.first, serverKeys.second) }
    SSLContext.getInstance("TLS").apply { init(managers.keyManagers, null, null); createSSLEngine() }
}

/** An HTTPS server on a free port of [loopback], serving [handler]. */
internal fun httpsServer(loopback: InetAddress, handler: HttpHandler): HttpsServer =
    HttpsServer.create(InetSocketAddress(loopback, 0), 0).apply {
        httpsConfigurator = HttpsConfigurator(serverTls)
        createContext("/", handler)
        start()
    }
