/*
 * Pure decision rules for the connection lifecycle: each function takes accounts, channel ids,
 * generations or timestamps as arguments and returns a boolean, with no shared state. The checks
 * nest. shouldReconnectAfterProbeFailure adds owner, generation and probe-account tests before
 * calling shouldReconnect, which checks channel identity and then calls isCurrentAccount. An empty
 * string or "0" counts as no account.
 */
package com.solvimex.im.nimlib.core

/**
 * 网易云信连接生命周期的纯决策集合。
 *
 * 这里只沉淀“账号是否还匹配”和“断线后是否允许重连”这些规则。
 */
internal object NimConnectionPolicy {
    /**
     * 启用状态下，业务方真正想要连接的账号、当前托管登录态与 owner 账号必须三方一致，
     * 才算“仍然处于同一个有效会话”。
     */
    fun isCurrentAccount(
        ownerAccount: String,
        desiredAccount: String,
        passportAccount: String,
        enabled: Boolean,
    ): Boolean {
        // A disabled flag, an empty owner or an owner of "0" fails before any comparison, so two
        // matching "0" accounts never count as current.
        if (!enabled || ownerAccount.isEmpty() || ownerAccount == "0") {
            return false
        }
        if (ownerAccount != desiredAccount) {
            return false
        }
        return ownerAccount == passportAccount
    }

    /**
     * 事件账号与当前托管登录态账号均有效但不一致时，视为旧账号的迟到事件。
     */
    fun isStaleAccountEvent(
        eventAccount: String,
        passportAccount: String,
    ): Boolean {
        return eventAccount.isNotEmpty() &&
            eventAccount != "0" &&
            passportAccount.isNotEmpty() &&
            passportAccount != "0" &&
            eventAccount != passportAccount
    }

    /**
     * 只有当前 channel 自己的断连事件、且账号仍然匹配时才允许重连。
     */
    fun shouldReconnect(
        inactiveChannelId: String,
        currentChannelId: String,
        reconnectEnabled: Boolean,
        desiredAccount: String,
        passportAccount: String,
    ): Boolean {
        if (inactiveChannelId.isEmpty()) {
            return false
        }
        if (inactiveChannelId != currentChannelId) {
            return false
        }
        // Passing desiredAccount as the owner makes the owner comparison trivial, so this reduces
        // to desired being non-empty, not "0" and equal to passport; e.g. desired "42" with
        // passport "42" reconnects, while passport "7" does not.
        return isCurrentAccount(
            ownerAccount = desiredAccount,
            desiredAccount = desiredAccount,
            passportAccount = passportAccount,
            enabled = reconnectEnabled,
        )
    }

    /**
     * 探测失败后，只有 owner 仍有效、generation 未前进、探测账号与目标账号一致，
     * 且满足 [shouldReconnect] 时才允许重连。
     *
     * `ownerRequired=false` 时不检查 `ownerActive`。
     */
    fun shouldReconnectAfterProbeFailure(
        probeChannelId: String,
        currentChannelId: String,
        probeGeneration: Long,
        currentGeneration: Long,
        probeAccount: String,
        desiredAccount: String,
        passportAccount: String,
        ownerActive: Boolean,
        reconnectEnabled: Boolean,
        ownerRequired: Boolean = true,
    ): Boolean {
        if (ownerRequired && !ownerActive) {
            return false
        }
        // A different generation means the state has moved on since the probe began, so that
        // probe's failure does not trigger a reconnect.
        if (probeGeneration != currentGeneration) {
            return false
        }
        if (probeAccount != desiredAccount) {
            return false
        }
        return shouldReconnect(
            inactiveChannelId = probeChannelId,
            currentChannelId = currentChannelId,
            reconnectEnabled = reconnectEnabled,
            desiredAccount = desiredAccount,
            passportAccount = passportAccount,
        )
    }

    /**
     * 距离最近一次连接进展已超过重试窗口时，视为重连停滞。
     */
    fun isConnectRetryStalled(
        nowElapsedRealtime: Long,
        lastProgressElapsedRealtime: Long,
        retryWindowMs: Long,
    ): Boolean {
        // A last-progress value of 0 means no progress yet and never counts as stalled, and a now
        // earlier than last is rejected; with last 10000, now 25000 and a 15000 window, 15000 >=
        // 15000 gives true.
        return lastProgressElapsedRealtime > 0L &&
            nowElapsedRealtime >= lastProgressElapsedRealtime &&
            nowElapsedRealtime - lastProgressElapsedRealtime >= retryWindowMs
    }
}
