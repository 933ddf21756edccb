/*
 * Saves and restores a PassportInfo's uid, ukiId and token as three string entries in the MMKV
 * instance that each implementer supplies through passPortManagerMMKV. A stored passport is
 * rebuilt only when all three entries are present, and clearing wipes that whole instance.
 */
package com.solvimex.im.framework.passport.impl

import com.solvimex.im.framework.passport.PassportInfo
import com.solvimex.im.framework.passport.log.PsLog
import com.tencent.mmkv.MMKV

/**
 *
 * 域: passport
 * 功能:  PassportInfo保存与获取
 */
internal interface IPassportInfoPersist {
    fun savePassportInfo(passportInfo: PassportInfo?) {
        passPortManagerMMKV.encode(KEY_USER_DATA_UID, passportInfo?.uid)
        passPortManagerMMKV.encode(KEY_USER_DATA_UKI_ID, passportInfo?.ukiId)
        passPortManagerMMKV.encode(KEY_USER_DATA_TOKEN, passportInfo?.token)
        // Only a presence flag is logged for the token, never its value.
        PsLog.i(
            "PASSPORT",
            "savePassportInfo uid=${passportInfo?.uid} ukiId=${passportInfo?.ukiId} tokenPresent=${!passportInfo?.token.isNullOrEmpty()}"
        )
    }

    fun loadPassportInfo(): PassportInfo? {
        val uid: String? = passPortManagerMMKV.decodeString(KEY_USER_DATA_UID, "")
        val ukiId: String? = passPortManagerMMKV.decodeString(KEY_USER_DATA_UKI_ID, "")
        val token: String? = passPortManagerMMKV.decodeString(KEY_USER_DATA_TOKEN, "")
        PsLog.i(
            "PASSPORT",
            "loadPassportInfo uid=$uid ukiId=$ukiId tokenPresent=${!token.isNullOrEmpty()}"
        )
        var passportInfo: PassportInfo? = null
        // Missing keys decode to the empty-string default, so a stored uid and token with no ukiId
        // yields null rather than a partial PassportInfo.
        if (!uid.isNullOrEmpty() && !ukiId.isNullOrEmpty() && !token.isNullOrEmpty()) {
            // The constructor takes token first, then uid and ukiId, unlike the save order.
            passportInfo = PassportInfo(token, uid, ukiId)
        }
        return passportInfo
    }

    val passPortManagerMMKV: MMKV

    fun clearPassportInfo() {
        // clearAll removes every key in this MMKV instance, not only the three passport keys.
        passPortManagerMMKV.clearAll()
    }

    companion object {
        private const val KEY_USER_DATA_UID: String = "key_user_data_uid"
        private const val KEY_USER_DATA_UKI_ID: String = "key_user_data_uki_id"
        private const val KEY_USER_DATA_TOKEN: String = "key_user_data_token"
    }
}
