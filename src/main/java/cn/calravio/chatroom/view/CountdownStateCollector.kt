/*
 * Feeds ActivityCountdownCenter states into a VoiceActvitiysMenuView and keeps its BaoTa banner
 * item in step with them. A Running state formats the remaining seconds and either creates the
 * banner item or updates its text in place. Finished removes the item at once. Idle clears the
 * text and schedules a delayed re-check that removes the item only if the state is still idle and
 * no gift applies. The view's idleConfirmJob is shared state: Finished, and Running in the BaoTa
 * room, cancel it. Each change to the item is followed by updateConfigBannerItem and then
 * refreshFurnaceBanner.
 */
package cn.calravio.chatroom.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.pk.ChatVoiceManager
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityCountdownCenter

internal class CountdownStateCollector(
    private val view: VoiceActvitiysMenuView,
    private val owner: LifecycleOwner
) : FlowCollector<ActivityCountdownCenter.CountdownState> {
    override suspend fun emit(value: ActivityCountdownCenter.CountdownState) {
        when (val state = value) {
            is ActivityCountdownCenter.CountdownState.Running -> {
                // Outside the BaoTa room the countdown text is dropped. The banner is rebuilt only
                // if an item was showing, so later ticks there change nothing.
                if (!ChatVoiceManager.isBaoTaRoom(view.mRoomId)) {
                    view.latestBaoTaCountDownText = null
                    if (view.currentBaoTaItem != null) {
                        view.currentBaoTaItem = null
                        view.updateConfigBannerItem()
                        view.refreshFurnaceBanner()
                    }
                    return
                }
                // A Running tick here cancels any pending Idle re-check, so that check cannot
                // remove the item during the countdown.
                view.idleConfirmJob?.cancel()
                view.idleConfirmJob = null
                val countdownText = "倒计时 ${view.formatSecondsToMMSS(state.leftSeconds)}"
                view.latestBaoTaCountDownText = countdownText

                // A new item is built only when none exists, a gift is present and the view
                // model's active status is for the current room. A null backgroundUrl falls back
                // to an empty string.
                if (view.currentBaoTaItem == null && ChatVoiceManager.hasBaoTaGift()) {
                    val baotaStatus = view.mChatViewModel?.mActiveStatusBean?.value
                    if (baotaStatus != null && view.isCurrentRoomBaoTa(baotaStatus)) {
                        val bgUrl = baotaStatus.backgroundUrl ?: ""
                        view.currentBaoTaItem = FurnaceBannerItem(
                            2,
                            bgUrl,
                            baotaStatus.gameUrl,
                            needCountDown = true,
                            countDownText = countdownText
                        )
                        view.updateConfigBannerItem()
                        view.refreshFurnaceBanner()
                    }
                } else {
                    // A tick whose formatted text equals the stored one is skipped. Otherwise a
                    // copy holds the new text and the adapter is updated in place instead of
                    // refreshing the whole banner.
                    if (view.currentBaoTaItem?.countDownText != countdownText) {
                        view.currentBaoTaItem = view.currentBaoTaItem?.copy(
                            needCountDown = true,
                            countDownText = countdownText
                        )
                        view.furnaceBannerAdapter?.updateBaoTaCountDown(countdownText)
                    }
                }
            }

            // Finished cancels any Idle re-check and removes the item immediately.
            ActivityCountdownCenter.CountdownState.Finished -> {
                view.idleConfirmJob?.cancel()
                view.idleConfirmJob = null
                view.latestBaoTaCountDownText = null

                if (view.currentBaoTaItem != null) {
                    view.currentBaoTaItem = null
                    view.updateConfigBannerItem()
                    view.refreshFurnaceBanner()
                }
            }

            ActivityCountdownCenter.CountdownState.Idle -> {
                view.latestBaoTaCountDownText = null
                view.idleConfirmJob?.cancel()
                // Re-check after a short delay; drop the banner only if still idle and no gift applies
                view.idleConfirmJob = owner.lifecycleScope.launchWhenStarted {
                    delay(1200)
                    // Reads the live state rather than the emitted value, so a state change during
                    // the 1200 ms wait keeps the item.
                    val isStillIdle = ActivityCountdownCenter.state.value is ActivityCountdownCenter.CountdownState.Idle
                    val hasGiftNow = ChatVoiceManager.isBaoTaRoom(view.mRoomId) && ChatVoiceManager.hasBaoTaGift()
                    if (isStillIdle && !hasGiftNow && view.currentBaoTaItem != null) {
                        view.currentBaoTaItem = null
                        view.updateConfigBannerItem()
                        view.refreshFurnaceBanner()
                    }
                }
            }

            else -> {}
        }
    }

}
