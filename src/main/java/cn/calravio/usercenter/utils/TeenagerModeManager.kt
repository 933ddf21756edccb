/*
 * Runs a two-step flow that switches a per-account mode on or off behind a four-digit numeric
 * password. begin reads the current uid, takes its session snapshot and store, and chooses OPEN or
 * CLOSE from the store's current state. It keeps one Pending record under a random id. Every later
 * call passes that id through validPending, which drops the record once the uid, the session or
 * the store state has changed. OPEN needs a password and then a matching confirmation before
 * enabling, while CLOSE checks one password against the saved one. On success the record is
 * cleared and the new state goes to onChanged.
 */
package cn.calravio.usercenter.utils

import cn.calravio.common.utils.AccountSessionManager
import java.util.UUID

class TeenagerModeManager(
    private val currentUid: () -> String,
    private val storeForAccount: (String) -> Store?,
    private val onChanged: (Boolean) -> Unit
) {
    interface Store {
        fun isEnabled(): Boolean
        fun password(): String?
        fun enable(password: String)
        fun disable()
    }

    enum class Action { OPEN, CLOSE }

    data class Operation(val id: String, val action: Action)

    enum class Result {
        CONFIRM_PASSWORD,
        ENABLED,
        DISABLED,
        EXPIRED,
        INVALID_PASSWORD,
        WRONG_PASSWORD,
        PASSWORD_MISMATCH,
        PASSWORD_MISSING
    }

    class Pending(
        val operation: Operation,
        val uid: String,
        val session: AccountSessionManager.Snapshot,
        val store: Store,
        var firstPassword: String? = null
    )

    /**
     * Only one operation can be pending at a time, so a new begin discards the earlier one and its
     * id then gets EXPIRED.
     */
    private var pending: Pending? = null

    @Synchronized
    fun begin(): Operation? {
        pending = null
        val uid = currentUid().takeIf { it.isNotBlank() } ?: return null
        val session = AccountSessionManager.capture(uid)
        val store = storeForAccount(uid) ?: return null
        // Checks the snapshot again after the store lookup, so an account switch since capture
        // aborts instead of binding the operation to the wrong account.
        if (!AccountSessionManager.isCurrent(session, currentUid())) return null
        val action = if (store.isEnabled()) Action.CLOSE else Action.OPEN
        val operation = Operation(UUID.randomUUID().toString(), action)
        pending = Pending(operation, uid, session, store)
        return operation
    }

    @Synchronized
    fun operation(id: String): Operation? = validPending(id)
        ?.operation

    @Synchronized
    fun isConfirming(id: String): Boolean = validPending(id)
        ?.takeIf { it.operation.action == Action.OPEN }
        ?.firstPassword != null

    @Synchronized
    fun cancel(id: String) {
        if (pending?.operation?.id == id) pending = null
    }

    @Synchronized
    fun submitPassword(id: String, password: String): Result {
        val op = validPending(id) ?: return Result.EXPIRED
        // A stored first password means the flow is at the confirm step, so a second first entry
        // is refused instead of overwriting it.
        if (op.firstPassword != null) return Result.EXPIRED
        if (!isPassword(password)) return Result.INVALID_PASSWORD
        return when (op.operation.action) {
            Action.OPEN -> {
                op.firstPassword = password
                Result.CONFIRM_PASSWORD
            }
            Action.CLOSE -> {
                val saved = op.store.password()
                // Missing or wrong passwords leave the pending operation in place, so the user can
                // retry with the same id.
                if (saved.isNullOrEmpty()) Result.PASSWORD_MISSING
                else if (password != saved) Result.WRONG_PASSWORD
                else {
                    op.store.disable()
                    pending = null
                    onChanged(false)
                    Result.DISABLED
                }
            }
        }
    }

    @Synchronized
    fun confirmPassword(id: String, password: String): Result {
        val op = validPending(id) ?: return Result.EXPIRED
        // Confirmation is valid only for OPEN, and only after submitPassword has stored the first
        // entry.
        if (op.operation.action != Action.OPEN || op.firstPassword == null) {
            return Result.EXPIRED
        }
        if (!isPassword(password)) return Result.INVALID_PASSWORD
        if (password != op.firstPassword) return Result.PASSWORD_MISMATCH
        op.store.enable(password)
        pending = null
        onChanged(true)
        return Result.ENABLED
    }

    private fun validPending(id: String): Pending? {
        val op = pending?.takeIf { it.operation.id == id } ?: return null
        val uid = currentUid()
        // The store must still match the state that chose the action: CLOSE needs it enabled and
        // OPEN needs it disabled, so enabling the mode elsewhere after begin picked OPEN discards
        // the operation.
        if (uid != op.uid ||
            !AccountSessionManager.isCurrent(op.session, uid) ||
            op.store.isEnabled() != (op.operation.action == Action.CLOSE)
        ) {
            pending = null
            return null
        }
        return op
    }

    /**
     * "0123" passes, while "123", "12345" and "12a4" fail.
     */
    private fun isPassword(password: String): Boolean =
        password.length == 4 && password.all { it in '0'..'9' }
}
