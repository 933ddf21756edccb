/*
 * Declares attachment downloads that return a LoadResultFuture, either from a message or from a
 * URL to a file path, plus task removal, file deletion and release.
 */
package cn.ixtelix.uki.nim.service.utils

import cn.ixtelix.uki.nim.listener.LoadResultFuture
import cn.ixtelix.uki.nim.message.IMKitMessage

interface IMKitLoadAttachmentHelper {

    //主动发起下载语音等任务
    fun downloadAttachByMessage(message: IMKitMessage): LoadResultFuture

    //直接下载文件
    fun downloadFile(url: String, file: String): LoadResultFuture

    //删除指定下载任务
    fun removeTask(url: String, file: String)

    //删除已下载的文件
    fun deleteFile(url: String, file: String)

    //释放资源
    fun release()
}
