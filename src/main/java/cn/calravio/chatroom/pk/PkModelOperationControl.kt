/*
 * Contract for a PK operation panel: view setup, UI updates from PK and seat data, PK mode changes
 * from raw JSON, and release.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkEntity

import org.json.JSONObject

interface PkModelOperationControl {
    fun initView()
    fun updateOperationUI(jsonObject: PkEntity)
    fun onChaneSellfVoiceMikData(content: MikePosDetail?)
    fun changePKModel(jsonObject: JSONObject?)
    fun release()
}
