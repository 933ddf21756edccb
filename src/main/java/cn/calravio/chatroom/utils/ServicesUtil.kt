/*
 * Provides AES helpers and commands to the bound Agora and float-window services. Both services
 * are reached through binders held on BaseApplication's context, and each command is silently
 * skipped when its binder is absent or of another type.
 */
package cn.calravio.chatroom.utils

import cn.calravio.chatroom.floatwindow.FloatWindowService
import cn.calravio.chatroom.service.AgoraRtcEngineService
import cn.calravio.common.BaseApplication
import cn.calravio.common.utils.LiveRoomHolder
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.LogUtils

object ServicesUtil {
    val PARAMS_MESSAGE_GIFTTIP_HIS = "messageGiftTipHis"
    val PARAMS_MESSAGEHIS = "messageHis"
    /**
     * Both key and iv are 16 bytes, so AES runs with a 128-bit key in CBC mode.
     */
    private const val key = "kkkkkkkkkkkkkkkk"
    private const val transformation = "AES/CBC/PKCS5Padding"
    private const val iv = "bbbbbbbbbbbbbbbb"

    /**
     * Returns the ciphertext as a hex string, or "" when EncryptUtils returns null.
     */
    fun encrypt(data: String): String {
        return EncryptUtils.encryptAES2HexString(
            data.toByteArray(),
            key.toByteArray(),
            transformation,
            iv.toByteArray()
        ) ?: ""
    }

    /**
     * Expects hex produced by encrypt. A null decryption result becomes an empty byte array, so it
     * returns "".
     */
    fun decrypt(data: String): String {
        return String(
            EncryptUtils.decryptHexStringAES(
                data,
                key.toByteArray(),
                transformation,
                iv.toByteArray()
            ) ?: byteArrayOf()
        )
    }

    /**
     * Acts only in the new float-mini mode. It sends a close-mute-local-audio command with a JSON
     * carrying a scene note and the caller's source.
     */
    fun muteOfFloatMini(source: String) {
        val binder =
            BaseApplication.applicationContext.agoraIBinder as? AgoraRtcEngineService.AgoraRtcEngineBinder
        val service = binder?.getService()
        if (LiveRoomHolder.isNewFloatMini()) {
            val so = JSONObject()
            so["sence"] = "网络恢复排查不在麦上进行闭麦处理"
            so["source"] = source
            LogUtils.d("muteOfFloatMini", "网络恢复排查不在麦上进行闭麦处理")
            service?.onCommand("action_close_mutelocalaudiostream", so)
        }
    }

    /**
     * Always kills the float window first. It then asks the Agora service to leave the chat room
     * without the API call, unless this is a re-entry in new float-mini mode.
     */
    fun startRoom(reEnter: Boolean) {
        val binder =
            BaseApplication.applicationContext.floatIBinder as? FloatWindowService.FloatWindowBinder

        binder?.service?.onCommand("action_kill")

        val bb =
            BaseApplication.applicationContext.agoraIBinder as? AgoraRtcEngineService.AgoraRtcEngineBinder
        val service = bb?.getService()

        if (!LiveRoomHolder.isNewFloatMini() || !reEnter) {
            service?.onCommand("action_levelChatRoom_no_api")
        }
    }
}
