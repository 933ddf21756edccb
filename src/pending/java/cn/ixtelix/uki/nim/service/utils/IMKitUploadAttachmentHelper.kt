/*
 * Declares uploading a message's local file of a given type as a Completable that signals
 * completion or error.
 */
package cn.ixtelix.uki.nim.service.utils

import cn.ixtelix.uki.nim.message.IMKitMessage

import io.reactivex.Completable

interface IMKitUploadAttachmentHelper {

    //上传附件
    fun uploadAttachment(
        message: IMKitMessage,
        localPath: String,
        type: String
    ): Completable
}
