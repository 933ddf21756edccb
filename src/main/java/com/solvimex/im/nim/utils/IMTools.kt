/*
 * Provides top-level helpers for the IM module: vararg emptiness and equality checks, file copy
 * and move, call-duration formatting, filenames derived from URLs, a clock taken from the core
 * kit's time helper when one exists, and JSON conversion through one lazily built Gson. A copy or
 * move goes from copyOrMoveFile to createOrExistsDir, then writeFileFromIS, then
 * createOrExistsFile, and each step reports failure as false. Every JSON helper shares the same
 * Gson instance, and the toEntity overloads turn parse errors into null.
 */
package com.solvimex.im.nim.utils

import android.net.Uri
import android.os.Bundle
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.solvimex.im.nim.core.IMCoreKitManager
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type

/**
 * With no arguments nothing is non-empty, so the result is true.
 */
fun allIsEmpty(vararg items: String): Boolean {
    return !items.any { it.isNotEmpty() }
}

fun allIsNull(vararg items: Any?): Boolean {
    return !items.any { it != null }
}

/**
 * The receiver may be null and is compared with each item by equals. With no items the result is
 * true.
 */
fun <T> T?.allNotEquals(vararg items: T): Boolean {
    return !items.any { it == this }
}

fun <T> T?.anyEquals(vararg items: T): Boolean {
    return items.any { it == this }
}

/**
 * With no arguments the result is false. Blank but non-empty strings such as " " do not count as
 * empty.
 */
fun anyIsEmpty(vararg items: String): Boolean {
    return items.any { it.isEmpty() }
}

fun anyIsNull(vararg items: Any?): Boolean {
    return items.any { it == null }
}

fun copyFile(srcFile: File?, destFile: File?): Boolean {
    return copyOrMoveFile(srcFile, destFile, false)
}

/**
 * A move is a copy followed by deleting the source. If that delete fails, the result is false
 * while the copy stays in place.
 */
fun copyOrMoveFile(srcFile: File?, destFile: File?, isMove: Boolean): Boolean {

    if (srcFile == null || destFile == null) return false

    // 源文件与目标文件相同
    if (srcFile == destFile) return false

    // 源文件不存在或者不是文件
    if (!(srcFile.exists() && srcFile.isFile)) return false

    // 目标文件存在情况下，删除失败返回 false
    if (destFile.exists()) {
        // An existing target is deleted before writing, so a failed delete stops the copy before
        // any byte is written.
        if (!destFile.delete()) return false
    }

    // 目标目录创建失败返回 false
    if (!createOrExistsDir(destFile.parentFile)) return false

    // writeFileFromIS closes the FileInputStream on every path, so it needs no close here.
    try {
        if (writeFileFromIS(destFile, FileInputStream(srcFile), false)) {
            return !isMove || deleteFile(srcFile)
        }
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
    }

    return false
}

fun createOrExistsDir(filePath: String): Boolean {
    return createOrExistsDir(getFileByPath(filePath))
}

fun createOrExistsFile(filePath: String): Boolean {
    return createOrExistsFile(getFileByPath(filePath))
}

/**
 * A missing file counts as deleted and gives true. An existing directory is never removed and
 * gives false.
 */
fun deleteFile(file: File?): Boolean {
    return file != null && (!file.exists() || file.isFile && file.delete())
}

/**
 * 传入时长单位为秒
 * 65 -> 01:05
 */
fun formatCallDuration(timestamps: Int): String {
    // Durations below 1 second are shown as one second, so 0 or a negative value gives "00:01".
    var callDuration = timestamps
    callDuration = if (callDuration < 1) {
        1
    } else {
        callDuration
    }
    val stringBuilder = StringBuilder()
    // Minutes are not folded into hours: 3725 seconds gives 62 minutes and 5 seconds, which is
    // formatted as "62:05".
    val minPart = callDuration / 60
    if (minPart > 9) {
        stringBuilder.append(minPart).append(":")
    } else {
        stringBuilder.append(0).append(minPart).append(":")
    }
    val secondPart = callDuration % 60
    if (secondPart > 9) {
        stringBuilder.append(secondPart)
    } else {
        stringBuilder.append(0).append(secondPart)
    }
    return stringBuilder.toString()
}

fun getFileByPath(filePath: String): File? {
    // Blank paths, including whitespace-only ones, give null. The createOrExists helpers turn that
    // null into false.
    return if (filePath.isBlank()) null else File(filePath)
}

/**
 * 根据URL地址生成文件名，格式为：<br/>
 *  URL前半段的hashCode + URL后半段的hashCode + 后缀名
 * @param url 文件URL地址
 * @return 完整的文件名
 */
@Suppress("SpellCheckingInspection")
internal fun getFilenameForUrl(url: String): String {
    val parsed = Uri.parse(url)
    // The suffix is taken from the URI path, so a query such as ?v=1 does not end up in it. When
    // the path is null or empty, the whole URL is searched instead.
    val filePath = parsed.path?.ifEmpty { url } ?: url
    val lastPointIndex: Int = filePath.lastIndexOf(".")
    // 后缀名
    val postfix: String
    postfix = if (lastPointIndex != -1) {
        filePath.substring(lastPointIndex) // 点放在前面，便于区分
    } else {
        ""
    }
    val halfUrlLength: Int = url.length / 2
    // The name joins two Int hashes, each of which may be negative. For a URL whose path ends in
    // /a/b.jpg, the result is the two hash strings followed by ".jpg".
    return url.substring(0, halfUrlLength).hashCode().toString() + url.substring(halfUrlLength).hashCode() + (if (postfix.isEmpty()) {
        ""
    } else {
        postfix
    })
}

