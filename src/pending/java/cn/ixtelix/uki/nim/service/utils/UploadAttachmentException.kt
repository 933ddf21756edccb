/*
 * An Exception that adds a read-only integer code to its message text.
 */
package cn.ixtelix.uki.nim.service.utils

class UploadAttachmentException(
    val code: Int,
    message: String
) : Exception(message) {
}
