/*
 * Runs the bottom-sheet form that creates a password red packet for one room. The user sets a
 * packet count, a chat phrase, a join mode, a draw time and the gifts, either picked one by one or
 * taken from a plan the server recommends for a diamond amount. Every edit goes through
 * refreshSummary, which recomputes totals and the send button's look, and through saveDraft, which
 * keeps the form per roomId in PasswordRedPacketDraftStore so it survives closing and reopening.
 * Submitting validates the form again with toasts and builds a parameter map for
 * ChatViewModel.createKouLingRedPacket; a balance shortfall opens the recharge web dialog.
 */
package cn.calravio.chatroom.dialog.redbag

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogPasswordRedEnvelopeBinding
import cn.calravio.chatroom.dialog.RedEnvelopeDialog
import cn.calravio.chatroom.dialog.redbag.adapter.LotteryDrawTimeAdapter
import cn.calravio.chatroom.dialog.redbag.adapter.PasswordRedPacketGiftAdapter
import cn.calravio.chatroom.dialog.redbag.adapter.PasswordRedPacketRecommendPlanAdapter
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGiftPlan
import cn.calravio.chatroom.dialog.redbag.record.PasswordRedPacketRecordDialog
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.PasswodGiftBean
import cn.calravio.chatroom.event.RedEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.adaptive.AdaptiveWindow
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.EdgeToEdgeExt
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.extension.toSafeInt
import cn.calravio.common.js.CommWebviewDialogFragment
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.radius.widget.RadiusTextView
import com.blankj.utilcode.util.SizeUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.setTextToDinABold

/**
 * Full-screen dialog fragment; roomId must be set before it is shown, because drafts, validation
 * and the request all depend on it.
 */
class PasswordRedPacketDialog : DataBindingDialogFragment<DialogPasswordRedEnvelopeBinding>() {

    /**
     * Layout that the DataBindingDialogFragment base class inflates into the binding.
     */
    override val mlayoutId: Int = R.layout.dialog_password_red_envelope

    /**
     * apiValue is the string stored in the draft and sent as "joinMode"; the draft is matched back
     * to an entry by this string.
     */
    enum class JoinMode(val apiValue: String) {
        CHAT("chat"),
        FOLLOW_AND_CHAT("followAndChat")
    }

    /**
     * SELF means the user picks gift quantities by hand, and SYSTEM means a server-recommended
     * plan for a diamond amount; only SYSTEM requests send apiValue as "giftMode".
     */
    enum class GiftMode(val apiValue: String) {
        SELF("self"),
        SYSTEM("system")
    }

    /**
     * Each message is the toast text for one way the packet-count field can be invalid; the enum
     * also drives the field's red text colour.
     */
    enum class PacketCountIssue(val message: String) {
        INTEGER_ONLY("只可填写正整数"),
        MINIMUM("最少发送1个红包"),
        MAXIMUM("最多发送100个红包")
    }

    private val chatViewModel by viewModel<ChatViewModel>()
    private val lotteryDrawTimeAdapter by lazy { LotteryDrawTimeAdapter() }
    private val giftAdapter by lazy { PasswordRedPacketGiftAdapter() }
    /**
     * Selecting a plan in this adapter refreshes the send button state and persists the selected
     * position into the draft.
     */
    private val recommendPlanAdapter by lazy {
        PasswordRedPacketRecommendPlanAdapter {
            refreshSummary()
            saveDraft()
        }
    }
    /**
     * Key for the draft store and sent as "roomId"; blank or null disables the send button, skips
     * draft saving and makes submit fail early.
     */
    var roomId: String? = null
    /**
     * When set by the caller, loadData uses its giftL list instead of requesting the gift config
     * from the view model.
     */
    var redPacketConfig: PasswodGiftBean? = null
    private var joinMode = JoinMode.CHAT
    private var giftMode = GiftMode.SELF
    /**
     * Diamond balance from the latest assetInfo; the system-gift confirm dialog compares it with
     * the plan's actualDiamonds.
     */
    private var balance = 0L
    /**
     * True from the moment createPacket sends a request until its second callback clears it; it
     * blocks a second submission and greys the send button.
     */
    private var submitting = false
    /**
     * Saved across recreation and handed to RedEnvelopeDialog when switching to the lucky packet
     * panel.
     */
    var navigationBarsHeight = 0
    /**
     * Set when the recharge page opens, so the next onResume or the page's dismissal reloads the
     * balance once.
     */
    private var waitingRechargeResult = false
    /**
     * Starts true so that filling the form from the draft raises no toasts and writes no draft;
     * configureForm sets it to false once setup is done.
     */
    private var suppressInputFeedback = true
    /**
     * Guards afterTextChanged against re-entry while it replaces the packet count with its clamped
     * value.
     */
    private var normalizingPacketCount = false
    /**
     * Last issue shown, so the same packet-count toast is not repeated on every keystroke while
     * the input stays invalid in the same way.
     */
    private var lastPacketCountIssue: PacketCountIssue? = null
    /**
     * Pending debounced recommendation request, cancelled whenever the inputs change or the view
     * goes away.
     */
    private var recommendationJob: Job? = null
    /**
     * Bumped for every new recommendation request or cancellation; a coroutine drops its result
     * unless its captured generation is still current, because cancel alone cannot undo a response
     * that has already arrived.
     */
    private var recommendationGeneration = 0L
    /**
     * Plan position from the draft, passed to the adapter with the next recommendation list; reset
     * to 0 once the user edits the diamond amount.
     */
    private var restoredPlanPosition = 0

    init {
        setChidDialogNavBarColor(Color.TRANSPARENT)
    }

