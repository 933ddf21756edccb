/*
 * System message whose action decides whether it is transient, with extra holding a JSON payload
 * that starts empty.
 */
package com.solvimex.im.nim.message

import com.alibaba.fastjson.JSONObject

class IMKitSysMessage(conversationId: String) : IMKitMessage("system", conversationId) {

    // An empty action or any action outside the known helper/system list is transient
    override fun isTransient(): Boolean {
            // For example, "alert" gives false so the message is not transient, while "" or an
            // unlisted action gives true; matching is exact and case-sensitive.
            return action.isNullOrEmpty() || !("uuHelper_specialText" == action
                    || "uuHelper_text" == action || "uuHelper_image" == action
                    || "uuHelper_party" == action || "uuHelper_activity" == action
                    || "uuHelper_uugame" == action || "ukiHelper_text" == action
                    || "ukiHelper_uugame" == action || "ukiHelper_heartvoice" == action
                    || "ukiHelper_image" == action || "ukiHelper_party" == action
                    || "ukiHelper_activity" == action || "groupJoin" == action
                    || "alert" == action || "boxOrder" == action)
    }

    /**
     * Starts empty, so isTransient returns true until a listed action is assigned.
     */
    var action: String = ""
    var extra: JSONObject = JSONObject()
}
