/*
 * Uploads a message attachment from a local path and type, reporting completion or error through
 * an RxJava Completable.
 */
package com.solvimex.im.nim.service.utils

import com.solvimex.im.nim.message.IMKitMessage

import io.reactivex.Completable

interface IMKitUploadAttachmentHelper {

  /**
   * @param message 当前上传的消息
   * @param localPath 上传的资源路径
   */
  fun uploadAttachment(message : IMKitMessage, localPath: String, type : String) : Completable


}
