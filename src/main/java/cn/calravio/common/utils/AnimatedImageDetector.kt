/*
 * Decides whether an image from a URI string, path or File is animated (GIF, PNG or WebP) by
 * scanning its container metadata, and whether cropping should be skipped. The public detect
 * overloads open a buffered stream and pass it to the private detect. That method peeks at the
 * header, rewinds, and hands the stream to one format scanner. Each scanner walks blocks or chunks
 * with the readFully/skipFully helpers and tracks a byte offset against a 20 MiB cap. It returns
 * early on a second frame or on pixel data. Exceptions, truncation and overruns give not animated
 * with crop skipped.
 */
package cn.calravio.common.utils

import android.content.Context
import android.net.Uri
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.InputStream

object AnimatedImageDetector {
    /**
     * Cap of 20,971,520 bytes on how far a scanner reads; once its offset passes this, the scanner
     * stops and returns the skip-crop result.
     */
    private const val MAX_METADATA_SCAN_BYTES = 20L * 1024L * 1024L

    /**
     * shouldSkipCrop is false only for a confirmed static image or an unrecognized format;
     * animated and undecidable input both skip cropping.
     */
    data class Result(val isAnimated: Boolean, val shouldSkipCrop: Boolean)

    fun detect(context: Context, source: String?): Result {
        if (source.isNullOrBlank()) return Result(isAnimated = false, shouldSkipCrop = true)
        return runCatching {
            // A null stream falls back to skip-crop. The BufferedInputStream wrapper is needed
            // because the private detect relies on mark/reset.
            openInputStream(context, source)?.use { input ->
                detect(BufferedInputStream(input))
            } ?: Result(isAnimated = false, shouldSkipCrop = true)
        }.getOrElse { Result(isAnimated = false, shouldSkipCrop = true) }
    }

    fun detect(file: File): Result {
        return runCatching {
            // InputStream.buffered() yields a BufferedInputStream, so this reaches the private
            // overload; any exception becomes skip-crop.
            file.inputStream().buffered().use { input -> detect(input) }
        }.getOrElse { Result(isAnimated = false, shouldSkipCrop = true) }
    }

    private fun openInputStream(context: Context, source: String): InputStream? {
        val uri = Uri.parse(source)
        // A string with no scheme, such as "/sdcard/a.gif", takes the else branch and is opened as
        // a plain file path.
        return when (uri.scheme) {
            "content" -> context.contentResolver.openInputStream(uri)
            "file" -> uri.path?.let(::FileInputStream)
            else -> File(source).inputStream()
        }
    }

    private fun detect(input: BufferedInputStream): Result {
        // mark(16) covers the 12-byte peek, so reset rewinds to byte 0 and each scanner re-reads
        // the header itself; input under 12 bytes skips crop.
        input.mark(16)
        val header = ByteArray(12)
        if (!input.readFully(header)) return Result(isAnimated = false, shouldSkipCrop = true)
        input.reset()
        return when {
            header.copyOfRange(0, 6).decodeToString() in setOf("GIF87a", "GIF89a") -> detectGif(input)
            isPng(header) -> detectPng(input)
            isWebp(header) -> detectWebp(input)
            else -> Result(isAnimated = false, shouldSkipCrop = false)
        }
    }

