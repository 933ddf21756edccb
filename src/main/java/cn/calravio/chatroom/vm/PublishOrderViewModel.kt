/*
 * Passes option, skill-type and requirement publish/edit calls to the repository through
 * BaseViewModel's request builder, handing each result or ApiException to caller callbacks. The
 * error callback is optional, so a failure is dropped when it is omitted. Only the no-argument
 * getRequirementOptions keeps state: it saves successful results as JSON in MMKV under one key and
 * reads that key back on failure.
 */
package cn.calravio.chatroom.vm

import android.text.TextUtils
import cn.calravio.chatroom.entity.PublicOrderList
import cn.calravio.chatroom.repository.PublishOrderResitory
import cn.calravio.common.core.data.GameCategoryDTO
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.MmkvHelper

class PublishOrderViewModel(val rep:PublishOrderResitory): BaseViewModel(rep) {

    //获取所有接单选项内容
    fun getAllSkillTypeInfo(hide: String, success: (it: GameCategoryDTO) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<GameCategoryDTO> {
            onBlock = { rep.getAllSkillTypeInfo(hide) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    //请求失败时回退到本地缓存的选项
    fun getRequirementOptions(success: (it: PublicOrderList) -> Unit, error: ((ApiException) -> Unit)? = null){
        request<PublicOrderList> {
            onBlock = { rep.getRequirementOptions() }
            onSuccess = {
                success.invoke(it)
                it?.let{ MmkvHelper.put("getRequirementOptions",GsonUtils.objToJsonString(it)) }
            }
            onError = {
                val cacheResult = MmkvHelper.getString("getRequirementOptions")
                var cachedOptions :PublicOrderList? = null
                if(!TextUtils.isEmpty(cacheResult)){
                    cachedOptions = GsonUtils.jsonToObj(cacheResult,PublicOrderList::class.java)
                }
                if(cachedOptions!=null){
                    // Cached and fresh data arrive through the same callback, so the caller cannot
                    // tell them apart.
                    success.invoke(cachedOptions)
                }else{
                    error?.invoke(it)
                }
            }
        }
    }

    //发布需求
    fun publishRequirement(map: Map<String,Any>, success:(it:Any?)->Unit, error: ((ApiException) -> Unit)? = null){
        request<Any> {
            onBlock = { rep.publishRequirement(map) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }

    //编辑发布需求
    fun setRequirementNote(map: Map<String,Any>, success: (it: Any?) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<Any> {
            onBlock = { rep.setRequirementNote(map) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }


    //获单选项
    fun getRequirementOptions(skillType :String,success: (it: Any?) -> Unit, error: ((ApiException) -> Unit)? = null) {
        request<Any> {
            // The map holds only skillType; this overload's result is untyped and never cached.
            onBlock = {
                val map = HashMap<String,Any>()
                map["skillType"] = skillType
                rep.getRequirementOptions(map) }
            onSuccess = { success.invoke(it) }
            onError = { error?.invoke(it) }
        }
    }
}
