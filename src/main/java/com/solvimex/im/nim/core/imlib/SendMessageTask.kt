/*
 * Runs before a media message is sent, blocking for up to 20 seconds while its attachment uploads.
 * If the upload completes in time, the message is packed into JSON and the result is COMPLETE.
 * Listed upload error codes and service exceptions give EXIT. Every other outcome, including a
 * timeout or other failures, gives CONTINUE.
 */
package com.solvimex.im.nim.core.imlib

import com.blankj.utilcode.util.LogUtils
import com.google.protobuf.ServiceException
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.message.IMKitMediaMessage
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.service.utils.UploadAttachmentException
import com.solvimex.im.nim.utils.packingMsgJson
import com.solvimex.im.nimlib.NimPreTaskResult
import java.util.concurrent.TimeUnit

internal class SendMessageTask(private val message: IMKitMessage) : () -> NimPreTaskResult {

    /**
     * Only upload error codes 1100, 1101 and 1102 end the send. Any other code lets it continue.
     */
    private fun isMatchExitCode(code: Int): Boolean {
        return when (code) {
            1100, 1101, 1102 -> true
            else -> false
        }
    }

    override fun invoke(): NimPreTaskResult {
        // CONTINUE is the fallback for a timeout, where blockingAwait returns false, and for every
        // exception not matched below.
        var preTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_CONTINUE)
        try {
            val attachment =
                IMCoreKitManager.instance.uploadAttachmentByMsg(message as IMKitMediaMessage)
                    .blockingAwait(20L, TimeUnit.SECONDS)
            if (attachment) {
                preTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_COMPLETE, packingMsgJson(message))
            }
        } catch (e: Exception) {
            LogUtils.i("NimlibImpl", "upload file exception : $e")
            if (e is UploadAttachmentException) {
                // For example, a direct upload exception with code 1101 gives EXIT, while code 500
                // leaves CONTINUE.
                if (isMatchExitCode(e.code)) {
                    preTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
                }
            } else if (e is ServiceException) {
                // A service exception ends the send whatever its details.
                preTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
            } else if (e is RuntimeException) {
                // the upload failure may be wrapped as the cause
                val cause = e.cause
                if (cause is UploadAttachmentException && isMatchExitCode(cause.code)) {
                    preTaskResult = NimPreTaskResult(NimPreTaskResult.TaskState.STATE_EXIT)
                }
            }
        }
        return preTaskResult
    }
}
