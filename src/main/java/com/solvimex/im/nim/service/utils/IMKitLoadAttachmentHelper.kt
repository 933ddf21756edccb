/*
 * Attachment download contract: downloads by message, or by URL and file path, return a
 * LoadResultFuture; deletion, task removal and release are also declared.
 */
package com.solvimex.im.nim.service.utils

import com.solvimex.im.nim.listener.LoadResultFuture
import com.solvimex.im.nim.message.IMKitMessage

interface IMKitLoadAttachmentHelper {
  fun downloadAttachByMessage(message: IMKitMessage) : LoadResultFuture
  fun downloadFile(url: String, file : String) : LoadResultFuture
  fun deleteFile(url: String, file : String)
  fun removeTask(url: String, file: String)
  fun release()


}
