/*
 * Keeps at most one prepared chat room service, passed from a prepare call to a later consumer by
 * a numeric token. prepare records the newest request, releases any older pending service, and
 * builds and prepares a new service outside the lock. It then stores the service with a
 * sixty-second main-thread timeout only if no newer request has arrived and the account session
 * still matches. take, takeForReuse, discard and the timeout each detach the pending entry under
 * the lock before acting, so only one of them can return or destroy it.
 */
package cn.calravio.chatroom.chat

import android.os.Handler
import android.os.Looper
import cn.calravio.common.utils.AccountSessionManager
import cn.calravio.common.utils.UserUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import java.util.concurrent.atomic.AtomicLong

/**
 * Prepares a ChatRoomServiceV2 for a room entry and holds it, keyed by a token,
 * until it is taken, discarded or the timeout expires.
 */
object RoomEntryImHandoff {
    data class Request(
        val token: Long,
        val roomId: String,
        val account: String,
        val session: AccountSessionManager.Snapshot
    )

    const val EXTRA_TOKEN = "room_entry_im_handoff_token"

    data class Pending(
        val request: Request,
        val service: ChatRoomServiceV2,
        val timeout: Runnable
    )

    private val handler = Handler(Looper.getMainLooper())
    private val tokens = AtomicLong()
    private val lock = Any()
    private var latestRequest: Request? = null
    private var pending: Pending? = null

    /**
     * Returns 0 for a blank room or user id; otherwise it returns the new token even when no
     * service was kept, and a later take with that token then yields null.
     */
    fun prepare(roomId: String): Long {
        val account = UserUtils.getUserInfo().uid
        if (roomId.isBlank() || account.isBlank()) return 0L
        val request = Request(
            token = tokens.incrementAndGet(),
            roomId = roomId,
            account = account,
            session = AccountSessionManager.capture(account)
        )

        // Setting latestRequest before the slow preparation makes any earlier prepare still in
        // flight fail its final check; the displaced pending service is destroyed outside the
        // lock.
        val old = synchronized(lock) {
            latestRequest = request
            pending.also { pending = null }
        }
        release(old)

        val service = try {
            ChatRoomServiceV2.newInstance()
        } catch (error: Exception) {
            reportPrepareFailure(roomId, error)
            return request.token
        }
        try {
            if (!service.prepareForEntry(roomId)) {
                service.destroy()
                return request.token
            }
        } catch (error: Exception) {
            service.destroy()
            reportPrepareFailure(roomId, error)
            return request.token
        }

        val timeout = Runnable { expire(request.token) }
        // Keep the prepared service only if this request is still the latest one for the same session.
        val posted = synchronized(lock) {
            if (
                latestRequest === request &&
                AccountSessionManager.isCurrent(request.session, UserUtils.getUserInfo().uid)
            ) {
                pending = Pending(request, service, timeout)
                // The timeout calls expire, which acts only if pending still holds this token.
                handler.postDelayed(timeout, 60_000L)
                true
            } else {
                false
            }
        }
        if (!posted) service.destroy()
        return request.token
    }

    /**
     * Example: if prepare returns 5 and then 6, isCurrentRequest(5) is false; 6 stays true only
     * while the captured session matches the current user.
     */
    fun isCurrentRequest(token: Long): Boolean {
        val request = synchronized(lock) {
            latestRequest?.takeIf { it.token == token }
        } ?: return false
        return AccountSessionManager.isCurrent(request.session, UserUtils.getUserInfo().uid)
    }

    /**
     * A token of 0 or below leaves current untouched. A current service already bound to roomId
     * wins and the prepared one is discarded. Otherwise a valid prepared service replaces current,
     * which is destroyed.
     */
    fun takeForReuse(
        token: Long,
        roomId: String,
        current: ChatRoomServiceV2?
    ): ChatRoomServiceV2? {
        if (token <= 0L) return current
        if (current?.isBoundToEntry(roomId) == true) {
            discard(token)
            return current
        }
        val prepared = take(token, roomId) ?: return current
        current?.destroy()
        return prepared
    }

    /**
     * A token that does not match leaves another request's pending service in place. A matched
     * service that fails the room, session or attach check is destroyed, not returned.
     */
    fun take(token: Long, roomId: String): ChatRoomServiceV2? {
        val item = synchronized(lock) {
            pending?.takeIf { it.request.token == token }?.also { pending = null }
        } ?: return null
        handler.removeCallbacks(item.timeout)
        val request = item.request
        return if (
            request.roomId == roomId &&
            AccountSessionManager.isCurrent(request.session, UserUtils.getUserInfo().uid) &&
            item.service.canAttachPreparedEntry(roomId, request.account)
        ) {
            item.service
        } else {
            item.service.destroy()
            null
        }
    }

    fun discard(token: Long) {
        val item = synchronized(lock) {
            // Clearing latestRequest also makes a prepare still running with this token destroy
            // its service at the final check.
            if (latestRequest?.token == token) latestRequest = null
            pending?.takeIf { it.request.token == token }?.also { pending = null }
        }
        release(item)
    }

    private fun expire(token: Long) {
        val item = synchronized(lock) {
            pending?.takeIf { it.request.token == token }?.also { pending = null }
        }
        release(item)
    }

    /**
     * The queued timeout is removed before the service is destroyed.
     */
    private fun release(item: Pending?) {
        if (item == null) return
        handler.removeCallbacks(item.timeout)
        item.service.destroy()
    }

    /**
     * Only the exception's class name is reported, not its message.
     */
    private fun reportPrepareFailure(roomId: String, error: Exception) {
        IMAccountDataDiagnostics.reportTransport(
            "room_entry_prepare_failed",
            mapOf(
                "business_room_id" to roomId,
                "exception" to error.javaClass.simpleName
            )
        )
    }
}
