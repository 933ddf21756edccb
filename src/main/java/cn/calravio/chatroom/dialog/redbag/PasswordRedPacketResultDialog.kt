/*
 * Shows the result of a password red packet draw in a full-screen dialog, using either a snapshot
 * handed in by the caller or the room's active packet fetched through ChatViewModel. Each fetched
 * snapshot is merged with the cached one so that a win already known is kept, and then
 * renderResultState picks a win, loss or pending view. A pending view triggers delayed reloads
 * through scheduleRetry, capped at MAX_RESULT_RETRY_COUNT for each instance.
 * onPasswordRedPacketWon can settle the result from an IM push at any time and cancels the pending
 * retry. The snapshot, roomId and useProvidedResult are kept across recreation in the
 * saved-instance bundle.
 */
package cn.calravio.chatroom.dialog.redbag

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPasswordRedPacketResultBinding
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketMine
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordRedPacketResultDialog : DataBindingDialogFragment<DialogPasswordRedPacketResultBinding>() {

    override val mlayoutId: Int
        get() = R.layout.dialog_password_red_packet_result

    private val chatViewModel: ChatViewModel by viewModel()

    /**
     * Current snapshot: set by the caller before showing, replaced by each merge or IM win, and
     * restored from JSON after recreation.
     */
    var active: PasswordRedPacketActive? = null

    var roomId: String? = null

    /**
     * When true and active is non-null, onViewCreated renders active directly and skips the fetch.
     */
    var useProvidedResult = false

    /**
     * Receives only the raw fetched snapshot with a non-blank packetId, never the merged copy.
     */
    var onActiveLoaded: ((PasswordRedPacketActive) -> Unit)? = null

    private var retryJob: Job? = null

    /**
     * Never reset within an instance, so the reloads over the dialog's whole life add up to at
     * most MAX_RESULT_RETRY_COUNT.
     */
    private var retryCount = 0

    init {
        setChidDialogNavBarColor(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            roomId = it.getString("roomId")
            useProvidedResult = it.getBoolean("useProvidedResult")
            // A JSON parse failure yields null, and onViewCreated then dismisses if roomId is also
            // blank.
            active = it.getString("activeJson")?.let { json ->
                runCatching { JSON.parseObject(json, PasswordRedPacketActive::class.java) }.getOrNull()
            }
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onDestroy() {
        // Cancels any pending reload and drops the callback so the host's lambda is not held after
        // the dialog is gone.
        retryJob?.cancel()
        retryJob = null
        onActiveLoaded = null
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putBoolean("useProvidedResult", useProvidedResult)
        val json = active?.let { JSON.toJSONString(it) }
        // JSON longer than 32*1024 characters is stored as null, so a 40000-character snapshot is
        // lost and a restored dialog must refetch by roomId.
        outState.putString("activeJson", json.takeIf { it == null || it.length <= 32 * 1024 })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // There is neither a room to query nor a snapshot to show.
        if (roomId.isNullOrBlank() && active == null) {
            dismissAllowingStateLoss()
            return
        }
        binding?.close?.setOnClickListener {
            closeDialog()
        }
        binding?.outside?.setOnClickListener {
            closeDialog()
        }
        val providedActive = active
        if (useProvidedResult && providedActive != null) {
            render(providedActive)
        } else {
            loadActiveResult()
        }
        SpanUtils.with(binding?.manual)
            .append("活动由用户发起并承担责任，详见")
            .setForegroundColor(MANUAL_BODY_COLOR)
            .append("《用户手册》")
            .setClickSpan(MANUAL_LINK_COLOR, false) {
                PageJumpUtils.openWebPage(H5UrlConfig.PRIVACY_POLICY, "用户手册")
            }
            .create()
    }

    fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {
        // The push is ignored when it has no gift, when there is no snapshot, or when the packet
        // ids are blank or differ.
        val gift = message.gift ?: return
        val currentActive = active ?: return
        if (currentActive.packet?.packetId.isNullOrBlank() || currentActive.packet?.packetId != message.packetId) {
            return
        }
        // The result is now known, so a queued reload is stopped from re-rendering the pending
        // view.
        retryJob?.cancel()
        val updatedActive = currentActive.copy(
            mine = (currentActive.mine ?: PasswordRedPacketMine()).copy(
                joined = true,
                won = true,
                gift = gift
            )
        )
        render(updatedActive)
        active = updatedActive
    }

    private fun closeDialog() {
        dismissAllowingStateLoss()
    }

    private fun loadActiveResult() {
        // The explicit roomId is preferred, and the snapshot's own packet roomId is the fallback.
        val targetRoomId = roomId.takeIf { !it.isNullOrBlank() }
            ?: active?.packet?.roomId?.takeIf { it.isNotBlank() }
        if (targetRoomId == null) {
            // With no room to query, the cached snapshot is rendered, and a pending state can
            // still schedule retries that end here again.
            active?.let(::renderResultState)
            return
        }
        chatViewModel.getActiveKouLingRedPacket(
            targetRoomId,
            { latest ->
                val loaded = latest.takeIf { !it?.packet?.packetId.isNullOrBlank() }
                val merged = mergeKnownResult(loaded, active)
                // The reply can arrive after the dialog is removed, so nothing is stored or drawn
                // then.
                if (merged != null && isAdded) {
                    active = merged
                    if (loaded != null) {
                        onActiveLoaded?.invoke(loaded)
                    }
                    renderResultState(merged)
                }
            },
            {
                if (isAdded) {
                    // On failure the cached snapshot is re-rendered, which may schedule another
                    // retry.
                    active?.let(::renderResultState)
                }
            }
        )
    }

    // Keeps a win already known from the cached snapshot when the latest one for the same packet lacks it
    private fun mergeKnownResult(
        latest: PasswordRedPacketActive?,
        cached: PasswordRedPacketActive?
    ): PasswordRedPacketActive? {
        // When the fetched snapshot is absent the cached one stands, and when the packets differ
        // the fetched one wins outright.
        if (latest == null) return cached
        if (cached == null || cached.packet?.packetId != latest.packet?.packetId) return latest
        val cachedGift = cached.mine?.gift
        val latestGift = latest.mine?.gift
        val joinedByImPush = latest.mine?.joined == true || cached.mine?.joined == true
        // If the user has joined a packet with one participant and a count of one, that counts as
        // a win even without a gift.
        val singleParticipantGrant = joinedByImPush &&
            (latest.packet?.participantCount ?: cached.packet?.participantCount) == 1 &&
            (latest.packet?.num ?: cached.packet?.num) == 1
        // Example: cached won=true with gift G, fetched joined=true with won and gift null gives
        // wonByIm true, so the result is won=true with gift G.
        val wonByIm = cached.mine?.won == true || cachedGift != null ||
            latest.mine?.won == true || latestGift != null || singleParticipantGrant
        val effectiveGift = latestGift ?: cachedGift
        // A drawn packet whose fetched result has no win signal at all is forced to a loss.
        val packetSettled = isDrawn(latest) && latest.mine != null && !wonByIm
        return latest.copy(
            mine = (latest.mine ?: cached.mine ?: PasswordRedPacketMine()).copy(
                joined = latest.mine?.joined ?: cached.mine?.joined,
                won = when {
                    wonByIm -> true
                    packetSettled -> false
                    else -> latest.mine?.won ?: cached.mine?.won
                },
                gift = effectiveGift
            )
        )
    }

    private fun renderResultState(snapshot: PasswordRedPacketActive) {
        val result = snapshot.mine
        when {
            // Only a win that carries a gift is shown as a win; won=true with a null gift falls
            // through to the pending branch.
            result?.won == true && result.gift != null -> {
                retryJob?.cancel()
                render(snapshot)
            }

            result?.won == false -> {
                retryJob?.cancel()
                render(snapshot)
            }

            // A drawn packet with a result but no win and no gift is shown as a loss.
            isDrawn(snapshot) && result != null && result.won != true && result.gift == null -> {
                retryJob?.cancel()
                render(snapshot.copy(mine = result.copy(won = false)))
            }

            else -> {
                // Covers a null result, an undecided result on an undrawn packet, and a win still
                // missing its gift.
                renderPending()
                scheduleRetry()
            }
        }
    }

    private fun isDrawn(snapshot: PasswordRedPacketActive): Boolean {
        // The packet counts as drawn when either the top-level status or the packet's status is
        // drawn.
        return snapshot.status == STATUS_DRAWN || snapshot.packet?.status == STATUS_DRAWN
    }

    private fun scheduleRetry() {
        // Skipped once the cap is reached or while a reload is already waiting, so at most one
        // timer runs.
        if (retryCount >= MAX_RESULT_RETRY_COUNT || retryJob?.isActive == true) return
        retryCount += 1
        // The job is tied to the view lifecycle, so it is cancelled when the view is destroyed.
        retryJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(RESULT_RETRY_DELAY_MILLIS)
            // Cleared before reloading so the reload's own render can schedule the next attempt.
            retryJob = null
            if (isAdded) {
                loadActiveResult()
            }
        }
    }

    private fun renderPending() {
        binding?.let {
            it.title.text = "开奖中"
            it.giftImage.isVisible = false
            it.emptyImage.isVisible = false
            it.giftName.isVisible = false
            it.bagTip.isVisible = false
        }
    }

    private fun render(snapshot: PasswordRedPacketActive) {
        val result = snapshot.mine
        // A win needs a gift here too, so won=true with a null gift is drawn with the loss text.
        val won = result?.won == true && result.gift != null
        binding?.let {
            it.title.text = if (won) "恭喜您抽中礼物" else "很遗憾您未抽中礼物"
            it.giftImage.isVisible = won
            it.emptyImage.isVisible = !won
            it.giftName.isVisible = won
            it.bagTip.isVisible = won
            if (won && result?.gift != null) {
                val gift = result.gift
                GlideUtils.loadImage(requireContext(), gift.coverUrl, it.giftImage)
                // Example: name "Rose" with num null gives "Rosex1".
                it.giftName.text = "${gift.name.orEmpty()}x${gift.num ?: 1}"
                it.giftImage.setOnClickListener {
                    ToastUtils.showLong("请至您的背包查看")
                }
            }
        }
    }

    companion object {
        private val MANUAL_BODY_COLOR = Color.parseColor("#AAAAAA")
        private val MANUAL_LINK_COLOR = Color.parseColor("#3C77F9")
        private const val STATUS_DRAWN = "drawn"
        private const val RESULT_RETRY_DELAY_MILLIS = 500L
        private const val MAX_RESULT_RETRY_COUNT = 4
    }
}
