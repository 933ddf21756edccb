/*
 * Routes each chat-input network call through BaseViewModel's request builder: onBlock calls the
 * matching InputRepository method, and onSuccess or onError hand the result or ApiException to the
 * callbacks the caller passed. Each public method takes its own success and error lambdas, so
 * callers get results through callbacks rather than return values. Two calls do more than forward.
 * Fetching user info also publishes the user to the getUserInfo LiveData. Fetching a relationship
 * caches a non-empty remark in MMKV under a per-user key.
 */
package com.bralazo.chat.input.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import cn.calravio.common.core.data.BannedFromSpeakingInfoBean
import cn.calravio.common.core.data.DiamondBalanceBean
import cn.calravio.common.core.data.FollowStausBean
import cn.calravio.common.core.data.IsMasterBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.UserUtils
import cn.calravio.gift.data.GiftBrusEntity
import cn.calravio.gift.data.GiftDTO

/**
 * InputViewModel
 *
 * @property imputRepository InputRepository 仓库层
 * @constructor 初始化仓库层参数
 */
class InputViewModel(val imputRepository: InputRepository) : BaseViewModel(imputRepository){

    /**
     * 获取某人信息
     */
    fun getUserInfo(uid:String,success: (UserInfo?) -> Unit, error: ((ApiException?) -> Unit) ) {
        request<UserInfo> {
            onBlock = { imputRepository.getUserInfo(uid) }
            // The caller's success lambda runs first, and only then is the LiveData updated, so
            // observers get the value after the caller has handled it.
            onSuccess = {
                success(it)
                getUserInfo.value = it
            }
            onError = {
                error.invoke(it)
            }
        }
    }

    /**
     * 关注
     *
     * @param taUid 用户id
     * @param sucess Function1<Any?, Unit> Unit
     * @param error Function1<ApiException?, Unit>
     */
    fun follow(
        taUid: String,
        sucess: (Any?) -> Unit,
        error: ((ApiException?) -> Unit),)
            = request<Any> {
        onBlock = { imputRepository.follow(taUid) }
        onSuccess = {
            sucess(it)
        }
        onError = {
            error.invoke(it)
        }
    }

    /**
     * 查看关系
     *
     * @param taUid 用户id
     * @param success Function1<FollowStausBean?, Unit> Unit
     * @param error Function1<ApiException?, Unit>
     */
    fun getRelationship(
        taUid: String,
        success: (FollowStausBean?) -> Unit,
        error: ((ApiException?) -> Unit),)
            = request<FollowStausBean> {
        onBlock = { imputRepository.getRelationship(taUid) }
        onSuccess = {
            // 缓存备注名
            if(!TextUtils.isEmpty(it.remark)){
                // The remark is written only when it is non-empty. An empty or null remark
                // therefore leaves any remark cached earlier for this uid in place.
                MmkvHelper.put(UserUtils.getRemarkKey(taUid),it.remark)
            }
            success(it)
        }
        onError = {
            error.invoke(it)
        }
    }


    /**
     * 判断用户是否是主播
     *
     * @param success Function1<IsMasterBean, Unit> Unit
     * @param error Function1<ApiException?, Unit>
     */
    fun isMaster(success: (IsMasterBean) -> Unit, error: ((ApiException?) -> Unit),)
            = request<IsMasterBean> {
        onBlock = { imputRepository.isMaster() }
        onSuccess = { success(it) }
        onError = { error.invoke(it) }
    }
    /**
     * Holds the latest user loaded by getUserInfo, and no other method in this class writes to it.
     * It is declared after the methods, but those methods only touch it inside callbacks, so it is
     * initialised before they use it.
     */
    val getUserInfo = MutableLiveData<UserInfo>()

    // 获取禁言信息
    fun getBannedFromSpeakingInfo(
        uid: String?,
        success: (BannedFromSpeakingInfoBean) -> Unit,
        error: ((ApiException?) -> Unit),
    ) = request<BannedFromSpeakingInfoBean> {
        // A null uid is passed to the repository unchanged, with no check here.
        onBlock = { imputRepository.getBannedFromSpeakingInfo(uid) }
        onSuccess = {
            success(it)
        }
        onError = { error.invoke(it) }
    }

    // 获取钻石余额
    fun getDiamondBalance(success: (diamondBalanceBean: DiamondBalanceBean?) -> Unit, error: ((ApiException?) -> Unit),)
            = request<DiamondBalanceBean> {
        onBlock = { imputRepository.getDiamondBalance() }
        onSuccess = {
            success(it)
        }
        onError = { error.invoke(it) }
    }

    /**
     * 获取礼物列表
     * @param success Function1<GiftDTO?, Unit>
     * @param error Function1<ApiException?, Unit>
     */
    fun getGiftList(
        success: (GiftDTO?) -> Unit,
        error: ((ApiException?) -> Unit?),
    ) = request<GiftDTO> {
        // The gift list is always requested with the fixed "private" argument, whatever the caller
        // wants.
        onBlock = { imputRepository.getGiftList("private") }
        onSuccess = {
            success(it)
        }
        onError = { error.invoke(it) }
    }


    fun sendGift(
        giftId: String?,
        num: Int?,
        toUids: List<String>,
        conversationId: String? = "",
        success: (GiftBrusEntity?) -> Unit,
        error: ((ApiException?) -> Unit?)
    ) {
        // The request body uses these exact keys. Null giftId or num values and the default empty
        // conversationId are put in the map as they are, not dropped. "tos" carries the whole
        // recipient list.
        val map: HashMap<String, Any?> = hashMapOf(
            "giftId" to giftId,
            "num" to num,
            "tos" to toUids,
            "conversationId" to conversationId,
        )
        request<GiftBrusEntity> {
            // The map is finished before the request is built, so onBlock captures the complete
            // body.
            onBlock = { imputRepository.giftBrush(map) }
            onSuccess = {
                success(it)
            }
            onError = { error.invoke(it) }
        }
    }

}
