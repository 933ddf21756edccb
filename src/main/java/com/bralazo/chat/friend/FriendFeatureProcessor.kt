/*
 * Exposes friend features through a routed processor. It has two entry points. One checks the
 * relation with a user in the background and reports the result on the main thread. The other
 * shows the friend-apply bottom sheet for a given user profile.
 */
package com.bralazo.chat.friend

import android.content.Context

import androidx.fragment.app.FragmentActivity

import cn.calravio.common.extension.applicationScope
import cn.calravio.common.iprocessor.IFriendFeatureProcessor

import com.alibaba.android.arouter.facade.annotation.Route
import com.bralazo.chat.dialog.FriendApplyBottomSheet
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.friend.repository.FriendRepositoryProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Route(path = "/module_chat/processor/friend_feature")
class FriendFeatureProcessor : IFriendFeatureProcessor {
    override fun init(context: Context?) = Unit

    override fun queryRelation(uid: String, callback: (Boolean) -> Unit) {
        applicationScope.launch {
            // Chat is allowed only when the relation is friend in both directions; any exception
            // from the repository yields false instead of propagating.
            val canChat = try {
                val relation = FriendRepositoryProvider.repository.getRelation(uid)
                relation.isFriend && relation.isFriendOfOther
            } catch (e: Throwable) {
                false
            }
            // The result is handed back on the main thread, so the callback may update views
            // directly.
            withContext(Dispatchers.Main) { callback(canChat) }
        }
    }

    override fun showApply(
        activity: FragmentActivity,
        uid: String,
        nickname: String,
        avatar: String,
        wealth: Long?,
        charm: Long?,
        gender: Int,
        isDynamicAvatar: Boolean
    ) {
        // The passed profile fields are wrapped into a FriendUser, with wealth and charm kept
        // nullable, and the sheet is shown under a fixed fragment tag.
        FriendApplyBottomSheet.newInstance(
            FriendUser(
                uid = uid,
                nickname = nickname,
                avatarUrl = avatar,
                isDynamicAvatar = isDynamicAvatar,
                gender = gender,
                wealth = wealth,
                charm = charm
            )
        ).show(activity.supportFragmentManager, "FriendApplyBottomSheet")
    }
}