    private fun detectGif(input: BufferedInputStream): Result {
        // Consumes the 6-byte signature that was already peeked.
        if (!input.readFully(ByteArray(6))) return Result(isAnimated = false, shouldSkipCrop = true)
        val screen = ByteArray(7)
        if (!input.readFully(screen)) return Result(isAnimated = false, shouldSkipCrop = true)
        // offset counts bytes consumed so far: 6 + 7 = 13 after the screen descriptor.
        var offset = 6L + screen.size
        val packed = screen[4].toInt() and 0xFF
        if (packed and 0x80 != 0) {
            // Bit 0x80 marks a color table of 3 * 2^(n+1) bytes, where n is the low three bits;
            // packed 0xF7 gives 3 * 256 = 768 bytes.
            val size = 3L * (1 shl ((packed and 0x07) + 1))
            if (!input.skipFully(size)) return Result(isAnimated = false, shouldSkipCrop = true)
            offset += size
        }
        var frameCount = 0
        while (offset <= MAX_METADATA_SCAN_BYTES) {
            when (input.read()) {
                // A second frame returns earlier, so reaching 0x3B means at most one frame and the
                // result is (false, false).
                0x3B -> return Result(isAnimated = frameCount > 1, shouldSkipCrop = frameCount > 1)
                0x21 -> {
                    // 0x21 is followed by one label byte (the +2 counts both) and then sub-blocks
                    // that are skipped unread.
                    if (input.read() == -1) return Result(isAnimated = false, shouldSkipCrop = true)
                    offset += 2
                    // Only the budget left under the cap is passed, so a long chain of sub-blocks
                    // aborts instead of running past it.
                    val skipped = input.skipGifSubBlocks(MAX_METADATA_SCAN_BYTES - offset)
                        ?: return Result(isAnimated = false, shouldSkipCrop = true)
                    offset += skipped
                }
                0x2C -> {
                    val descriptor = ByteArray(9)
                    if (!input.readFully(descriptor)) return Result(isAnimated = false, shouldSkipCrop = true)
                    // Descriptor plus the separator byte already read
                    offset += descriptor.size + 1
                    // Byte 8 of the 9-byte descriptor holds the local color table flag; the size
                    // formula matches the global table.
                    val localPacked = descriptor[8].toInt() and 0xFF
                    if (localPacked and 0x80 != 0) {
                        val size = 3L * (1 shl ((localPacked and 0x07) + 1))
                        if (!input.skipFully(size)) return Result(isAnimated = false, shouldSkipCrop = true)
                        offset += size
                    }
                    // One byte sits between the descriptor (or its color table) and the frame's
                    // sub-blocks; it is counted but not inspected.
                    if (input.read() == -1) return Result(isAnimated = false, shouldSkipCrop = true)
                    offset += 1
                    val skipped = input.skipGifSubBlocks(MAX_METADATA_SCAN_BYTES - offset)
                        ?: return Result(isAnimated = false, shouldSkipCrop = true)
                    offset += skipped
                    frameCount += 1
                    if (frameCount > 1) return Result(isAnimated = true, shouldSkipCrop = true)
                }
                else -> return Result(isAnimated = false, shouldSkipCrop = true)
            }
        }
        return Result(isAnimated = false, shouldSkipCrop = true)
    }

    // Returns the bytes consumed including the terminator, or null on end of stream or when over the limit.
    private fun BufferedInputStream.skipGifSubBlocks(maximumBytes: Long): Long? {
        var consumed = 0L
        while (true) {
            // Each sub-block is a length byte then that many bytes, and length 0 ends the chain;
            // lengths 3 then 0 consume 1 + 3 + 1 = 5.
            val size = read()
            if (size == -1) return null
            consumed += 1
            if (size == 0) return consumed
            consumed += size
            // The limit is checked before skipping, so an oversized block is rejected without
            // reading it.
            if (consumed > maximumBytes || !skipFully(size.toLong())) return null
        }
    }

    private fun detectPng(input: BufferedInputStream): Result {
        if (!input.skipFully(8L)) return Result(isAnimated = false, shouldSkipCrop = true)
        var offset = 8L
        while (offset <= MAX_METADATA_SCAN_BYTES) {
            // Each chunk is a 4-byte big-endian length, a 4-byte type, the data and a 4-byte CRC;
            // the +8 counts length and type.
            val length = input.readUInt32BigEndian() ?: return Result(isAnimated = false, shouldSkipCrop = true)
            val typeBytes = ByteArray(4)
            if (!input.readFully(typeBytes)) return Result(isAnimated = false, shouldSkipCrop = true)
            val type = typeBytes.decodeToString()
            offset += 8
            // Reaching IDAT or IEND before any acTL means a static image, so cropping is allowed.
            when (type) {
                "IDAT", "IEND" -> return Result(isAnimated = false, shouldSkipCrop = false)
            }
            // Rejects a chunk whose data plus CRC would end beyond the cap.
            if (length > MAX_METADATA_SCAN_BYTES || offset + length + 4 > MAX_METADATA_SCAN_BYTES) {
                return Result(isAnimated = false, shouldSkipCrop = true)
            }
            if (type == "acTL") {
                if (length < 8) return Result(isAnimated = false, shouldSkipCrop = true)
                // The first 4 bytes of acTL are read as the frame count; a count of 1 gives
                // (false, false).
                val frameCount = input.readUInt32BigEndian() ?: return Result(isAnimated = false, shouldSkipCrop = true)
                return Result(isAnimated = frameCount > 1L, shouldSkipCrop = frameCount > 1L)
            }
            if (!input.skipFully(length + 4)) return Result(isAnimated = false, shouldSkipCrop = true)
            offset += length + 4
        }
        return Result(isAnimated = false, shouldSkipCrop = true)
    }

