/*
 * Bridge exposed to WebView JavaScript that hands the page the user token and turns page requests
 * into EventBus events: close the WebView, open recharge, or go to chat.
 */
package cn.calravio.chatroom.activity

import android.webkit.JavascriptInterface
import cn.calravio.chatroom.event.AppRechargeEvent
import cn.calravio.chatroom.event.CloseWebViewEvent
import cn.calravio.chatroom.event.GoToChatViewEvent
import cn.calravio.common.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class JsObject {
    @JavascriptInterface
    fun getKKToken(): String {
        return UserUtils.getToken()
    }

    @JavascriptInterface
    fun closeWebview() {
        EventBus.getDefault().post(CloseWebViewEvent())
    }

    @JavascriptInterface
    fun AppRecharge() {
        EventBus.getDefault().post(AppRechargeEvent())
    }

    @JavascriptInterface
    @Throws(JSONException::class)
    fun goChat(str: String) {
        // A malformed str throws JSONException out of this bridge call, so no event is posted.
        val jsonObject = JSONObject(str)
        // LinkedHashMap keeps the JSON key order, and values stay as org.json types, so nested
        // data arrives as JSONObject or JSONArray.
        val jsonObjectMap: MutableMap<String, Any> = LinkedHashMap()
        val iterator = jsonObject.keys()
        while (iterator.hasNext()) {
            val key = iterator.next()
            val value = jsonObject[key]
            jsonObjectMap[key] = value
        }
        val goToChatViewEvent = GoToChatViewEvent(jsonObjectMap)
        EventBus.getDefault().post(goToChatViewEvent)
    }

    @JavascriptInterface
    fun appEventSend(str: String) {
    }

    @JavascriptInterface
    fun logout() {

    }
}
