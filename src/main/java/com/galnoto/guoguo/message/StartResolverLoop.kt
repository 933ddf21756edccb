/*
 * Repeatedly picks the highest-ranked pending reminder candidate and either discards it or shows
 * it as the single reminder. On each pass the candidate must be a listed friend, still unread
 * where that is required, and have a profile; a candidate that fails is removed and the loop moves
 * on. A stale token, an account change, an unready friend cache, a blocked popup or a disallowed
 * foreground activity stops the loop with the candidates still queued. Showing a candidate clears
 * all the others.
 */
package com.galnoto.guoguo.message

import cn.calravio.common.banner.NotificationPriorityCoordinator
import cn.calravio.common.utils.UserUtils
import com.bralazo.chat.friend.FriendRelationCache
import com.galnoto.guoguo.message.MessageReminderManager.Profile
import com.galnoto.guoguo.message.MessageReminderManager.Resolved
import com.galnoto.guoguo.message.MessageReminderManager.accountUid
import com.galnoto.guoguo.message.MessageReminderManager.candidateOrder
import com.galnoto.guoguo.message.MessageReminderManager.candidates
import com.galnoto.guoguo.message.MessageReminderManager.foregroundActivity
import com.galnoto.guoguo.message.MessageReminderManager.generation
import com.galnoto.guoguo.message.MessageReminderManager.isAllowed
import com.galnoto.guoguo.message.MessageReminderManager.isCachedListedFriend
import com.galnoto.guoguo.message.MessageReminderManager.isListedFriend
import com.galnoto.guoguo.message.MessageReminderManager.isUnread
import com.galnoto.guoguo.message.MessageReminderManager.notificationsEnabled
import com.galnoto.guoguo.message.MessageReminderManager.resolveProfile
import com.galnoto.guoguo.message.MessageReminderManager.showMessage

internal suspend fun startResolverLoop(token: Long, account: String) {
        while (candidates.isNotEmpty() && token == generation && account == accountUid) {
            val candidate = candidates.maxWithOrNull(candidateOrder) ?: return
            val listed = isListedFriend(account, candidate.uid)
            // These values are rechecked after each suspending call because the generation or
            // account may change while the loop is suspended.
            if (token != generation || account != accountUid) return
            if (!FriendRelationCache.isReady(account)) return
            if (!listed) {
                candidates.remove(candidate)
                continue
            }
            if (candidate.requiresUnread && !isUnread(account, candidate)) {
                if (token != generation) return
                candidates.remove(candidate)
                continue
            }
            val profile = if (candidate.generic) {
                // Generic candidates skip the profile lookup and use an empty profile.
                Profile("", "", false)
            } else {
                resolveProfile(account, candidate)
            }
            if (token != generation || account != accountUid || account != UserUtils.getUserInfo().uid) return
            if (profile == null || !isCachedListedFriend(candidate.uid)) {
                candidates.remove(candidate)
                continue
            }
            // A blocked popup returns without removing the candidate, so it stays queued.
            if (NotificationPriorityCoordinator.friendPopupBlocked) return
            val activity = foregroundActivity?.get()
            if (!isAllowed(activity) || !notificationsEnabled()) return
            // A higher-ranked candidate may have arrived during the suspending steps; continuing
            // picks the top one again without removing this one.
            if (candidates.maxWithOrNull(candidateOrder) !== candidate) continue
            if (candidate.requiresUnread && !isUnread(account, candidate)) {
                if (token != generation) return
                candidates.remove(candidate)
                continue
            }
            if (token != generation || NotificationPriorityCoordinator.friendPopupBlocked) return
            val displayActivity = foregroundActivity?.get()
            if (!isAllowed(displayActivity) || !notificationsEnabled()) return
            if (!isCachedListedFriend(candidate.uid) || candidates.maxWithOrNull(candidateOrder) !== candidate) continue
            // Clearing before showing means each loop displays at most one reminder, and the
            // lower-ranked candidates are dropped.
            candidates.clear()
            showMessage(Resolved(candidate, profile))
            return
        }
    }
