/*
 * Turns raw chat-room history records into IMKitMessage lists. When invoked, it writes the
 * Parcelable list to JSON, reads it back as a Gson JsonArray and keeps each record that falls on
 * the requested side of endTime. The kept records go through the kit's message parser, and the
 * future's callback gets exactly one result, either onSuccess or onException.
 */
package com.solvimex.im.nim.core

import android.os.Parcelable

import com.google.gson.JsonArray
import com.solvimex.im.nim.listener.SimpleResultFuture
import com.solvimex.im.nim.message.IMKitMessage
import com.solvimex.im.nim.utils.toEntity
import com.solvimex.im.nim.utils.toJsonString

internal class ChatRoomHistoryParseTask(
    private val param: List<Parcelable?>,
    private val oldDirection: Boolean,
    private val callback: SimpleResultFuture<List<IMKitMessage>>,
    private val endTime: Long,
    private val kit: IMCoreKit
) : () -> Unit {

    override fun invoke() {
        try {
            val messageList = mutableListOf<IMKitMessage>()
            val json = toJsonString(
                param
            )
            val readerArray =
                toEntity(
                    json,
                    JsonArray::class.java
                )
            if (readerArray != null) {
                for (element in readerArray) {
                    val jsonObject = element.asJsonObject
                    // A missing field or a field of the wrong type throws here, and the catch
                    // below then drops the whole batch, not just this record.
                    val timestamp = jsonObject["timestamp"].asLong
                    val content = jsonObject["content"].asString
                    val msgType = jsonObject["msgType"].asString
                    val mFrom = jsonObject["mFrom"].asString
                    val mTo = jsonObject["mTo"].asString
                    val mMid = jsonObject["mMid"].asString
                    // endTime is in seconds, timestamps are in milliseconds
                    if ((endTime <= 0 || (if (oldDirection) {
                            timestamp < 1000 * endTime
                        } else {
                            timestamp > 1000 * endTime
                        }))
                    ) {
                        // Integer division turns the timestamp into seconds, so 1234567 becomes
                        // 1234; a null result from the parser adds nothing.
                        val messages = kit.getMessageParserHelper().parse(
                            true,
                            timestamp / 1000,
                            content,
                            3,
                            msgType,
                            mFrom,
                            mTo,
                            mMid
                        )
                        if (messages != null) {
                            messageList.addAll(messages)
                        }
                    }
                }
            }
            // Only the older direction is re-sorted, newest sendTs first; results for the newer
            // direction keep their JSON order.
            if (oldDirection && messageList.size > 1) {
                messageList.sortWith(
                    SendTsDescendingComparator()
                )
            }
            callback.getCallback().onSuccess(messageList)
        } catch (e: Exception) {
            // Any failure in serialisation, field access or parsing throws away the partly built
            // list.
            callback.getCallback().onException(e)
        }
    }
}
