/*
 * Exception that carries a numeric code alongside its message text.
 */
package com.solvimex.im.nim.service.utils

class UploadAttachmentException(val code : Int, message : String) : Exception(message)
