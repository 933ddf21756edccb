/*
 * Exposes relationship actions to the UI: ending, accepting and refusing relations, and loading
 * relation lists, categories and online status. Every network call goes through the base class's
 * request builder, where onBlock does the work and onSuccess or onError passes the result to the
 * caller's callbacks. Some calls reach the repository directly, while others build a helper object
 * with this view model and invoke it. Category data and other parties' avatars are stored through
 * MmkvHelper, and updateOnlineStatus merges the result of queryUsersOnLineStatus into a list
 * already loaded by getMyQinYouList.
 */
package com.bralazo.chat.viewmodel

import cn.calravio.common.core.data.UserOnLineBean
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import com.bralazo.chat.data.FriendsGroupResponse
import com.bralazo.chat.data.QinYouConfigResponse
import com.bralazo.chat.data.Qinyou
import com.bralazo.chat.repository.RelationShipRepositrory

/**
 * The repository is handed to the base class and also kept as a property, so accept, refuse and
 * the myChat list can call it directly.
 */
class RelationShipViewModel constructor(val relationShipRepositrory: RelationShipRepositrory) :
    BaseViewModel(relationShipRepositrory) {

    /**
     * Both terminate methods pass only the relation id; a new helper object is built and invoked
     * on each call, and its result reaches success as Any.
     */
    fun refuseTerminate(qinYouId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            onBlock = {
                RefuseTerminateRequest(this@RelationShipViewModel, qinYouId)()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun agreeTerminate(qinYouId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            onBlock = {
                AgreeTerminateOnBlock(this@RelationShipViewModel, qinYouId)()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    /**
     * 获取亲友列表答案
     */
    fun getQinYou(uid: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            onBlock = {
                GetQinYouRequest(this@RelationShipViewModel, uid)()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }


    /**
     *获取关系列表
     */
    fun getMyQinYouList(
        scene: String, uid: String, pageTag: String?,
        success: (FriendsGroupResponse) -> Unit, error: (ApiException) -> Unit
    ) {
        // Another member's card and page ask for that member's list, with their online status
        if (scene != "myChat") return request(GetMyQinYouListRequest(uid, scene, this, pageTag, { it?.let(success) }, error))
        // Only the myChat scene reaches this point, because every other scene returned above.
        request<FriendsGroupResponse> {
            // A null pageTag is left out of the parameters rather than sent.
            val params = HashMap<String, String>()
            params["scene"] = scene
            if (null != pageTag) {
                params["pageTag"] = pageTag
            }
            if (scene == "myChat") {
                params["uid"] = uid
            }
            onBlock = {
                relationShipRepositrory.getMyQinYouList(params)
            }

            onSuccess = { data ->
                if (scene == "myChat") {
                    // Caches the other party's avatar under that party's uid, so the picture
                    // can later be looked up by that uid.
                    data.list?.forEach { item ->
                        item.getOther(uid)?.let { other -> MmkvHelper.put(other.uid, other.avatar) }
                    }
                }
                success.invoke(data)
            }
            onError = { error(it) }
        }
    }

    /**
     * 获取关系类型
     */
    fun getQinYouCategoryL(
        isStart: Boolean,
        success: ((QinYouConfigResponse) -> Unit)?,
        error: ((ApiException) -> Unit)?
    ) {
        // When isStart is false, a cached copy wins and no request is made; isStart forces a fresh
        // load. For example, a second call with isStart false after a successful load returns the
        // stored JSON, parsed back, without a network call.
        if (!isStart) {
            val categoryL = getLocalQinYouCategoryL()
            if (categoryL != null) {
                success?.invoke(categoryL)
                return
            }
        }

        request<QinYouConfigResponse> {
            onBlock = {
                GetQinYouCategoryLRequest(this@RelationShipViewModel)()
            }
            // The caller is notified before the cache is written, and a null success callback
            // still lets the data be cached.
            onSuccess = { data ->
                success?.invoke(data)
                // 分类列表不为空时缓存到本地. The key, leading space included, must match the one
                // read in getLocalQinYouCategoryL exactly, or the cache is never hit.
                if (!AppStringUtils.isCollectionEmpty(data.qinYouCategoryL)) {
                    // A response with an empty category list skips this write, so any copy stored
                    // earlier is kept.
                    MmkvHelper.put(" qinYouCategoryL", GsonUtils.objToJsonString(data))
                }
            }
            onError = { error?.invoke(it) }
        }

    }

    /**
     * Returns the last stored category response, parsed from JSON; the caller above treats null as
     * a cache miss.
     */
    private fun getLocalQinYouCategoryL(): QinYouConfigResponse? {
        val json = MmkvHelper.getString(" qinYouCategoryL")
        return GsonUtils.jsonToObj(json, QinYouConfigResponse::class.java)
    }


    /**
     * accept and refuse send the same two-key body and differ only in which repository call they
     * make.
     */
    fun accept(uid: String, qinYouId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            onBlock = {
                relationShipRepositrory.accept(hashMapOf("uid" to uid, "qinYouId" to qinYouId))
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun refuse(uid: String, qinYouId: String, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        request<Any> {
            onBlock = {
                relationShipRepositrory.refuse(hashMapOf("uid" to uid, "qinYouId" to qinYouId))
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }

    fun getQinYouByUidAndCategory(
        uid: String, categoryId: String, success: (Qinyou) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<Qinyou> {
            onBlock = {
                GetQinYouByUidAndCategoryRequest(this@RelationShipViewModel, uid, categoryId)()
            }
            onSuccess = { success(it) }
            onError = { error(it) }
        }
    }


    /**
     * 动态查询用户在线状态
     */
    fun queryUsersOnLineStatus(
        userIds: List<String>,
        success: (UserOnLineBean) -> Unit,
        error: ((ApiException) -> Unit)? = null
    ) {
        // An empty id list is answered at once with an empty bean and makes no request, so success
        // runs before this method returns.
        if (userIds.isEmpty()) {
            success.invoke(UserOnLineBean(null, null))
            return
        }
        request<UserOnLineBean> {
            onBlock = {
                QueryUsersOnLineStatusRequest(this@RelationShipViewModel, userIds)()
            }
            onSuccess = { success(it) }
            // Errors are dropped when no handler is given.
            onError = { error?.invoke(it) }
        }
    }

    /**
     * 按在线状态更新列表中对方用户的在线标记
     */
    fun updateOnlineStatus(uid: String, response: FriendsGroupResponse?, onlineStatus: UserOnLineBean) {
        // Items are changed in place; nothing happens when either list is null or empty.
        if (response?.list.isNullOrEmpty()) {
            return
        }

        if (onlineStatus.list.isNullOrEmpty()) {
            return
        }

        // The map is keyed by uid; if uids repeat, the last entry wins.
        val map = onlineStatus.list?.associateBy { it.uid }

        // Each item looks up its other party. For example, with items whose other parties are A
        // and B and a status only for A, A's item gets A's isOnline and B's item keeps its old
        // value.
        response?.list?.forEach { item ->
            item.getOther(uid)?.uid?.let {
                map?.get(it)?.let { content -> item.isOnline = content.isOnline }
            }
        }
    }
}
