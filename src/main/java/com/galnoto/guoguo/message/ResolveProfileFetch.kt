/*
 * Fetches a candidate's user profile over the network and rejects it unless the uid matches, the
 * name and avatar are present, and the signed-in account and profile session are still current. It
 * then stages the profile in the user cache and returns its name, avatar and dynamic-avatar flag.
 */
package com.galnoto.guoguo.message

import android.util.Log
import cn.calravio.common.net.RetrofitServiceProvider
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.api.MessageService
import com.solvimex.im.nim.data.room.entity.UserBean
import com.solvimex.im.nim.utils.UserCacheManager
import com.galnoto.guoguo.message.MessageReminderManager.Candidate
import com.galnoto.guoguo.message.MessageReminderManager.Profile
import retrofit2.Retrofit

internal suspend fun resolveProfileFetch(
    candidate: Candidate,
    account: String,
    profileSession: Long
): Profile? {
    // Any exception from the service lookup or the request, or a null data field, makes the
    // function return null.
    val user = runCatching {
        val retrofit = RetrofitServiceProvider.getKoin().get<Retrofit>()
        Log.d("RetrofitInit", "Using retrofit[] -> baseUrl=${retrofit.baseUrl()}")
        retrofit.create(MessageService::class.java).getUserInfo(candidate.uid, hasBan = "yes").data
    }.getOrNull() ?: return null
    if (user.uid != candidate.uid) return null
    val name = user.name?.takeIf { it.isNotBlank() } ?: return null
    val avatar = user.avatar?.takeIf { it.isNotBlank() } ?: return null
    // Both account checks run after the request, so a logout or account switch during the fetch
    // discards the result instead of staging it for the wrong user.
    if (UserUtils.getUserInfo().uid != account) return null
    if (!UserCacheManager.isCurrent(account, profileSession)) return null
    val bean = UserBean.copyFromUserBean2(
        candidate.conversationId,
        user.uid,
        name,
        avatar,
        user.isDynamicAvatar,
        user.sex,
        if (user.isBan == true) 1 else 0,
        user.label
    )
    UserCacheManager.stageUserProfile(
        bean,
        account,
        profileSession
    )
    return Profile(bean.name, bean.avatarUrl, bean.isDynamicAvatar)
}
