/*
 * Reads the start of an image file and reports whether it is animated by matching format markers.
 * GIF counts as animated by either of its two header signatures. PNG counts when an acTL chunk
 * name follows the PNG signature. WebP counts when a RIFF header holds WEBP plus ANIM or ANMF. Any
 * read failure gives false.
 */
package cn.calravio.common.adapter

import java.io.File

/**
 * 读取文件头（最多 512KB）判断图片是否为动画（GIF、APNG、动态 WebP）。
 */
internal object ImagePreviewFileInspector {
    private const val MAX_HEADER_BYTES = 512 * 1024

    fun isAnimated(file: File): Boolean {
        return runCatching {
            // At most 512 KB are read; an empty file gives a count of 0 and an immediate false.
            val count = minOf(file.length(), MAX_HEADER_BYTES.toLong()).toInt()
            if (count <= 0) return@runCatching false
            val bytes = ByteArray(count)
            var read = 0
            file.inputStream().use { input ->
                while (read < bytes.size) {
                    val next = input.read(bytes, read, bytes.size - read)
                    if (next <= 0) break
                    read += next
                }
            }
            when {
                bytes.startsWithAscii(read, "GIF87a") || bytes.startsWithAscii(read, "GIF89a") -> true

                bytes.isPng(read) -> bytes.containsAscii(read, "acTL")

                bytes.startsWithAscii(read, "RIFF") && bytes.containsAscii(read, "WEBP") -> bytes.containsAscii(read, "ANIM") || bytes.containsAscii(read, "ANMF")

                else -> false
            }
        }.getOrDefault(false)
    }

    private fun ByteArray.isPng(length: Int): Boolean {
        val signature = intArrayOf(0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A)
        return length >= 8 && signature.indices.all { index -> this[index].toInt().and(0xFF) == signature[index] }
    }

    private fun ByteArray.startsWithAscii(length: Int, value: String): Boolean {
        if (length < value.length) return false
        return value.indices.all { index -> this[index].toInt().and(0xFF) == value[index].code }
    }

    private fun ByteArray.containsAscii(length: Int, value: String): Boolean {
        if (length < value.length) return false
        val lastStart = length - value.length
        return (0..lastStart).any { start ->
            value.indices.all { offset -> this[start + offset].toInt().and(0xFF) == value[offset].code }
        }
    }
}
