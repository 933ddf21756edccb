/*
 * Listens for incoming IM messages and forwards log messages to the local chat logger for upload.
 * The observer narrows each batch to IMKitLogMessage entries and parses each content string with
 * fastjson. It keeps only objects that have a z7 key, adds the sender and a logMessage tag to
 * them, and passes the re-serialized JSON to ChatLocalLogger. start and onAccountReady do nothing
 * but call register, which attaches that observer to the client's observe service.
 */
package com.galnoto.guoguo.logupload

import cn.calravio.common.localog.ChatLocalLogger
import com.alibaba.fastjson.JSON
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.listener.IMObserver
import com.solvimex.im.nim.message.IMKitLogMessage
import com.solvimex.im.nim.message.IMKitMessage

/**
 * 监听并上报所有 IM 消息中的 LogMessage（content 包含 z7 字段）。
 */
object ImLogUploader {
    private val observer = object : IMObserver<List<IMKitMessage>> {
        override fun onEvent(event: List<IMKitMessage>) {
            event
                .mapNotNull { it as? IMKitLogMessage }
                .forEach { msg ->
                    val obj = runCatching { JSON.parseObject(msg.content) }.getOrNull() ?: return@forEach
                    if (obj.containsKey("z7")) {
                        // These keys are written into the parsed object before it is serialized,
                        // so a sender or tagKey already in the content is overwritten.
                        obj["sender"] = msg.sender
                        obj["tagKey"] = "logMessage"
                        ChatLocalLogger.uplogMessage(obj.toJSONString())
                    }
                }
        }
    }

    private fun register() {
        // Any exception here is swallowed, and a null observeService registers nothing, so callers
        // get no failure signal.
        runCatching {
            IMClientManager.instance.observeService?.let { service ->
                service.observeReceiveMessage(observer, false)
                service.observeReceiveMessage(observer, true)
            }
        }
    }

    /**
     * 账号就绪时触发注册。
     */
    fun onAccountReady() {
        register()
    }

    fun start() {
        register()
    }
}
