/*
 * Each method hands one TestRepository call to the inherited request builder. In that builder,
 * onBlock runs the call, and onSuccess and onError pass the result or the ApiException to the
 * caller's callbacks. Some methods first build a small parameter map, and some drop the result,
 * the error or both. fetchContent alone keeps shared state: it stores the fetched ContentEntity in
 * AppContentConfig and in shared preferences, then calls requestMusicToPlay.
 */
package com.galnoto.guoguo.viewmodel

import android.util.Log

import com.solvimex.im.nim.entity.ConversationId
import cn.calravio.common.BaseApplication
import cn.calravio.common.core.data.FirstRechargeEntity
import cn.calravio.common.core.data.FirstRechargeInfoBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.FileUtils
import cn.calravio.entity.ContentEntity
import cn.calravio.entity.SignInStatusEntity

import com.google.gson.Gson
import com.galnoto.guoguo.repository.TestRepository

class TestViewModel(internal val testRepository: TestRepository) :
    BaseViewModel(testRepository) {
    /**
     * Returns a FirstRechargeEntity; getFirstRechargeInfo below hits a different repository call
     * and yields a FirstRechargeInfoBean.
     */
    fun fetchFirstRechargeInfo(
        success: (FirstRechargeEntity) -> Unit,
        error: (ApiException) -> Unit
    ) {

        request<FirstRechargeEntity> {
            onBlock = {
                testRepository.fetchFirstRechargeInfo()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }


    /**
     * Sends the fixed action "hotStart" and ignores the result; no onError handler is set here, so
     * callers get no failure signal.
     */
    fun reportAction() {
        val map = hashMapOf<String, Any>()

        map["action"] = "hotStart"

        request<Any> {
            onBlock = {
                testRepository.reportAction(map)
            }
            onSuccess = {

            }

        }
    }

    fun getFirstRechargeInfo(
        success: (FirstRechargeInfoBean) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<FirstRechargeInfoBean> {
            onBlock = {
                testRepository.getFirstRechargeInfo()
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }

    }

    fun getUsers(success: (List<UserInfo>) -> Unit, error: (ApiException) -> Unit) {
        Log.d("TestViewModel", "getUsers")

        request<List<UserInfo>> {
            onBlock = {
                testRepository.getUsers("")
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun keepBeat(roomId: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        // roomId may be null, so the map starts out typed with nullable values.
        val map = hashMapOf<String, Any?>(
            Pair("roomId", roomId),
        )
        request<Any> {
            onBlock = {
                testRepository.keepBeat(map as HashMap<String, Any>)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun isMaster(uid: String, success: (IsMasterBean) -> Unit, error: (ApiException) -> Unit) {
        request<IsMasterBean> {
            onBlock = {
                testRepository.isMaster(uid)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    fun createConverastion(
        taUid: String,
        success: (ConversationId) -> Unit,
        error: (ApiException) -> Unit
    ) {
        request<ConversationId> {
            onBlock = {
                //创建会话
                testRepository.createConversation(taUid, "")
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }
    }

    /**
     * The empty onError means failures never reach the caller; only success is reported.
     */
    fun fetchSignStatus(success: (SignInStatusEntity) -> Unit) {
        request<SignInStatusEntity> {
            onBlock = {
                testRepository.fetchSignStatus()
            }
            onSuccess = {
                success(it)
            }
            onError = {
            }
        }
    }

    /**
     * Both the result and any error are discarded, and the caller's map goes to the repository as
     * is.
     */
    fun leaveRoom(map: Map<String, Any>) {
        Log.d("TestViewModel", "getUsers")

        request<Map<String, Any>> {
            onBlock = {
                testRepository.leaveRoom(map)
            }
            onSuccess = {
            }
            onError = {
            }
        }
    }


    fun bindGeTuiCid(cid: String?, success: (Any) -> Unit, error: (ApiException) -> Unit) {
        // As in keepBeat, a null cid stays in the map as a null value despite the later cast.
        val map = hashMapOf<String, Any?>(
            Pair("cid", cid),
        )
        request<Any> {
            onBlock = {
                testRepository.bindGeTuiCid(map as HashMap<String, Any>)
            }
            onSuccess = {
                success(it)
            }
            onError = {
                error(it)
            }
        }

    }

    /**
     * Takes no callbacks; its only effects are the shared config, the stored JSON and the music
     * request.
     */
    fun fetchContent() {
        request<ContentEntity> {
            onBlock = {
                testRepository.fetchContent()
            }
            onSuccess = {

                if (null != it && it.appStoreConfig != null) {
                    AppContentConfig.content = it

                    // The whole entity is stored as JSON under "contentJson".
                    with(AppContentConfig.sharedPreferences.edit()) {
                        val gson = Gson().toJson(it)
                        putString("contentJson", gson)
                        // commit writes synchronously, so the stored JSON is on disk before
                        // requestMusicToPlay runs.
                        commit()
                    }
                    requestMusicToPlay()

                }


            }
            // On failure the bundled asset config stands in, and music is still requested.
            onError = {
                loadLocalConfig()
                requestMusicToPlay()
            }
        }
    }

    // Falls back to the config bundled in the app's assets
    internal fun loadLocalConfig() {
        // The parsed ContentEntity replaces AppContentConfig.content but is not written to shared
        // preferences.
        FileUtils.loadContentFromAssets(
            BaseApplication.applicationContext,
            "appcontentconfig.json"
        ) { json ->
            AppContentConfig.content = Gson().fromJson(json, ContentEntity::class.java)
        }
    }


}
