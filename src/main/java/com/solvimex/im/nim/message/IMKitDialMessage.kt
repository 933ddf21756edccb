/*
 * A call-signalling extension message in which action names the current step of a call.
 * generateExtras packs the call id, action, caller details, duration, media type and linked id
 * into JSON ext text. Changing the action, or a failed send of a message this side sent, cancels
 * the pending timeout held in timeOutDisposable. A failed own call request is also removed from
 * the data manager and reported as a dial error through the event dispatcher. dialLifecycleStage
 * maps an action to a coarse call stage.
 */
package com.solvimex.im.nim.message

import android.text.TextUtils
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.message.utils.DialException
import com.solvimex.im.nim.utils.getRealTimestamp
import io.reactivex.disposables.Disposable

/**
 * 通话指令Message对象
 */
class IMKitDialMessage(conversationId: String, extType: String = "dial") : IMKitExtensionMessage(conversationId, extType) {
    annotation class IMKitDialAction

    internal var timeOutDisposable: Disposable? = null

    private fun cancelTimeOut() {
        timeOutDisposable?.dispose()
        timeOutDisposable = null
    }


    /**
     * Every assignment, even of the same value, first disposes the pending timeout.
     */
    @IMKitDialAction
    var action: String = DIAL_EVENT_CALL
        set(value) {
            cancelTimeOut()
            field = value
        }
    var voiceId: String = ""
    /**
     * Filled lazily: the first read of a zero value stores getRealTimestamp, and later reads
     * return that same time.
     */
    internal var startCallTime: Long = 0
        get() {
            if (field == 0L) {
                field = getRealTimestamp()
            }
            return field
        }
    var recoverAnchor: Int = 0


    var userAvatar: String = ""
    var userName: String = ""
    var voiceDuration: String = ""
    var chooseTips: String = ""

    // 用户连麦ID，房间对应的那个设备昵称
    var linkedId: String = ""
    // 1是视频，0是语音
    var voiceType: Int = 0


    /**
     * name, avatar and tips are left out when empty. time and linkedId are always written, even
     * when empty, and type is always written as its number.
     */
    override fun generateExtras() {
        val data = JSONObject()
        data["voiceId"] = voiceId
        data["action"] = action
        if (!TextUtils.isEmpty(userName)){
            data["name"] = userName
        }
        if (!TextUtils.isEmpty(userAvatar)) {
            data["avatar"] = userAvatar
        }
        if (!TextUtils.isEmpty(chooseTips)) {
            data["tips"] = chooseTips
        }
        data["time"] = voiceDuration
        data["type"] = voiceType
        data["linkedId"] = linkedId
        setExtText(data.toJSONString())
    }


    override fun toString(): String {
        return "IMKitDialMessage{" +
                "action='" + action + '\''.toString() +
                ", voiceId='" + voiceId + '\''.toString() +
                ", userAvatar='" + userAvatar + '\''.toString() +
                ", userName='" + userName + '\''.toString() +
                ", voiceDuration='" + voiceDuration + '\''.toString() +
                ", chooseTips='" + chooseTips + '\''.toString() +
                ", voiceType='" + voiceType + '\''.toString() +
                ", linkedId='" + linkedId + '\''.toString() +
                ", extText='" + getExtText() + '\''.toString() +
                ", sender='" + sender + '\''.toString() +
                ", receiver='" + receiver + '\''.toString() +
                '}'
    }

    fun dialLifecycleStage(): Int{
        return Companion.dialLifecycleStage(action)
    }

    /**
     * The base status is applied first and its result is returned unchanged. Only a status of 2 on
     * a message this side sent triggers cleanup, and only a call action is also removed and
     * reported as error 1001.
     */
    override fun setSendStatus(status: Int): Int {
        val status1 = super.setSendStatus(status)
        // 2: send failed
        if(isSelfSend() && status == 2){
            cancelTimeOut()
            if(action == DIAL_EVENT_CALL){
                IMCoreKitManager.instance.getIMDataManager()?.removeDialMessage(voiceId)
                IMCoreKitManager.instance.getIMEventDispatcher()?.dispatchDialEvent(this, DialException(1001, "发起通话失败，消息失败"))
            }
        }
        return status1
    }

    companion object {
        const val DIAL_EVENT_BUSY = "busy"
        const val DIAL_EVENT_CALL = "call"
        const val DIAL_EVENT_CANCEL = "cancel"
        const val DIAL_EVENT_CANCEL_AUTO = "cancel_auto"
        const val DIAL_EVENT_HANGUP = "hangup"
        const val DIAL_EVENT_HEART_CALL = "heart_call"
        const val DIAL_EVENT_REC = "rec"
        const val DIAL_EVENT_REFUSE = "refuse"

        // 1: calling, 2: received, 3: finished, 0: unknown action
        fun dialLifecycleStage(@IMKitDialAction dialAction: String?): Int {
            // For example, heart_call gives 1, rec gives 2 and busy gives 3, while null or any
            // other string gives 0.
            return when (dialAction) {
                DIAL_EVENT_CALL, DIAL_EVENT_HEART_CALL -> 1
                DIAL_EVENT_REC -> 2
                DIAL_EVENT_CANCEL_AUTO, DIAL_EVENT_CANCEL, DIAL_EVENT_HANGUP, DIAL_EVENT_REFUSE, DIAL_EVENT_BUSY -> 3
                else -> 0
            }
        }
    }


}
