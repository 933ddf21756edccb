/*
 * Final step of a sync chain: reports 0 only if the account generation, the context account and
 * the data manager's availability for that account all still match; otherwise it reports -10002.
 */
package com.solvimex.im.nim.core

import com.solvimex.im.nim.data.IMDataManager

internal class SyncMessageAccountCheck(
    private val generation: Long,
    private val kit: IMCoreKit,
    private val account: String?,
    private val dataManager: IMDataManager,
    private val onResult: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (
            generation == kit.accountGeneration.get() &&
            kit.imContext?.account == account &&
            dataManager.checkAccountAvailable(account, false)
        ) {
            onResult(0)
        } else {
            onResult(-10002)
        }
    }
}
