/*
 * Marks a media message after a failed upload: only an UploadAttachmentException with code 1002
 * adds state flag 512, and any other throwable leaves the message unchanged.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.service.utils.UploadAttachmentException

internal class UploadAttachmentFailureHandler(
    private val message: IMKitMediaMessage,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        if (
            throwable is UploadAttachmentException &&
            throwable.code == 1002
        ) {
            message.addStateFlags(512)
        }
    }
}
