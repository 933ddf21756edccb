/*
 * Runs up to five IO coroutines on the given scope that drain a shared queue of profile claims,
 * fetch each peer's user profile, and apply any result on the main thread. The scope's job is
 * recorded in activeProfileFetchJobs until it completes, and it is cancelled at once if profile
 * refresh is inactive. Workers take claims under iteratorLock and share the success and failure
 * counters and the first-error slot. Each claim a worker takes ends in either a release or a
 * complete call on userFetchGate with its lease.
 */
package com.bralazo.chat.presenter

import com.bralazo.chat.presenter.ConversationPresenter.ProfileClaim
import com.bralazo.chat.presenter.ConversationPresenter.ProfilePageInactive
import com.solvimex.im.nim.utils.UserCacheManager
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal fun ConversationPresenter.launchProfileFetchWorkers(
    scope: CoroutineScope,
    claimed: List<ProfileClaim>,
    iteratorLock: Any,
    accountUid: String,
    requireActiveLoad: Boolean,
    realtime: Boolean,
    session: Long,
    generation: Long,
    successCount: AtomicInteger,
    failedCount: AtomicInteger,
    firstError: AtomicReference<String>,
    queued: MutableList<ProfileClaim>
) {
    // requireNotNull throws if the scope has no Job.
    val currentJob = requireNotNull(scope.coroutineContext[Job])
    activeProfileFetchJobs[currentJob] = true
    currentJob.invokeOnCompletion {
        activeProfileFetchJobs.remove(currentJob)
    }
    if (!profileRefreshActive) {
        // Workers launched on this scope afterwards start already cancelled.
        currentJob.cancel(ProfilePageInactive())
    }
    // The count of claimed items only sizes the pool; the work comes from queued. For example, 3
    // claims give 3 workers and 12 give 5.
    val workerCount = minOf(5, claimed.size)
    repeat(workerCount) {
        scope.launch(Dispatchers.IO) {
            while (true) {
                // Prefer claims whose conversation is currently visible; otherwise take the head.
                val claim = synchronized(iteratorLock) {
                    if (queued.isEmpty()) {
                        null
                    } else {
                        // Returns -1 when visibleProfileIds is null or nothing matches, and
                        // coerceAtLeast(0) turns that into the head.
                        val visibleIndex = queued.indexOfFirst {
                            visibleProfileIds?.contains(it.conversation.imConversation.conversationId) ?: false
                        }
                        queued.removeAt(visibleIndex.coerceAtLeast(0))
                    }
                } ?: break
                val item = claim.conversation
                val targetUid = item.imConversation.conversationId
                val peerId = getOtherUserId(item.imConversation, accountUid)
                // This is checked for each claim because refresh can stop while the queue drains.
                if (!profileRefreshActive) {
                    userFetchGate.release(peerId, claim.lease)
                    continue
                }
                // Background loads that are not realtime skip ids missing from
                // preferredProfileIds. A null set is not equal to false, so it skips nothing.
                if (!requireActiveLoad &&
                    !realtime &&
                    preferredProfileIds?.contains(targetUid) == false
                ) {
                    userFetchGate.release(peerId, claim.lease)
                    continue
                }
                var success = false
                try {
                    if (!UserCacheManager.isCurrent(accountUid, session)) {
                        // This ends the worker, but finally still completes the lease with success
                        // false.
                        return@launch
                    }
                    val remoteUser = ConversationUserProfiles.fetch(
                        account = accountUid,
                        generation = session,
                        peer = peerId,
                        conversationId = targetUid
                    ) { fetchRemoteUser(peerId) }
                    ensureProfileFetchCurrent(
                        generation = generation,
                        accountUid = accountUid,
                        requireActiveLoad = requireActiveLoad
                    )
                    if (remoteUser != null) {
                        success = true
                        successCount.incrementAndGet()
                        withContext(Dispatchers.Main) {
                            applyFetchedUser(
                                remoteUser = remoteUser,
                                accountUid = accountUid,
                                session = session
                            )
                        }
                    } else {
                        failedCount.incrementAndGet()
                        // Only the first error from any worker is kept, because the swap succeeds
                        // only while the slot is still "".
                        firstError.compareAndSet("", "timeout_or_invalid_user")
                    }
                } catch (e: CancellationException) {
                    // The request is cancelled and rethrown so cancellation propagates; finally
                    // still runs complete.
                    userFetchGate.cancelRequest(peerId, claim.lease)
                    throw e
                } catch (e: Exception) {
                    failedCount.incrementAndGet()
                    firstError.compareAndSet("", formatLogError(e))
                } finally {
                    userFetchGate.complete(peerId, success = success, lease = claim.lease)
                }
            }
        }
    }
}