internal fun getRealTimestamp(): Long {
    // Uses the time helper from IMCoreKitManager and falls back to the device clock when no helper
    // is available.
    val timeHelper = IMCoreKitManager.instance.getTimeHelper()
    if (timeHelper != null) {
        return timeHelper.realTime()
    }
    return System.currentTimeMillis()
}

fun isFile(filePath: String): Boolean {
    val file = getFileByPath(filePath)
    return file != null && file.isFile
}

fun isFileDir(filePath: String): Boolean {
    val file = getFileByPath(filePath)
    return file != null && file.isDirectory
}

/**
 * Built on first use and shared by every JSON helper here. The same strategy object is used for
 * serializing and parsing, so both skip the same types.
 */
private val gson: Gson by lazy {

    val strategy = object : ExclusionStrategy {
        override fun shouldSkipField(f: FieldAttributes?): Boolean {
            // No field is skipped on its own attributes; only the class check below excludes
            // anything.
            return false
        }

        override fun shouldSkipClass(clazz: Class<*>?): Boolean {
            // Fields of type Bundle, or of a subtype of Bundle, are skipped when serializing and
            // when deserializing.
            return clazz != null && Bundle::class.java.isAssignableFrom(clazz)
        }
    }

    GsonBuilder()
        .addDeserializationExclusionStrategy(strategy)
        .addSerializationExclusionStrategy(strategy)
        .create()
}

/**
 * Converts any object by serializing it to a JSON string and parsing that string as type, so a Map
 * or another model can be mapped onto T. Parse errors and NoClassDefFoundError give null.
 */
internal fun <T> toEntity(json: Any?, type: Class<T>): T? {
    if (json == null) return null
    return try {
        gson.fromJson(toJsonString(json), type)
    } catch (_: JsonSyntaxException) {
        null
    } catch (_: NoClassDefFoundError) {
        null
    }
}

internal fun <T> toEntity(json: String?, type: Class<T>): T? {
    // Null or empty text gives null without calling Gson.
    if (json.isNullOrEmpty()) return null
    return try {
        gson.fromJson(json, type)
    } catch (_: JsonSyntaxException) {
        null
    } catch (_: NoClassDefFoundError) {
        null
    }
}

/**
 * Only JsonSyntaxException becomes null here; other errors propagate to the caller.
 */
internal fun <T> toEntity(json: JsonElement?, type: Class<T>): T? {
    if (json == null) return null
    return try {
        gson.fromJson(json, type)
    } catch (_: JsonSyntaxException) {
        null
    }
}

/**
 * Takes a reflective Type so generic targets such as parameterized lists can be parsed. The caller
 * fixes T through the expected type.
 */
internal fun <T> toEntity(json: String?, type: Type): T? {
    if (json.isNullOrEmpty()) return null
    return try {
        gson.fromJson(json, type)
    } catch (_: JsonSyntaxException) {
        null
    }
}

internal fun <T> toEntity(json: JsonElement?, type: Type): T? {
    if (json == null) return null
    return try {
        gson.fromJson(json, type)
    } catch (_: JsonSyntaxException) {
        null
    }
}

internal fun toJsonElement(src: Any): JsonElement {
    return gson.toJsonTree(src)
}

/**
 * Returns null when src is empty or is not a valid JSON object.
 */
internal inline fun toJsonObject(src: String): JsonObject? {
    return toEntity(src, JsonObject::class.java)
}

internal fun toJsonString(src: Any): String = gson.toJson(src)

internal fun writeFileFromIS(file: File?,
                             inputStream: InputStream?,
                             append: Boolean): Boolean {
    // Copies the stream in 8192-byte chunks, creating the file and its parent directories first.
    // inputStream is closed on every path, including when the file cannot be created, so the
    // caller hands it over.
    if (inputStream == null) return false
    if (!createOrExistsFile(file)) {
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }
    var os: BufferedOutputStream? = null
    return try {
        // With append set to false an existing file is truncated; with true, bytes go after its
        // current end.
        os = BufferedOutputStream(FileOutputStream(file, append))
        val data = ByteArray(8192)
        var len: Int
        while (inputStream.read(data, 0, 8192).also { len = it } != -1) {
            os.write(data, 0, len)
        }
        true
    } catch (e: IOException) {
        e.printStackTrace()
        false
    } finally {
        try {
            inputStream.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        try {
            os?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}

fun createOrExistsDir(file: File?): Boolean {
    // An existing path that is a plain file gives false. Otherwise mkdirs creates the directory
    // together with any missing parents.
    return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
}

fun createOrExistsFile(file: File?): Boolean {
    if (file == null) return false
    // An existing directory at this path gives false, because a file is required.
    if (file.exists()) return file.isFile
    if (!createOrExistsDir(file.parentFile)) return false
    return try {
        file.createNewFile()
    } catch (e: IOException) {
        e.printStackTrace()
        false
    }
}