    /**
     * Only roomId and navigationBarsHeight go into the bundle; redPacketConfig is not saved, so a
     * recreated dialog has it null and loadData requests the gift config instead.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putInt("navigationBarsHeight", navigationBarsHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both a recreated and a freshly created dialog read the room's saved draft; it is
        // cleared only once a packet is created.
        if (savedInstanceState != null) {
            // The current value serves as the default, so a key missing from the bundle leaves the
            // field unchanged.
            roomId = savedInstanceState.getString("roomId", roomId)
            navigationBarsHeight = savedInstanceState.getInt("navigationBarsHeight", navigationBarsHeight)
        }
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isDetached) return

        // The order matters: configureForm restores the draft and ends input suppression before
        // observers and data loading call refreshSummary and bindGiftConfig.
        configureInsets(view)
        configureHeader()
        configureForm()
        configureObservers()
        loadData()
    }

    private fun configureInsets(root: View) {
        val binding = binding ?: return
        (binding.redLayout.layoutParams as? LinearLayout.LayoutParams)?.let { params ->
            params.gravity = Gravity.CENTER_HORIZONTAL
            binding.redLayout.layoutParams = params
        }
        // Centres the red packet panel and caps its width at the room content maximum for this
        // activity.
        AdaptiveWindow.bindCenteredChild(
            requireActivity(),
            binding.redLayout,
            AdaptiveWindow.roomContentMaxWidthDp(requireActivity())
        )
        // Pads the panel for system bars and the keyboard at the bottom edge of the root view.
        EdgeToEdgeExt.applyBottomPanelInsets(root, binding.redLayout)
    }

    private fun configureHeader() {
        binding?.ivBottomCusron?.setImageDrawable(
            AppResourcesUtil.getDrawableWithBounds(
                R.drawable.shape_common_bg_corner12_white,
                DimensionUtils.dp2px(16),
                DimensionUtils.dp2px(4)
            )
        )
        // Each navigation action hides the keyboard first, so focus and insets settle before
        // another dialog appears.
        binding?.pinText?.clickWithTrigger {
            hideSoftKeyboard()
            openLuckyPacket()
        }
        binding?.pinPasswordTextRecoder?.clickWithTrigger {
            hideSoftKeyboard()
            PasswordRedPacketRecordDialog().showAllowingStateLoss(
                getParentFragmentManager(),
                "PasswordRedPacketRecordDialog"
            )
        }
        // Tapping outside the panel closes it and keeps the draft; taps on the root or the panel
        // only dismiss the keyboard.
        binding?.outSide?.setOnClickListener { closePacketPanelFromOutside() }
        binding?.rootLayout?.setOnClickListener {
            hideSoftKeyboard()
        }
        binding?.redLayout?.setOnClickListener {
            hideSoftKeyboard()
        }
    }

    private fun configureForm() {
        // A null roomId reads the draft stored under the empty key; it is never written there,
        // because saveDraft skips blank room ids.
        val draft = PasswordRedPacketDraftStore.get(roomId ?: "")
        // Unknown or missing stored values fall back to CHAT; suppressInputFeedback is still true
        // here, so setJoinMode does not save the draft.
        setJoinMode(JoinMode.values().firstOrNull { it.apiValue == draft?.joinMode } ?: JoinMode.CHAT)
        binding?.redNum?.setText(draft?.packetCount ?: "")
        binding?.redDesignatedChat?.setText(draft?.chatContent ?: "")
        binding?.tvSendDesignatedChat?.clickWithTrigger {
            hideSoftKeyboard()
            setJoinMode(JoinMode.CHAT)
        }
        binding?.tvFollowSendDesignatedChat?.clickWithTrigger {
            hideSoftKeyboard()
            setJoinMode(JoinMode.FOLLOW_AND_CHAT)
        }
        // Caps the phrase at MAX_PHRASE_LENGTH code points, so an emoji counts as one; the toast
        // is held back while the draft text is being restored.
        binding?.redDesignatedChat?.filters = arrayOf(CodePointLengthFilter(MAX_PHRASE_LENGTH) {
            if (!suppressInputFeedback) {
                ToastUtils.show(PHRASE_LENGTH_ERROR_MESSAGE)
            }
        })

        binding?.redNum?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Flow per edit: clamp digit-only input into 1..MAX_PACKET_COUNT, colour the field and
            // toast any new issue, then refresh totals, save, and reschedule the plan
            // recommendation. For example, typing "250" becomes "100" with the MAXIMUM toast, and
            // "0" becomes "1".
            override fun afterTextChanged(s: Editable?) {
                // setText below fires this listener again; returning here keeps that nested call
                // from running the whole flow a second time.
                if (normalizingPacketCount) return
                val rawValue = s?.toString().orEmpty()
                val normalizedValue = normalizePacketCount(rawValue)
                if (normalizedValue != null) {
                    if (!suppressInputFeedback) {
                        ToastUtils.show(normalizedValue.second.message)
                    }
                    // The flag is set and cleared around setText, so the nested afterTextChanged
                    // call returns at once and the outer call goes on with the clamped value.
                    normalizingPacketCount = true
                    binding?.redNum?.run {
                        setText(normalizedValue.first)
                        setSelection(normalizedValue.first.length)
                    }
                    normalizingPacketCount = false
                }
                // Validates the clamped value when there is one, so after "250" becomes "100" the
                // field is black and no second toast appears.
                renderPacketCountValidation(normalizedValue?.first ?: rawValue, !suppressInputFeedback)
                refreshSummary()
                saveDraft()
                // The recommendation depends on the packet count, so any count change reschedules
                // it (debounced) when in SYSTEM mode.
                scheduleRecommendation()
            }
        })
        binding?.redDesignatedChat?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                refreshSummary()
                saveDraft()
            }
        })

        binding?.ryLotteryDrawTime?.apply {
            val spacing = DimensionUtils.dp2px(5)
            layoutManager = GridLayoutManager(context, 5)
            adapter = lotteryDrawTimeAdapter
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = parent.getChildAdapterPosition(view)
                    // With 5 columns and a spacing of s px, column c gets left s - c*s/5 and right
                    // (c+1)*s/5. So two neighbours share a gap of s and both outer edges get s;
                    // for s = 10, column 0 is 10/2 and column 4 is 2/10. Only rows after the first
                    // get top spacing.
                    val column = position % 5
                    outRect.left = spacing - column * spacing / 5
                    outRect.right = (column + 1) * spacing / 5
                    outRect.top = if (position >= 5) spacing else 0
                }
            })
        }
        // Times must be submitted before selectMinutes so the draft's minutes, or
        // DEFAULT_DRAW_MINUTES, can be found among them.
        lotteryDrawTimeAdapter.submitTimes(chatViewModel.getDrawtime())
        lotteryDrawTimeAdapter.selectMinutes(draft?.drawMinutes ?: DEFAULT_DRAW_MINUTES)
        lotteryDrawTimeAdapter.setOnItemClickListener { _, _, position ->
            hideSoftKeyboard()
            lotteryDrawTimeAdapter.select(position)
            refreshSummary()
            saveDraft()
        }

        binding?.ryGiftList?.apply {
            layoutManager = GiftQuantityLayoutManager(context)
            adapter = giftAdapter
            setHasFixedSize(true)
            itemAnimator = null
        }
        // The first callback shows the fill-in-count tip, the second does nothing, the third
        // refreshes totals and saves, and the fourth handles focus on a quantity input.
        giftAdapter.setQuantityCallbacks(
            { showPacketCountTipForGift(true) },
            {},
            {
                refreshSummary()
                saveDraft()
            },
            ::onGiftQuantityFocusChanged
        )
        giftAdapter.setOnItemChildClickListener { _, view, position ->
            hideSoftKeyboard()
            // Quantities are capped by the packet count, so adding needs a valid count first;
            // decrementing still works with a limit of 0 when the count is invalid.
            val packetCount = validPacketCount()
            val delta = if (view.id == R.id.giftPlus) 1 else -1
            if (delta > 0 && packetCount == null) {
                showPacketCountTipForGift(true)
                return@setOnItemChildClickListener
            }
            // Only LIMIT_REACHED gets a toast; every other result still leads to a summary refresh
            // and a save.
            if (giftAdapter.changeQuantity(position, delta, packetCount ?: 0) ==
                PasswordRedPacketGiftAdapter.ChangeResult.LIMIT_REACHED
            ) {
                ToastUtils.show("礼物数量不能超过红包数量")
            }
            refreshSummary()
            saveDraft()
        }

        // Restores the gift mode, diamond amount and plan position from the same draft.
        configureGiftMode(draft)
        binding?.ivSendPasswordRedBag?.setOnClickListener {
            hideSoftKeyboard()
            submit()
        }
        binding?.monText?.setOnClickListener {
            hideSoftKeyboard()
            openRecharge()
        }
        // From here on, edits show toasts and are saved; the calls that follow show the restored
        // state once without a toast and write the first draft.
        suppressInputFeedback = false
        renderPacketCountValidation(binding?.redNum?.text?.toString().orEmpty(), false)
        refreshSummary()
        saveDraft()
    }

    /**
     * Posting waits until focus handling has finished. The post then selects the whole quantity so
     * typing replaces it, opens the keyboard and re-applies insets for the new keyboard height. It
     * skips all of this if the input was detached meanwhile.
     */
    private fun onGiftQuantityFocusChanged(input: EditText, hasFocus: Boolean) {
        if (!hasFocus) return

        input.post {
            if (!input.isAttachedToWindow) return@post
            input.selectAll()
            (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
            view?.requestApplyInsets()
        }
    }

    private fun configureGiftMode(draft: PasswordRedPacketDraftStore.Draft?) {
        configureGiftModeBackgroundWidth()
        // Kept until the amount is edited, so the first recommendation after reopening selects the
        // plan the user had before.
        restoredPlanPosition = draft?.selectedPlanPosition ?: 0
        binding?.ryRecommendPlans?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = recommendPlanAdapter
            itemAnimator = null
            // The snap helper makes the horizontal plan list settle one plan at a time.
            PagerSnapHelper().attachToRecyclerView(this)
        }
        binding?.systemDiamondAmount?.run {
            setText(draft?.systemDiamondAmount ?: "")
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                override fun afterTextChanged(s: Editable?) {
                    // A new amount yields different plans, so the saved position no longer
                    // applies; the hint state is redrawn before the debounced request.
                    restoredPlanPosition = 0
                    renderSystemRecommendationState()
                    refreshSummary()
                    saveDraft()
                    scheduleRecommendation()
                }
            })
        }
        binding?.tvSelfGiftMode?.clickWithTrigger {
            hideSoftKeyboard()
            setGiftMode(GiftMode.SELF)
        }
        binding?.tvSystemGiftMode?.clickWithTrigger {
            hideSoftKeyboard()
            setGiftMode(GiftMode.SYSTEM)
        }
        // Called last so the listeners and the plan list exist when SYSTEM mode schedules a
        // recommendation.
        setGiftMode(GiftMode.values().firstOrNull { it.apiValue == draft?.giftMode } ?: GiftMode.SELF)
    }

    private fun configureGiftModeBackgroundWidth() {
        val bottomPanel = binding?.layoutBottom ?: return
        // Half the bottom panel's width plus SizeUtils.dp2px(20f). This needs a measured width, so it
        // is computed immediately only when the panel is already laid out.
        fun bindWidth() {
            val width = bottomPanel.width / 2 + SizeUtils.dp2px(20f)
            binding?.giftModeLeftUnselected?.updateLayoutParams { this.width = width }
            binding?.giftModeRightUnselected?.updateLayoutParams { this.width = width }
        }

        // Only a panel that is laid out with no pending layout has a usable width; otherwise the
        // width is applied on its next layout pass.
        if (ViewCompat.isLaidOut(bottomPanel) && !bottomPanel.isLayoutRequested) {
            bindWidth()
            return
        }
        bottomPanel.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // One-shot listener: it removes itself so the width is bound only once, not on
                // every later layout change.
                view.removeOnLayoutChangeListener(this)
                bindWidth()
            }
        })
    }

    /**
     * Switches the visible gift section, the tab text styles and the unselected-tab backgrounds.
     * Each background shows under the opposite tab.
     */
    private fun setGiftMode(mode: GiftMode) {
        giftMode = mode
        binding?.selfGiftContainer?.visibility = if (mode == GiftMode.SELF) View.VISIBLE else View.GONE
        binding?.systemGiftContainer?.visibility = if (mode == GiftMode.SYSTEM) View.VISIBLE else View.GONE
        binding?.tvSelfGiftMode?.run {
            setTextColor(Color.parseColor(if (mode == GiftMode.SELF) "#222222" else "#999999"))
            typeface = if (mode == GiftMode.SELF) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        binding?.tvSystemGiftMode?.run {
            setTextColor(Color.parseColor(if (mode == GiftMode.SYSTEM) "#222222" else "#999999"))
            typeface = if (mode == GiftMode.SYSTEM) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
        binding?.giftModeLeftUnselected?.visibility = if (mode == GiftMode.SYSTEM) View.VISIBLE else View.GONE
        binding?.giftModeRightUnselected?.visibility = if (mode == GiftMode.SELF) View.VISIBLE else View.GONE
        // Entering SYSTEM requests plans for the current inputs. Leaving it cancels the job and
        // bumps the generation so a response already in flight is discarded, then hides the
        // spinner.
        if (mode == GiftMode.SYSTEM) {
            scheduleRecommendation()
        } else {
            recommendationJob?.cancel()
            recommendationGeneration++
            binding?.systemRecommendLoading?.visibility = View.GONE
        }
        refreshSummary()
        // During draft restore the mode is applied without writing it back, since
        // suppressInputFeedback is still true.
        if (!suppressInputFeedback) {
            saveDraft()
        }
    }

    private fun setJoinMode(mode: JoinMode) {
        joinMode = mode
        styleJoinMode(binding?.tvSendDesignatedChat, mode == JoinMode.CHAT)
        styleJoinMode(binding?.tvFollowSendDesignatedChat, mode == JoinMode.FOLLOW_AND_CHAT)
        refreshSummary()
        if (!suppressInputFeedback) {
            saveDraft()
        }
    }

    /**
     * Selected chips get a pale red background, red stroke and text, and bold type; the others are
     * white with grey stroke and dark text.
     */
    private fun styleJoinMode(view: RadiusTextView?, selected: Boolean) {
        if (view == null) return
        view.setBackgroundColor(Color.parseColor(if (selected) "#FFEFF1" else "#FFFFFF"))
        view.setSolidColor(Color.parseColor(if (selected) "#FC2E4E" else "#D8D8D8"))
        view.setTextColor(Color.parseColor(if (selected) "#FC2E4E" else "#333333"))
        view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    private fun configureObservers() {
        // Balance text and summary update on every asset emission; if diamonds is missing or not a
        // number, the balance shows 0.
        chatViewModel.assetInfo.observe(viewLifecycleOwner) {
            balance = it?.diamonds?.toLongOrNull() ?: 0L
            binding?.monText?.setTextToDinABold("$balance")
            refreshSummary()
        }
    }

    private fun loadData() {
        // Requests assets with an empty parameter map; the result reaches the assetInfo observer
        // above.
        chatViewModel.assetInfo(mutableMapOf())
        redPacketConfig?.let { bindGiftConfig(it.giftL) }
            ?: chatViewModel.getKouLingRedPacketGiftConfig({ bindGiftConfig(it) })
    }

    /**
     * Clears every gift's select flag and sets selectNum to "0" before restoring quantities from
     * the draft, so the restored counts are the only selection left.
     */
    private fun bindGiftConfig(gifts: List<GiftBean>?) {
        val draft = PasswordRedPacketDraftStore.get(roomId ?: "")
        giftAdapter.setList((gifts ?: arrayListOf()).onEach {
            it.select = false
            it.selectNum = "0"
        })
        draft?.giftQuantities?.let(giftAdapter::restoreQuantities)
        refreshSummary()
    }

    /**
     * Saves the draft, then replaces this dialog in the parent's dialogContainer with the lucky
     * packet dialog, passing the room, insets and password packet settings along.
     */
    private fun openLuckyPacket() {
        saveDraft()
        val dialog = RedEnvelopeDialog().apply {
            this.roomId = this@PasswordRedPacketDialog.roomId
            this.navigationBarsHeight = this@PasswordRedPacketDialog.navigationBarsHeight
            passwordRedPacketEnabled = true
            passwordRedPacketConfig = this@PasswordRedPacketDialog.redPacketConfig
        }
        parentFragmentManager.beginTransaction()
            .replace(R.id.dialogContainer, dialog, TAG_LUCKY_PACKET)
            .commitAllowingStateLoss()
    }

    /**
     * The flag is set before the duplicate check, so even if a recharge dialog already exists the
     * balance is reloaded on the next resume.
     */
    private fun openRecharge() {
        saveDraft()
        waitingRechargeResult = true
        // The tag lookup keeps repeated taps from stacking recharge pages.
        if (parentFragmentManager.findFragmentByTag(RECHARGE_DIALOG_TAG) != null) return
        CommWebviewDialogFragment().apply {
            url = H5UrlConfig.H5_RECHARGE_URL + "tab=diamond"
            onDismissCallback = {
                waitingRechargeResult = false
                refreshBalance()
            }
            hasRoomWebView = true
        }.showAllowingStateLoss(parentFragmentManager, RECHARGE_DIALOG_TAG)
    }

    /**
     * Returns a clamped replacement and its issue only for digit-only input outside
     * 1..MAX_PACKET_COUNT, for example "0" becomes "1" with MINIMUM and "999" becomes "100" with
     * MAXIMUM. Any other input returns null and stays as typed.
     */
    private fun normalizePacketCount(input: String): Pair<String, PacketCountIssue>? {
        if (!POSITIVE_INTEGER_PATTERN.matches(input)) return null
        // A digit string too long for Long must be above the maximum, so treating it as
        // Long.MAX_VALUE clamps it to MAX_PACKET_COUNT.
        val count = input.toLongOrNull() ?: Long.MAX_VALUE
        return when {
            count < 1L -> "1" to PacketCountIssue.MINIMUM
            count > MAX_PACKET_COUNT -> "$MAX_PACKET_COUNT" to PacketCountIssue.MAXIMUM
            else -> null
        }
    }

    /**
     * Classifies without changing the text: blank gives null (no error shown), non-digits give
     * INTEGER_ONLY, zero gives MINIMUM, and anything above the maximum, including numbers too
     * large for Long, gives MAXIMUM.
     */
    private fun packetCountIssue(input: String): PacketCountIssue? {
        if (input.isBlank()) return null
        if (!POSITIVE_INTEGER_PATTERN.matches(input)) return PacketCountIssue.INTEGER_ONLY
        val count = input.toLongOrNull() ?: return PacketCountIssue.MAXIMUM
        return when {
            count == 0L -> PacketCountIssue.MINIMUM
            count > MAX_PACKET_COUNT -> PacketCountIssue.MAXIMUM
            else -> null
        }
    }

    /**
     * With limitReached true the prompt to fill in the count is always shown; otherwise the
     * count's own issue message is used when there is one.
     */
    private fun showPacketCountTipForGift(limitReached: Boolean) {
        val input = binding?.redNum?.text?.toString().orEmpty()
        val message = when {
            limitReached -> "请先填写需要发送的红包个数"
            input.isBlank() -> "请先填写需要发送的红包个数"
            else -> packetCountIssue(input)?.message ?: "请先填写需要发送的红包个数"
        }
        ToastUtils.show(message)
    }

    private fun renderPacketCountValidation(input: String, showToast: Boolean) {
        val issue = packetCountIssue(input)
        binding?.redNum?.setTextColor(Color.parseColor(if (issue == null) "#222222" else "#FC2E4E"))
        // Toasts only when the issue differs from the last one, so "a" then "ab" toast once;
        // clearing the field resets the memory.
        if (showToast && issue != null && issue != lastPacketCountIssue) {
            ToastUtils.show(issue.message)
        }
        lastPacketCountIssue = issue
    }

    private fun refreshBalance() {
        if (!isAdded) return
        chatViewModel.assetInfo(mutableMapOf())
    }

    /**
     * Central recompute called after nearly every change: it syncs the gift limit to the packet
     * count, rebuilds the "selected/count" title, shows the diamond cost and sets the send button
     * background. The button is clickable whenever no request is running, and submit repeats the
     * checks with toasts.
     */
    private fun refreshSummary() {
        val packetCount = validPacketCount()
        val selectedGifts = giftAdapter.selectedGifts()
        val totalQuantity = giftAdapter.totalQuantity()
        val totalDiamonds = calculateTotalDiamonds(selectedGifts)
        // The limit falls to null when the count is invalid, and the visible quantity controls are
        // updated right away instead of waiting for a rebind.
        giftAdapter.updateLimit(packetCount)
        binding?.ryGiftList?.let(giftAdapter::refreshVisibleControls)
        val giftTitle = "礼物选择(${totalQuantity}/${packetCount ?: 0})"
        val spanText = SpannableString(giftTitle)
        // Colours only the selected total: with 3 selected and a count of 10, the span covers the
        // single character "3" right after '('.
        val start = giftTitle.indexOf('(') + 1
        spanText.setSpan(
            ForegroundColorSpan(Color.parseColor("#FC2E4E")),
            start,
            start + totalQuantity.toString().length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.tvSelectGift?.text = spanText
        binding?.tvConsumptionMonText?.text = "需消耗：$totalDiamonds"

        val chatContent = binding?.redDesignatedChat?.text?.toString()?.trim().orEmpty()
        // The phrase is checked trimmed and by code points, matching what submit sends.
        val formValid = roomId.orEmpty().isNotBlank() &&
                packetCount != null &&
                chatContent.isNotBlank() &&
                chatContent.codePointLength() <= MAX_PHRASE_LENGTH
        // SELF needs exactly one gift per packet and a positive price; SYSTEM needs a valid amount
        // and a chosen plan.
        val giftValid = when (giftMode) {
            GiftMode.SELF -> packetCount != null && totalQuantity == packetCount && totalDiamonds > 0L
            GiftMode.SYSTEM -> systemAmount() != null && recommendPlanAdapter.selectedPlan() != null
        }
        val enabled = formValid && giftValid
        binding?.ivSendPasswordRedBag?.run {
            isEnabled = !submitting
            setBackgroundResource(if (enabled && !submitting) R.drawable.bg_password_bag_send else R.drawable.bg_password_bag_unsend)
        }
    }

    /**
     * The generation is bumped before the mode check, so any call, even outside SYSTEM mode,
     * invalidates a pending response.
     */
    private fun scheduleRecommendation() {
        recommendationJob?.cancel()
        val generation = ++recommendationGeneration
        if (giftMode != GiftMode.SYSTEM) return

        val packetCount = validPacketCount()
        val amount = systemAmount()
        // Without a valid count and amount no request is made; the hint explains what is missing
        // instead.
        if (packetCount == null || amount == null) {
            renderSystemRecommendationState()
            return
        }

        // Tied to the view lifecycle, so the coroutine stops with the view; the 500 ms delay lets
        // fast typing collapse into one request.
        recommendationJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(RECOMMEND_DEBOUNCE_MILLIS)
            // A newer call cancels this job, but the generation check also covers a cancellation
            // that arrives after the delay has already returned.
            if (generation != recommendationGeneration) return@launch
            binding?.systemRecommendHint?.visibility = View.GONE
            binding?.systemRecommendLoading?.visibility = View.VISIBLE
            // Only ApiException is caught here; its message becomes the hint, unless a newer
            // request has taken over.
            val plans = try {
                chatViewModel.recommendKouLingRedPacketGiftPlans(packetCount, amount)
            } catch (e: ApiException) {
                if (generation == recommendationGeneration) {
                    binding?.systemRecommendLoading?.visibility = View.GONE
                    renderSystemRecommendationState(e.errorMessage)
                }
                return@launch
            }
            if (generation != recommendationGeneration) return@launch
            binding?.systemRecommendLoading?.visibility = View.GONE
            binding?.ryRecommendPlans?.visibility = View.VISIBLE
            // The restored position lets the adapter reselect the saved plan; refreshSummary then
            // enables sending and saveDraft stores the selection.
            recommendPlanAdapter.submitList(plans, restoredPlanPosition)
            refreshSummary()
            saveDraft()
        }
    }

    /**
     * Only a positive multiple of 100 is accepted: 300 gives 300, while 250, 0 and non-numbers
     * give null.
     */
    private fun systemAmount(): Long? {
        val amount = binding?.systemDiamondAmount?.text?.toString().orEmpty().toLongOrNull() ?: return null
        return amount.takeIf { it > 0L && it % 100L == 0L }
    }

    /**
     * Returns the count only when the text passes packetCountIssue and lies in
     * 1..MAX_PACKET_COUNT; the -1 passed to toSafeInt fails the range check. Leading zeros pass
     * the pattern, so "007" is checked as 7.
     */
    private fun validPacketCount(): Int? {
        val input = binding?.redNum?.text?.toString().orEmpty()
        val count = input.takeIf { it.isNotBlank() && packetCountIssue(it) == null }?.toSafeInt(-1)
        return count?.takeIf { it > 0 && it in 1..MAX_PACKET_COUNT }
    }

    /**
     * Saturating sum of price times quantity over the selected gifts: two gifts at 520 × 3 and 10
     * × 1 give 1570. A missing or non-numeric price counts as 0.
     */
    private fun calculateTotalDiamonds(gifts: List<GiftBean>): Long {
        return gifts.fold(0L) { total, gift ->
            val unitPrice = gift.diamonds?.toLongOrNull() ?: 0L
            val quantity = giftAdapter.quantityOf(gift)
            // The division test detects overflow before multiplying and clamps to Long.MAX_VALUE;
            // the quantity > 0 guard avoids dividing by zero.
            val product = if (quantity > 0 && unitPrice > Long.MAX_VALUE / quantity) {
                Long.MAX_VALUE
            } else {
                unitPrice * quantity
            }
            // Adding is clamped the same way, so the total never wraps negative and can still pass
            // the positive-total check.
            if (Long.MAX_VALUE - total < product) Long.MAX_VALUE else total + product
        }
    }

    /**
     * Validation order: room, count presence, count validity, phrase presence and length, then the
     * mode-specific gift checks. Each failure shows one toast and stops.
     */
    private fun submit() {
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开红包面板")
            return
        }
        val inputPacketCount = binding?.redNum?.text?.toString().orEmpty()
        val packetCount = validPacketCount()
        val chatContent = binding?.redDesignatedChat?.text?.toString()?.trim().orEmpty()
        if (inputPacketCount.isBlank()) {
            ToastUtils.show("请填写需要发送的红包个数")
            return
        }
        if (packetCount == null) {
            ToastUtils.show(packetCountIssue(inputPacketCount)?.message ?: PacketCountIssue.INTEGER_ONLY.message)
            return
        }
        if (chatContent.isBlank()) {
            ToastUtils.show("请输入指定聊天内容")
            return
        }
        if (chatContent.codePointLength() > MAX_PHRASE_LENGTH) {
            ToastUtils.show(PHRASE_LENGTH_ERROR_MESSAGE)
            return
        }
        // The system path has its own amount and plan checks and a confirmation step before
        // creating.
        if (giftMode == GiftMode.SYSTEM) {
            submitSystemGiftPacket(packetCount, chatContent)
            return
        }

        val gifts = giftAdapter.selectedGifts()
        val totalQuantity = giftAdapter.totalQuantity()
        // Each packet must hold exactly one gift, so the selected quantity must equal the packet
        // count.
        if (totalQuantity != packetCount) {
            ToastUtils.show("请选择与红包数量一致的礼物数量")
            return
        }
        if (calculateTotalDiamonds(gifts) <= 0L) {
            ToastUtils.show("礼物配置异常，请重新选择")
            return
        }
        // Checked after validation, so a tap during a running request still shows toasts for
        // invalid input but never sends a second request.
        if (submitting) return
        // Uses giftId, falling back to id, and drops gifts where neither is a non-blank string.
        val selectedGiftItems = gifts.mapNotNull { gift ->
            (gift.giftId ?: gift.id)?.takeIf { it.isNotBlank() }?.let {
                hashMapOf<String, Any>(
                    "giftId" to it,
                    "num" to giftAdapter.quantityOf(gift)
                )
            }
        }
        // A dropped gift would change the packet's contents, so any gift without an id aborts the
        // submit instead of sending a partial list.
        if (selectedGiftItems.size != gifts.size) {
            ToastUtils.show("礼物配置异常，请刷新后重试")
            return
        }
        createPacket(
            hashMapOf(
                "roomId" to (roomId ?: ""),
                "num" to packetCount,
                "drawMinutes" to lotteryDrawTimeAdapter.selectedMinutes(),
                "joinMode" to joinMode.apiValue,
                "chatContent" to chatContent,
                "gifts" to selectedGiftItems
            )
        )
    }

    /**
     * Validates the amount and the selected plan, then asks for confirmation; a missing plan also
     * triggers a fresh recommendation request.
     */
    private fun submitSystemGiftPacket(packetCount: Int, chatContent: String) {
        val inputAmount = binding?.systemDiamondAmount?.text?.toString().orEmpty()
        if (inputAmount.isBlank()) {
            ToastUtils.show("请输入想要送出的红包金额")
            return
        }
        val amount = systemAmount()
        if (amount == null) {
            ToastUtils.show("请输入100的倍数")
            return
        }
        val plan = recommendPlanAdapter.selectedPlan()
        if (plan == null) {
            ToastUtils.show("请先选择礼物搭配")
            scheduleRecommendation()
            return
        }
        val actualDiamonds = plan.actualDiamonds ?: 0L
        if (actualDiamonds <= 0L) {
            ToastUtils.show("礼物配置异常，请重新选择")
            return
        }
        // Ignores taps while a confirmation dialog with this tag already exists.
        if (parentFragmentManager.findFragmentByTag(CREATE_CONFIRM_DIALOG_TAG) != null) return
        CommDialog.newInstance().apply {
            setListener(
                "提示",
                "是否创建价值${actualDiamonds}钻石的口令红包？",
                null,
                {
                    // The balance is checked when the user confirms; if it is below the plan's
                    // actual cost, recharge opens instead of creating.
                    if (balance < actualDiamonds) {
                        openRecharge()
                    } else {
                        createPacket(buildSystemPacketParams(packetCount, chatContent, amount, plan))
                    }
                },
                cancelText = "取消",
                affirmText = "创建"
            )
        }.showDialog(parentFragmentManager, CREATE_CONFIRM_DIALOG_TAG)
    }

    /**
     * Sends both the requested amount and the plan's actualDiamonds, plus the server plan id when
     * there is one.
     */
    private fun buildSystemPacketParams(
        packetCount: Int,
        chatContent: String,
        amount: Long,
        plan: PasswordRedPacketGiftPlan
    ): Map<String, Any> {
        val params = hashMapOf<String, Any>(
            "roomId" to (roomId ?: ""),
            "num" to packetCount,
            "drawMinutes" to lotteryDrawTimeAdapter.selectedMinutes(),
            "joinMode" to joinMode.apiValue,
            "chatContent" to chatContent,
            "giftMode" to GiftMode.SYSTEM.apiValue,
            "diamonds" to amount,
            "actualDiamonds" to (plan.actualDiamonds ?: 0L)
        )
        // The lambda's last statement is an assignment, so let returns Unit and the run branch
        // only runs when planId is null or blank; in that case the plan's gifts are sent instead.
        plan.planId?.takeIf { it.isNotBlank() }?.let {
            params["planId"] = it
        } ?: run {
            // Gifts without a non-blank giftId are left out, and a missing num is sent as 0.
            params["gifts"] = plan.gifts.orEmpty().mapNotNull { gift ->
                gift.giftId?.takeIf { it.isNotBlank() }?.let {
                    hashMapOf<String, Any>(
                        "giftId" to it,
                        "num" to (gift.num ?: 0)
                    )
                }
            }
        }
        return params
    }

    /**
     * Shared by both gift modes; it returns early when detached or already submitting, and checks
     * the room again since the confirm dialog may fire later.
     */
    private fun createPacket(params: Map<String, Any>) {
        if (!isAdded || submitting) return
        if (roomId.isNullOrBlank()) {
            ToastUtils.show("房间信息已失效，请重新打开红包面板")
            return
        }
        // Set before refreshSummary so the button is greyed and disabled while the request runs.
        submitting = true
        refreshSummary()
        chatViewModel.createKouLingRedPacket(
            params.toMutableMap(),
            {
                refreshSummary()
            },
            {
                // This is the only callback that clears submitting and re-enables sending.
                submitting = false
                refreshSummary()
            },
            {
                // On success the room's draft is cleared twice, here and through preserveDraft =
                // false, and the hosting activity is notified if it implements
                // PasswordRedPacketHost.
                PasswordRedPacketDraftStore.clear(roomId)
                ToastUtils.show("创建红包成功")
                (activity as? PasswordRedPacketHost)?.onPasswordRedPacketCreated()
                closePacketPanel(preserveDraft = false)
            },
            {
                ToastUtils.show(it.errorMessage)
                // The server message is always shown; recharge opens only for two specific error
                // codes or two specific message substrings, and only while the fragment is
                // attached.
                try {
                    if ((it.code == -100003 || it.code == 14001 ||
                            it.errorMessage.contains("余额不足") || it.errorMessage.contains("钻石不足")) &&
                        isAdded
                    ) {
                        openRecharge()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )
    }

    /**
     * A passed message, such as an API error, takes priority. Otherwise the hint asks for an
     * amount, then a multiple of 100, then a packet count, in that order. Whenever a hint is
     * shown, the plan list and spinner are hidden.
     */
    private fun renderSystemRecommendationState(message: String? = null) {
        val amountText = binding?.systemDiamondAmount?.text?.toString().orEmpty()
        val packetCount = validPacketCount()
        val amount = amountText.toLongOrNull()
        val hintMessage = message ?: when {
            amountText.isBlank() -> "请输入想要送出的红包金额\n系统会自动帮您推荐礼物搭配"
            amount == null || amount <= 0L || amount % 100L != 0L -> "请输入100的倍数"
            packetCount == null -> "请输入红包个数"
            else -> null
        }
        binding?.systemRecommendHint?.run {
            visibility = if (hintMessage == null) View.GONE else View.VISIBLE
            text = hintMessage.orEmpty()
            // Only the multiple-of-100 hint is drawn in red; all other hints are grey.
            setTextColor(Color.parseColor(if (hintMessage == "请输入100的倍数") "#FC2E4E" else "#999999"))
        }
        if (hintMessage != null) {
            binding?.ryRecommendPlans?.visibility = View.GONE
            binding?.systemRecommendLoading?.visibility = View.GONE
        }
    }

    /**
     * Writes the whole form under the room id, but not during draft restore and not for a blank
     * room.
     */
    private fun saveDraft() {
        if (suppressInputFeedback) return
        val targetRoomId = roomId.orEmpty().takeIf { it.isNotBlank() } ?: return
        val previousDraft = PasswordRedPacketDraftStore.get(targetRoomId)
        // Before the gift list has loaded the adapter is empty, so the previous quantities are
        // kept instead of being overwritten with an empty map.
        val fallbackQuantities = if (giftAdapter.itemCount == 0) {
            previousDraft?.giftQuantities.orEmpty()
        } else {
            giftAdapter.quantitiesByGiftId()
        }
        PasswordRedPacketDraftStore.save(
            targetRoomId,
            PasswordRedPacketDraftStore.Draft(
                packetCount = binding?.redNum?.text?.toString().orEmpty(),
                drawMinutes = lotteryDrawTimeAdapter.selectedMinutes(),
                joinMode = joinMode.apiValue,
                chatContent = binding?.redDesignatedChat?.text?.toString().orEmpty(),
                giftQuantities = fallbackQuantities,
                giftMode = giftMode.apiValue,
                systemDiamondAmount = binding?.systemDiamondAmount?.text?.toString().orEmpty(),
                selectedPlanPosition = recommendPlanAdapter.selectedPosition.takeIf { it != RecyclerView.NO_POSITION }
                    ?: restoredPlanPosition
            )
        )
    }

    /**
     * Clears focus from a focused EditText and hides the keyboard. It uses the focused view's
     * window token, or the root's when nothing is focused, then re-applies insets so the bottom
     * panel drops back down.
     */
    private fun hideSoftKeyboard() {
        val currentRoot = binding?.root ?: view ?: return
        val currentFocus = currentRoot.findFocus()
        (currentFocus as? EditText)?.clearFocus()
        (currentRoot.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                currentFocus?.windowToken ?: currentRoot.windowToken,
                0
            )
        currentRoot.requestApplyInsets()
    }

    /**
     * preserveDraft false is used after a successful create; every other close keeps the form for
     * next time.
     */
    private fun closePacketPanel(preserveDraft: Boolean = true) {
        if (preserveDraft) {
            saveDraft()
        } else {
            PasswordRedPacketDraftStore.clear(roomId)
        }
        // Builds a RedEvent with show = false and hands it to EventBus.getDefault().post before dismissing.
        EventBus.getDefault().post(
            RedEvent(
                mutableMapOf(
                    "show" to false
                )
            )
        )
        dismissAllowingStateLoss()
    }

    private fun closePacketPanelFromOutside() {
        hideSoftKeyboard()
        closePacketPanel()
    }

    /**
     * Counts Unicode code points, so a surrogate-pair emoji counts as one, matching
     * CodePointLengthFilter.
     */
    private fun String.codePointLength(): Int = codePointCount(0, length)

    // 按码点（而非 char）限制输入长度，超出时截断并回调提示
    class CodePointLengthFilter(
        private val max: Int,
        private val onExceeded: () -> Unit
    ) : InputFilter {
        // Keeps as much of the inserted text as still fits. Example: max 20, 18 code points kept
        // in dest and 4 pasted gives remaining 2, so the first two code points are returned and
        // onExceeded runs.
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // The replaced range is removed first, so overwriting a selection frees up its length.
            val destWithoutReplaced = dest.toString().removeRange(dstart, dend)
            val currentLength = destWithoutReplaced.codePointCount(0, dest.length - (dend - dstart))
            val remaining = max - currentLength
            // Returning null tells Android to accept the source unchanged.
            if (remaining >= Character.codePointCount(source, start, end)) return null
            onExceeded()
            // Returning an empty string rejects the whole insertion when no room is left.
            if (remaining <= 0) return ""

            // Steps by code point so a surrogate pair is never split in half at the cut.
            var index = start
            repeat(remaining) {
                index += Character.charCount(Character.codePointAt(source, index))
            }
            return source.subSequence(start, index)
        }
    }

    /**
     * Horizontal layout manager for the gift list.
     */
    class GiftQuantityLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
        override fun requestChildRectangleOnScreen(
            parent: RecyclerView,
            child: View,
            rect: Rect,
            immediate: Boolean,
            focusedChildVisible: Boolean
        ): Boolean {
            // When the focused view in the child is a quantity input, it refuses the scroll
            // request, so focusing a quantity does not scroll the list.
            val focusedView = child.findFocus()
            if (focusedView?.id == R.id.giftQuantity) return false
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible)
        }
    }

    /**
     * Cancels and invalidates any pending recommendation so no coroutine touches the old binding,
     * removes the insets listener and stops observing assets.
     */
    override fun onDestroyView() {
        recommendationJob?.cancel()
        recommendationJob = null
        recommendationGeneration++
        view?.let { ViewCompat.setOnApplyWindowInsetsListener(it, null) }
        chatViewModel.assetInfo.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /**
     * Reloads the balance once after returning from the recharge page; the flag keeps ordinary
     * resumes from requesting it.
     */
    override fun onResume() {
        super.onResume()
        if (!waitingRechargeResult) return
        waitingRechargeResult = false
        refreshBalance()
    }

    companion object {
        private const val TAG_LUCKY_PACKET = "redEnvelopeDialog"
        private const val RECHARGE_DIALOG_TAG = "passwordRedPacketRecharge"
        private const val CREATE_CONFIRM_DIALOG_TAG = "passwordRedPacketCreateConfirm"
        /**
         * Quiet time after the last count or amount edit before plans are requested.
         */
        private const val RECOMMEND_DEBOUNCE_MILLIS = 500L
        private const val DEFAULT_DRAW_MINUTES = 3
        private const val MAX_PHRASE_LENGTH = 20
        private const val PHRASE_LENGTH_ERROR_MESSAGE = "指定聊天内容最多20个字"
        private const val MAX_PACKET_COUNT = 100
        private const val MIN_PACKET_COUNT = 1
        /**
         * Digits only, so signs, decimals and spaces fail; "0" and leading zeros pass and are
         * handled by the range checks.
         */
        private val POSITIVE_INTEGER_PATTERN = Regex("^[0-9]+$")
    }
}
