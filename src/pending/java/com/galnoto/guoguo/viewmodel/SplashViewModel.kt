package com.galnoto.guoguo.viewmodel

import cn.calravio.common.core.config.BackendBean
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.entity.ContentEntity
import com.galnoto.guoguo.entity.AppSwitchEntity
import com.galnoto.guoguo.repository.SplashRepository

class SplashViewModel(val splashRepository: SplashRepository) : BaseViewModel(splashRepository) {

    /**
     * 获取App启动配置
     */
    fun appStart(sucess: (Any) -> Unit, error:(ApiException)-> Unit) {

        request<Any> {
            onBlock = {
                splashRepository.appStart()
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                error.invoke(it)
            }
        }


    }

    /**
     * 获取文案
     */
    fun fetchContent(success:(Any)-> Unit) {
        request<ContentEntity> {
            onBlock = {
                splashRepository.fetchContent()
            }
            onSuccess = {
               // Null or empty content skips saveContent, so success is not invoked in that case.
               if(!it.content.isNullOrEmpty()){
                   it.saveContent(success)
               }
            }
            onError = {

            }
        }


    }

    /**
     * 获取后端配置
     */
    fun getBackend() {

        request<Map<String, Any?>> {
            onBlock = {
                splashRepository.getBackend()
            }
            onSuccess = {
                // A response without a "list" key stores nothing, leaving any previously saved
                // value in place.
                if (it.containsKey("list")) {
                    // An exception from the cast or serialization is caught here, so
                    // MmkvHelper.put is skipped and the stored value stays unchanged.
                    try {
                        val signList = it["list"] as List<BackendBean>
                        val data = GsonUtils.listToJsonString(signList)
                        // The list is saved as a JSON string under this key.
                        MmkvHelper.put("PARAMS_BACKENDR_CONFIG", data)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }
            onError = {

            }
        }


    }

    /**
     * 获取版本和开关
     */
    fun getSwitchAndVersion(sucess: (AppSwitchEntity) -> Unit, error: (ApiException) -> Unit) {

        request<AppSwitchEntity> {
            onBlock = {
                splashRepository.getSwitchAndVersion()
            }
            onSuccess = {
                sucess.invoke(it)
            }
            onError = {
                // The error code and message are logged under LogCodes.SPLASH before the caller's
                // error callback runs.
                AliLogService2.addCustomDataLog(
                    LogCodes.SPLASH,
                    hashMapOf(
                        "code" to it.code.toString(),
                        "errorMessage" to it.errorMessage
                    )
                )
                error.invoke(it)
            }
        }
    }

    fun reportAction() {
        // The request body holds only the action "coldStart".
        val requestMap = HashMap<String, Any>().apply {
            put("action", "coldStart")
        }
        request<Any> {
            onBlock = {
                splashRepository.reportAction(requestMap)
            }
            onSuccess = {

            }
        }
    }

}
