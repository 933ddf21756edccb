/*
 * Models a chat message as a Parcelable value, with a fluent Builder that puts it together.
 * Callers chain Builder setters, each returning the same builder, then call build(). build()
 * checks receiver and content, fills a missing sequence from createSequence() and sets the
 * starting state. After construction, id, content, addressing, state and preTask can still be
 * changed. Sequence, timestamp, types and the history-sync flag cannot.
 */
package com.solvimex.im.nimlib

import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import com.solvimex.im.nimlib.core.ChatType
import com.solvimex.im.nimlib.core.MsgState
import com.solvimex.im.nimlib.core.MsgType
import com.solvimex.im.nimlib.utils.NimRandomUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
class NimMessage(
    var msgId: String,
    val sequence: String,
    var content: String,
    var sender: String,
    var receiver: String,
    val timestamp: Long,
    var state: MsgState,
    val msgType: MsgType,
    val chatType: ChatType,
    var preTask: (() -> NimPreTaskResult)?,
    val fromHistorySync: Boolean
) : Parcelable {

    companion object {
        /**
         * Supplies the sequence for messages built without one, taken from
         * NimRandomUtils.createRequestId().
         */
        fun createSequence(): String {
            return NimRandomUtils.createRequestId()
        }
    }

    /**
     * msgId, sequence, sender, receiver, timestamp, preTask and the history flag have defaults.
     * content, msgType and chatType have none and must be set before build().
     */
    class Builder {
        var mMsgId: String = ""
        var mSequence: String = ""
        /**
         * lateinit: if content() is never called, the isEmpty check in build() reads this field
         * and throws UninitializedPropertyAccessException, in release builds too.
         */
        private lateinit var mContent: String
        var mSender: String = ""
        var mReceiver: String = ""
        var mTimestamp: Long = 0L
        /**
         * state() writes this field, but build() overwrites it before the message is created.
         */
        private lateinit var mState: MsgState
        /**
         * If msgType() or chatType() was never called, build() throws
         * UninitializedPropertyAccessException when it passes the field to the constructor.
         */
        private lateinit var mMsgType: MsgType
        private lateinit var mChatType: ChatType
        var mPreTask: (() -> NimPreTaskResult)? = null
        var mFromHistorySync: Boolean = false

        fun msgId(id: String): Builder {
            this.mMsgId = id
            return this
        }

        fun sequence(sequence: String): Builder {
            this.mSequence = sequence
            return this
        }

        fun content(content: String): Builder {
            this.mContent = content
            return this
        }

        fun senderId(id: String): Builder {
            this.mSender = id
            return this
        }

        fun receiverId(id: String): Builder {
            this.mReceiver = id
            return this
        }

        fun timestamp(timestamp: Long): Builder {
            this.mTimestamp = timestamp
            return this
        }

        fun state(state: MsgState): Builder {
            this.mState = state
            return this
        }

        fun msgType(type: MsgType): Builder {
            this.mMsgType = type
            return this
        }

        fun chatType(chatType: ChatType): Builder {
            this.mChatType = chatType
            return this
        }

        fun preTask(preTask: (() -> NimPreTaskResult)?): Builder {
            this.mPreTask = preTask
            return this
        }

        fun fromHistorySync(value: Boolean): Builder {
            this.mFromHistorySync = value
            return this
        }

        fun build(): NimMessage {
            // Outside release, an empty receiver aborts with IllegalArgumentException. In release
            // it is only logged and the message is still built with that receiver.
            if (TextUtils.isEmpty(mReceiver)) {
                Log.w("Nim-Message", "receiver id must not be empty")
                if (!NimConfig.isRelease()) {
                    throw IllegalArgumentException("receiver id must not be empty")
                }
            }

            // Content follows the same rule: it throws outside release and only logs in release.
            if (TextUtils.isEmpty(mContent)) {
                Log.w("Nim-Message", "content must not be empty")
                if (!NimConfig.isRelease()) {
                    throw IllegalArgumentException("content must not be empty")
                }
            }

            // A sequence passed to sequence() is kept, so an existing sequence carries over into a
            // new build. Only an empty one is replaced.
            if (TextUtils.isEmpty(mSequence)) {
                mSequence = createSequence()
            }

            // Unconditional: every built message starts as MSG_STATE_SENDING, whatever state()
            // received, including messages marked fromHistorySync.
            mState = MsgState.MSG_STATE_SENDING
            return NimMessage(
                mMsgId,
                mSequence,
                mContent,
                mSender,
                mReceiver,
                mTimestamp,
                mState,
                mMsgType,
                mChatType,
                mPreTask,
                mFromHistorySync
            )
        }
    }

    /**
     * Leaves out preTask and fromHistorySync. state and chatType print their des property, while
     * msgType prints through its own toString.
     */
    override fun toString(): String {
        return "NimMessage{" +
                "msgId='" + msgId + '\'' +
                ", mSequence='" + sequence + '\'' +
                ", content='" + content + '\'' +
                ", sender='" + sender + '\'' +
                ", receiver='" + receiver + '\'' +
                ", mTimestamp=" + timestamp +
                ", mState=" + state.des +
                ", msgType=" + msgType +
                ", chatType=" + chatType.des +
                '}'
    }
}