    private fun detectWebp(input: BufferedInputStream): Result {
        // Consumes the 12-byte RIFF header peeked earlier.
        if (!input.readFully(ByteArray(12))) return Result(isAnimated = false, shouldSkipCrop = true)
        var offset = 12L
        var frameCount = 0
        while (offset <= MAX_METADATA_SCAN_BYTES) {
            val header = ByteArray(8)
            // A second ANMF returns earlier, so at end of stream frameCount is at most 1 and this
            // yields (false, false).
            if (!input.readFully(header)) return Result(isAnimated = frameCount > 1, shouldSkipCrop = frameCount > 1)
            // The chunk size is little-endian in bytes 4..7, and payloads are padded to even
            // length: size 5 skips 6 bytes.
            val size = header.littleEndianUInt32(4)
            val fourCc = header.copyOfRange(0, 4).decodeToString()
            offset += 8
            when (fourCc) {
                "ANMF" -> {
                    frameCount += 1
                    if (frameCount > 1) return Result(isAnimated = true, shouldSkipCrop = true)
                    if (!input.skipFully(size + (size and 1L))) return Result(isAnimated = false, shouldSkipCrop = true)
                }
                "VP8 ", "VP8L" -> return Result(isAnimated = false, shouldSkipCrop = false)
                "VP8X" -> {
                    // One payload byte of VP8X is read, and the rest plus padding is skipped;
                    // coerceAtLeast keeps a size of 0 from skipping -1.
                    if (input.read() == -1) return Result(isAnimated = false, shouldSkipCrop = true)
                    if (!input.skipFully((size - 1).coerceAtLeast(0) + (size and 1L))) {
                        return Result(isAnimated = false, shouldSkipCrop = true)
                    }
                }
                else -> {
                    if (size > MAX_METADATA_SCAN_BYTES || offset + size > MAX_METADATA_SCAN_BYTES ||
                        !input.skipFully(size + (size and 1L))
                    ) return Result(isAnimated = false, shouldSkipCrop = true)
                }
            }
            // Every branch that continues the loop has consumed the padded payload, so the offset
            // advances by the same amount.
            offset += size + (size and 1L)
        }
        return Result(isAnimated = false, shouldSkipCrop = true)
    }

    /**
     * Matches the first four header bytes against a fixed signature.
     */
    private fun isPng(header: ByteArray): Boolean = header[0] == 0x89.toByte() &&
        header[1] == 0x50.toByte() && header[2] == 0x4E.toByte() && header[3] == 0x47.toByte()

    /**
     * Requires "RIFF" at bytes 0..3 and "WEBP" at bytes 8..11; the size field in 4..7 is ignored.
     */
    private fun isWebp(header: ByteArray): Boolean = header.copyOfRange(0, 4).decodeToString() == "RIFF" &&
        header.copyOfRange(8, 12).decodeToString() == "WEBP"

    private fun BufferedInputStream.readFully(bytes: ByteArray): Boolean {
        var offset = 0
        while (offset < bytes.size) {
            // read may return fewer bytes than asked, so it loops; a result of 0 or -1 counts as
            // failure.
            val read = read(bytes, offset, bytes.size - offset)
            if (read <= 0) return false
            offset += read
        }
        return true
    }

    private fun BufferedInputStream.readUInt32BigEndian(): Long? {
        val bytes = ByteArray(4)
        if (!readFully(bytes)) return null
        // Each byte is masked with 0xFF to avoid sign extension, which keeps the result unsigned,
        // 0..4294967295, in a Long.
        return ((bytes[0].toLong() and 0xFF) shl 24) or ((bytes[1].toLong() and 0xFF) shl 16) or
            ((bytes[2].toLong() and 0xFF) shl 8) or (bytes[3].toLong() and 0xFF)
    }

    private fun ByteArray.littleEndianUInt32(offset: Int): Long {
        // Bytes 0x0A 0x00 0x00 0x00 give 10.
        return (this[offset].toLong() and 0xFF) or ((this[offset + 1].toLong() and 0xFF) shl 8) or
            ((this[offset + 2].toLong() and 0xFF) shl 16) or ((this[offset + 3].toLong() and 0xFF) shl 24)
    }

    private fun BufferedInputStream.skipFully(byteCount: Long): Boolean {
        var remaining = byteCount
        while (remaining > 0) {
            // skip can return 0 before the end, so a single read() tells a stall from end of
            // stream; a count of zero or less returns true at once.
            val skipped = skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else {
                if (read() == -1) return false
                remaining -= 1
            }
        }
        return true
    }
}
