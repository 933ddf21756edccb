/*
 * Shows a bottom-anchored, full-screen dialog with a conversation list beside one embedded chat
 * pane, and sends the input bar's text, emoji and image actions to whichever pane is active.
 * RoomConversationPresenter fills RoomConversationAdapter. An adapter data observer then refreshes
 * the title and, when the active conversation is missing from the list or no pane exists yet,
 * opens or re-syncs a pane. Each pane is a RoomChartFragment in childFragmentManager, tagged
 * "childFragment" plus the peer uid, so switching conversations hides the other panes and shows or
 * creates the target one. dialogAccountUid records the logged-in uid in onCreate; onResume and the
 * EventBus handlers compare the live uid against it, so a dialog left over from another account
 * ignores events or dismisses itself.
 */
package com.bralazo.chat.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Scroller
import android.content.DialogInterface

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.BannedTipsPopupView
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.RecyclerMarginClickHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.bralazo.chat.R
import com.bralazo.chat.adapter.EmojiAdapter
import com.bralazo.chat.adapter.RoomConversationAdapter
import com.bralazo.chat.databinding.ModuleChatDialogCommHisBinding
import com.bralazo.chat.event.ConversationUnReadEvent
import com.bralazo.chat.fragment.DismissEvent
import com.bralazo.chat.fragment.HideEvent
import com.bralazo.chat.fragment.RoomChartFragment
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.presenter.RoomConversationPresenter
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.entity.EmojiEntity
import com.solvimex.im.nim.utils.EmojiUtils
import com.solvimex.im.nim.utils.profilePeerUid
import com.solvimex.im.nim.utils.UserCacheManager
import com.solvimex.im.nim.utils.UserCacheReadyEvent
import com.lxj.xpopup.XPopup
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * EventBus registration spans onCreate to onDestroy, while the list, presenter and panes are built
 * in onViewCreated and view-scoped references are dropped in onDestroyView.
 */
class RoomChartDialog : DataBindingDialogFragment<ModuleChatDialogCommHisBinding>() {

    override val mlayoutId: Int
        get() = R.layout.module_chat_dialog_comm_his

    /**
     * Koin-provided view model, shared by the adapter, the presenter, the gag-order query and the
     * relationship query.
     */
    internal val viewModel by viewModel<ConversationViewModel>()
    /**
     * Stays empty until onCreate; isDialogAccountCurrent treats an empty value as not current.
     */
    private var dialogAccountUid = ""

    var title: String? = null

    /**
     * Peer uid of the active pane, overwritten on every selection; read by the image-send gate and
     * initImageStatus.
     */
    var uid: String? = null

    /**
     * Passed as the "roomId" argument to every chat pane this dialog creates.
     */
    var roomId: String? = null

    var conversationId: String? = null

    /**
     * 是否已关注
     */
    private var isalreadyAttention = false

    /**
     * Created in initView and destroyed in onDismiss; every conversation load and unread-count
     * reset goes through it.
     */
    internal var prestener: RoomConversationPresenter? = null

    private var adapter: RoomConversationAdapter? = null

    /**
     * Active pane: typed and emoji text goes to its setMessage. Its "params_uid" and
     * "params_conversation_id" arguments are how other methods tell which conversation is active.
     */
    internal var chartFragment: RoomChartFragment? = null

    private var emojiAdapter: EmojiAdapter? = null

    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    private val pictureselectorManger = PictureselectorManger()

    init {
        // Runs at construction, before any lifecycle callback.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Snapshot of the account that opened the dialog; later checks compare the live uid with
        // this value.
        dialogAccountUid = UserUtils.userInfo.uid
        // Must stay paired with unregister in onDestroy; the @Subscribe methods below only receive
        // events between the two.
        EventBus.getDefault().register(this)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing chartFragment makes the next initOrSyncFirstChartFragment take the init path
        // once a view is rebuilt.
        emojiAdapter = null
        chartFragment = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Presenter teardown happens on dismiss, not on view destruction; the reference is kept
        // but the presenter is destroyed.
        prestener?.destroy()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first: it creates the adapter, presenter and input listeners that the
        // later steps and the first load depend on.
        initView()
        initEmoji()
        setListener()
        getBannedFromSpeakingInfo()
    }

    /**
     * 禁言
     */
    private fun getBannedFromSpeakingInfo() {
        val uid = UserUtils.userInfo.uid
        // The query uses the logged-in user's uid. Only ret == true changes anything: a popup is
        // shown and the input is disabled. The failure callback is empty, so on error the input
        // stays enabled.
        viewModel.getBannedFromSpeakingInfo(
            uid,
            {
                // 处理成功响应
                if (it.ret == true) {
                    val popupView = BannedTipsPopupView(requireContext(), 0, it.content)
                    XPopup.Builder(requireContext())
                        .hasShadowBg(false)
                        .isClickThrough(false)
                        .asCustom(popupView)
                        .show()
                    binding?.imgLock?.visibility = View.VISIBLE
                    binding?.messageInputEt?.hint = getString(R.string.you_are_under_a_gag_order)
                    // 9 dp on top, right and bottom; the 30 dp left inset sits beside imgLock,
                    // which was made visible just above.
                    val dp =  DimensionUtils.dp2px(9)
                    binding?.messageInputEt?.setPadding(DimensionUtils.dp2px(30),dp,dp,dp)
                    binding?.messageInputEt?.isEnabled = false
                }
            },
            { }
        )
    }

    private fun hideInputLayout() {
        // The !! throws if the binding is gone; this runs only from list-margin taps and
        // HideEvent.
        KeyboardUtils.hideSoftInput(binding?.messageInputEt!!)
        binding?.btnEmoji?.isSelected = false
        binding?.llEmoji?.gone()
    }

    private fun initEmoji() {
        emojiAdapter = EmojiAdapter()
        // Eight emoji per row.
        binding?.recyclerViewEmoji?.layoutManager = GridLayoutManager(activity, 8)
        binding?.recyclerViewEmoji?.adapter = emojiAdapter
        emojiAdapter!!.setList(EmojiUtils.getEmojiList())
        // The emoji text is always appended at the end, whatever the cursor position, and the
        // cursor then moves to the end. A missing entity appends nothing.
        emojiAdapter!!.setOnItemClickListener { adapter, view, position ->
            val emojiEntity = adapter.getItemOrNull(position) as? EmojiEntity
            val newEmojiText = binding?.messageInputEt?.text.toString() + (emojiEntity?.text ?: "")
            binding?.messageInputEt?.setText(newEmojiText)
            binding?.messageInputEt?.setSelection(newEmojiText.length)
        }
    }

    private fun initOrSyncFirstChartFragment() {
        // Runs on the main thread via lifecycleScope. It creates a pane when none exists and
        // otherwise re-aligns the existing one, then refreshes the relationship state for the
        // resulting uid.
        lifecycleScope.launch {
            if (chartFragment == null) {
                initFirstChartFragment()
            } else {
                syncCurrentChartFragment()
            }
            uid?.let { initImageStatus(it) }
        }
    }

    private fun initFirstChartFragment() {
        // Does nothing when there is no adapter or the list is empty.
        val userCache = adapter?.datas ?: return
        if (userCache.isEmpty()) return

        val firstConversation = userCache.firstOrNull()
        val imConversation = firstConversation?.imConversation
        val user = firstConversation?.user
        // Peer uid comes from the conversation; otherwise from the user, unless that is our own
        // uid. Example: own uid A, no conversation peer, user uid A gives no uid, so no pane is
        // created.
        val peerUid = imConversation?.profilePeerUid(dialogAccountUid)
            ?: user?.uid?.takeIf { it != dialogAccountUid } ?: return

        // A blank or missing name falls back to the peer uid.
        binding?.title?.text = user?.name?.takeIf { it.isNotBlank() } ?: peerUid
        uid = peerUid

        // The cast throws if the route does not yield a RoomChartFragment.
        chartFragment = ARouter.getInstance()
            .build("/module_chat/chat_fragment")
            .withString("params_conversation_id", imConversation?.conversationId)
            .withString("params_nickname", user?.name)
            .withString("params_uid", peerUid)
            .withString("roomId", roomId)
            .navigation() as RoomChartFragment

        childFragmentManager.beginTransaction().apply {
            add(R.id.chartFrag, chartFragment!!, "childFragment$peerUid")
            // commitAllowingStateLoss lets this run after state is saved, at the cost of the
            // transaction not being restored.
            commitAllowingStateLoss()
        }
        lifecycleScope.launch {
            // Row 0 is the conversation just opened. Its "select" payload is posted 100 ms later
            // from a separate coroutine.
            delay(100)
            adapter?.notifyItemChanged(0, "select")
        }
    }

    private fun syncCurrentChartFragment() {
        val userCache = adapter?.datas ?: return
        if (userCache.isEmpty()) return

        // forEachIndexed does not stop early, so the last row whose peer matches uid wins.
        // Example: uid B with peers [A, B, C] gives index 1; uid Z matches nothing and falls back
        // to 0, row A.
        var index = -1

        userCache.forEachIndexed { i, current ->
            if (uid == current.imConversation.profilePeerUid(dialogAccountUid)) {
                index = i
            }
        }
        if(index == -1){
            index = 0
        }
        // 找不到就取第一条
        val currentConversation = userCache[index]
        val imConversation = currentConversation.imConversation
        val user = currentConversation.user
        val peerUid = imConversation.profilePeerUid(dialogAccountUid)
            ?: user?.uid?.takeIf { it != dialogAccountUid } ?: return

        binding?.title?.text = user?.name?.takeIf { it.isNotBlank() } ?: peerUid
        uid = peerUid

        val transaction = childFragmentManager.beginTransaction()

        // 如果当前 chartFragment 的 uid 已经是目标 uid，复用
        val currentUid = chartFragment?.arguments?.getString("params_uid")
        // A different peer means the old pane is removed, along with any fragment already holding
        // the target tag, so the new pane is the only one under that tag.
        if (currentUid != peerUid) {
            // uid 发生变化，移除旧 fragment，重新创建新的绑定
            chartFragment?.let { transaction.remove(it) }
            childFragmentManager.findFragmentByTag("childFragment$peerUid")?.let { transaction.remove(it) }
            chartFragment = null // 置空，确保重新创建

            chartFragment = ARouter.getInstance()
                .build("/module_chat/chat_fragment")
                .withString("params_conversation_id", imConversation.conversationId)
                .withString("params_nickname", user?.name)
                .withString("params_uid", peerUid)
                .withString("roomId",roomId)
                .navigation() as RoomChartFragment

            transaction.add(R.id.chartFrag, chartFragment!!, "childFragment$peerUid")
        }else {
            // uid 没变化，只执行隐藏/显示
            childFragmentManager.fragments.forEach {
                if ("childFragment$peerUid" != it.tag && !it.isHidden) {
                    transaction.hide(it)
                }
            }
            chartFragment?.takeIf { it.isHidden }?.let { transaction.show(it) }
        }
        transaction.commitAllowingStateLoss()
        lifecycleScope.launch {
            delay(100)
            // index is the row chosen above, so the highlighted row matches the pane shown.
            adapter?.notifyItemChanged(index, "select")
        }
    }

    private fun onAdapterDataChanged() {
        // Observer callbacks can arrive while the fragment is detached; nothing is touched then.
        if (activity == null || !isAdded) return
        val count = adapter?.datas?.size ?: 0
        refEmptyView(count)
        refreshSelectedTitle()

        val activeConversationId = chartFragment?.arguments?.getString("params_conversation_id")
        val currentIds = adapter?.datas?.map { it.imConversation.conversationId }.orEmpty()
        // Sync runs only for a non-empty list where no pane exists or no row matches the pane.
        // Example: active id c2, list [c1, c3] syncs; list [c2, c3] does not; an empty list never
        // syncs.
        val needSync = currentIds.isNotEmpty() && (chartFragment == null || currentIds.none { it == activeConversationId })

        if (needSync) {
            initOrSyncFirstChartFragment()
        }
    }

    private fun initView() {
        // When this account's user cache is CLOSED or FAILED, it is reopened here;
        // onUserCacheReady reloads the list once the cache reports ready.
        if (setOf(UserCacheManager.State.CLOSED, UserCacheManager.State.FAILED).contains(UserCacheManager.stateFor(dialogAccountUid))) {
            UserCacheManager.setUserDao(dialogAccountUid, "room_chat_recover")
        }
        binding?.clChatLayout?.background = AppResourcesUtil.getDrawable(R.drawable.module_chart_bg_shape_dialog)
        // 列表
        adapter = RoomConversationAdapter(viewModel)
        // The presenter gets the fragment's lifecycleScope, so its coroutines end when the
        // fragment is destroyed.
        prestener = RoomConversationPresenter(adapter!!, lifecycleScope)
        prestener?.setConversationViewModel(viewModel)
        adapter!!.setConversationOnItemListener(object : IConversationOnItemListener {
            override fun onItemClick(
                uConversation: UkiConversation,
                isclickHead: Boolean?
            ) {
                // Switching is skipped while detached, but the relationship refresh at the end
                // still runs.
                if (activity != null && isAdded) {
                    val imConversation = uConversation.imConversation
                    val user = uConversation.user
                    val peerUid = imConversation.profilePeerUid(dialogAccountUid)
                        ?: user?.uid?.takeIf { it != dialogAccountUid } ?: return
                    binding?.title?.text = user?.name?.takeIf { it.isNotBlank() } ?: peerUid

                    // The clicked row gets "select" and every other row gets "unselect". If the
                    // item is not found, index is -1 and every row is unselected.
                    val index = adapter?.datas?.indexOf(uConversation) ?: -1
                    if (index != -1) {
                        adapter?.notifyItemChanged(index, "select")
                    }
                    adapter?.datas?.forEachIndexed { i, _ ->
                        if(i!=index){
                            adapter?.notifyItemChanged(i, "unselect") // 取消选中样式
                        }
                    }


                    uid = peerUid
                    // First hides every visible fragment except the target tag, then looks the
                    // target up by tag to either create it or reuse it.
                    val transaction = childFragmentManager.beginTransaction()
                    childFragmentManager.fragments.forEach {
                        if ("childFragment$peerUid" != it.tag && !it.isHidden) {
                            transaction.hide(it)
                        }
                    }
                    transaction.commitAllowingStateLoss()
                    val chat = childFragmentManager.findFragmentByTag("childFragment$peerUid")
                    if (chat == null) {
                        chartFragment = ARouter.getInstance()
                            .build("/module_chat/chat_fragment")
                            .withString("params_conversation_id", imConversation.conversationId )
                            .withString("params_nickname", user?.name)
                            .withString("params_uid",peerUid)
                            .withString("roomId", roomId)
                            .navigation() as RoomChartFragment

                        val transaction1 = childFragmentManager.beginTransaction()
                        transaction1.add(R.id.chartFrag, chartFragment!!, "childFragment$peerUid")
                        transaction1.commitAllowingStateLoss()
                    } else {
                        if (chat.isHidden) {
                            val show = childFragmentManager.beginTransaction()
                            show.show(chat)
                            show.commitAllowingStateLoss()
                        }
                        // The reused fragment becomes the active pane, so the input bar now
                        // targets it.
                        chartFragment = chat as RoomChartFragment
                    }
                }
                //判断图片
                uid?.let { initImageStatus(it) }
            }

            override fun onItemLongClick(conversation: UkiConversation) {
                val dialog1 = CommDialog()
                // Cancel does nothing; confirm hands the conversation and this dialog to
                // DeleteConversationAction.
                dialog1.setListener(
                    getString(R.string.friendly_prompt),
                    getString(R.string.confirm_del_conversation),
                    { },
                    DeleteConversationAction(conversation, this@RoomChartDialog)
                )
                dialog1.show(childFragmentManager, "ConveresaionStausDialogFragment")
            }
        })

        // The spinner appears only when the host is a BaseActivity; dismissLoadingIfAdded in the
        // load callback applies the same check.
        if (activity != null && isAdded && activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).showLoading()
        }

        // On the first load only, count drives the empty view and, when positive, opens or
        // re-syncs a pane.
        prestener?.loadConversationData { count ->
            refEmptyView(count)
            dismissLoadingIfAdded()
            if (count > 0) {
                initOrSyncFirstChartFragment()
            }
        }
        // Every structural change goes to onAdapterDataChanged. For payload changes,
        // "payload_user_info" refreshes only the title and null counts as a full change. Other
        // payloads, such as "select" and "unselect", are ignored, so selection updates do not
        // trigger another sync.
        adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { onAdapterDataChanged() }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { onAdapterDataChanged() }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { onAdapterDataChanged() }
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) { onAdapterDataChanged() }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { onAdapterDataChanged() }
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                when (payload) {
                    "payload_user_info" -> refreshSelectedTitle()
                    null -> onAdapterDataChanged()
                }
            }
        })

        binding?.let { binding ->
            binding.title.text = title
            binding.btnClose.setOnClickListener { dismiss() }
            binding.outSide.setOnClickListener {
                dismiss()
            }

            // 会话列表
            binding.lRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.lRecyclerView.adapter = adapter
            (binding.lRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // finishRefresh is called right away and does not wait for the load to finish.
                    prestener?.loadConversationData()
                    refreshLayout.finishRefresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                }
            })

            // 输入框
            binding.messageInputEt.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.messageInputEt.isSingleLine = false
            // The text is multi-line, but the IME action key sends instead of inserting a newline.
            binding.messageInputEt.imeOptions = EditorInfo.IME_ACTION_SEND
            binding.messageInputEt.setScroller(Scroller(requireActivity()))
            binding.messageInputEt.isVerticalScrollBarEnabled = true
            binding.messageInputEt.movementMethod = ScrollingMovementMethod()
            binding.messageInputEt.setOnFocusChangeListener { v, hasFocus ->
            }
            // Handles the IME send action, or an unspecified action from a hardware Enter key.
            binding.messageInputEt.setOnEditorActionListener { v, actionId, event ->
                val isEnterKey = event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER || event.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER)

                if (actionId == EditorInfo.IME_ACTION_SEND ||
                    (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && isEnterKey)
                ) {
                    // A null event comes from the soft keyboard. With a key event, only the first
                    // ACTION_DOWN sends, so auto-repeat and the matching ACTION_UP do not send
                    // twice. Both are still consumed.
                    if (event == null || (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0)) {
                        // Trailing newlines are trimmed: "hi\n\n" becomes "hi".
                        val inputStr = binding.messageInputEt.text.toString().trimEnd('\n')

                        chartFragment?.setMessage(inputStr)
                        binding.messageInputEt.editableText.clear()
                    }
                    return@setOnEditorActionListener true
                }

                false
            }

            binding.btnEmoji.isSelected = false
            // Opening the emoji panel hides the keyboard; closing it does not bring the keyboard
            // back.
            binding.btnEmoji.setOnClickListener {
                if (binding.btnEmoji.isSelected) {
                    binding.llEmoji.gone()
                    binding.btnEmoji.isSelected = false
                } else {
                    binding.llEmoji.visible()
                    KeyboardUtils.hideSoftInput(binding.messageInputEt)
                    binding.btnEmoji.isSelected = true
                }
            }
            binding.btnSendEmoji.setOnClickListener {
                val content = binding.messageInputEt.text.toString()
                // Sends the text exactly as typed, without trimming newlines.
                chartFragment?.setMessage(content)
                binding.messageInputEt.editableText.clear()
            }
            binding.btnSend.setOnClickListener {
                var content = binding.messageInputEt.text.toString()
                if (!TextUtils.isEmpty(content) && content.endsWith("\n")) {
                    // Strips only trailing newlines: "ok\n\n" becomes "ok", while "a\nb" is
                    // unchanged.
                    content = content.replace("\n+$".toRegex(), "")
                }

                chartFragment?.setMessage(content)
                binding.messageInputEt.editableText.clear()
            }
        }
        binding?.messageInputEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The send button shows for any non-empty text, including a lone newline.
                binding?.btnSend?.visibility = if (TextUtils.isEmpty(s?.toString())) View.GONE else View.VISIBLE
            }
        })

        // A tap on the list's empty margins closes the keyboard and the emoji panel.
        RecyclerMarginClickHelper.setOnMarginClickListener(binding?.lRecyclerView) {
            hideInputLayout()
        }
    }

    /**
     * Only an explicit 0 shows the empty state; null or a positive count shows the list. The list
     * container becomes INVISIBLE, so it keeps its layout space.
     */
    fun refEmptyView(size: Int?) {
        // 仅在数量为 0 时显示空状态
        if (size != null && size == 0){
            // 空状态
            binding?.container?.visibility = View.INVISIBLE
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyText?.text = "暂无会话记录"
        }else{
            binding?.emptyView?.visibility = View.GONE
            binding?.container?.visibility = View.VISIBLE
        }
    }

    private fun isDialogAccountCurrent(): Boolean {
        // False for an empty snapshot, and false once another account has logged in.
        return dialogAccountUid.isNotEmpty() && dialogAccountUid == UserUtils.userInfo.uid
    }

    /**
     * The title changes only when the pane's conversation is in the list, its user is the resolved
     * peer and the name is not blank. Any other case leaves the title as it is.
     */
    private fun refreshSelectedTitle() {
        if (!isDialogAccountCurrent()) return
        val activeConversationId = chartFragment?.arguments?.getString("params_conversation_id") ?: return
        val selectedConversation = adapter?.datas?.firstOrNull {
            it.imConversation.conversationId == activeConversationId
        } ?: return
        val peerUid = selectedConversation.imConversation.profilePeerUid(dialogAccountUid) ?: return
        val user = selectedConversation.user ?: return
        if (user.uid != peerUid) return
        val displayName = user.name?.takeIf { it.isNotBlank() } ?: return
        binding?.title?.text = displayName
    }

    /**
     * Ignores profiles for peers other than the active pane's and ignores blank names.
     */
    fun onPeerProfileLoaded(peerUid: String, name: String?) {
        if (!isDialogAccountCurrent()) return
        if (name.isNullOrBlank()) return
        if (chartFragment?.arguments?.getString("params_uid") != peerUid) return
        binding?.title?.text = name
    }

    private fun dismissLoadingIfAdded() {
        if (activity != null && isAdded && activity is BaseActivity<*>) {
            (activity as BaseActivity<*>).dismissLoadingDialog()
        }
    }

    private fun setListener() {
        binding?.imgSendImage?.setOnClickListener {
            if (!isalreadyAttention) {
                //判断对方是不是客服【不触发拦截策略】
                if (!ConversationUtils.isCustomerService(uid?:"") && !UserUtils.isMaster()) {
                    ToastUtils.showCenter(getString(R.string.send_image_no_attention_tips))
                    return@setOnClickListener
                }
            }
            requestSendImage()
        }
    }

    private fun requestSendImage() {
        openAlbum()
    }


    /**
     * 打开相册 这里用的是自己三方库
     */
    private fun openAlbum() {
        // The activity state is checked before opening the album and again in the callback,
        // because the user can leave while picking.
        val activity = context ?: return
        if (!isAlbumUiActive()) return
        pictureselectorManger.openAlbum(activity, { result ->
            if (!isAlbumUiActive()) return@openAlbum
            // Uploading needs a DataActivity host for the loading dialog; without one, the picked
            // file is dropped.
            val dataActivity = this@RoomChartDialog.activity as? DataActivity ?: return@openAlbum
            val file = result?.firstOrNull()
            if (file == null) {
                ToastUtils.show(AppResourcesUtil.getString(R.string.module_chat_selete_file))
                return@openAlbum
            }
            val localPath = file.fileName ?: return@openAlbum
            // Prefers a non-empty compressPath, then realPath. If both are missing or empty, the
            // user sees the select-file toast.
            val updabloadPath = file.compressPath?.takeIf { it.isNotEmpty() } ?:  file.realPath ?: ""
            if (updabloadPath.isEmpty()) {
                ToastUtils.show(AppResourcesUtil.getString(R.string.module_chat_selete_file))
                return@openAlbum
            }
            dataActivity?.showLoading()
            // The handlers receive this dialog and the host activity, and use them to finish the
            // send and dismiss loading.
            AliOSSUpload.updaload(
                localPath,
                updabloadPath,
                UploadSuccessHandler(this@RoomChartDialog, dataActivity, updabloadPath),
                UploadFailureHandler(this@RoomChartDialog, dataActivity)
            )
        }, { })
    }

    internal fun dismissAlbumLoading(dataActivity: DataActivity?) {
        if (dataActivity == null) return
        // Posted to the main thread so it can be called from upload callbacks; an activity that is
        // finishing or destroyed is skipped.
        AppHandlerUtil.getMainHandler().post {
            if (!dataActivity.isFinishing && !dataActivity.isDestroyed) {
                dataActivity.dismissLoadingDialog()
            }
        }
    }

    internal fun isAlbumUiActive(): Boolean {
        val activity = activity ?: return false
        if (!isAdded || context == null || activity.isFinishing || activity.isDestroyed) return false
        // With no view lifecycle yet, or one below STARTED, the UI counts as inactive.
        return viewLifecycleOwnerLiveData.value?.lifecycle
            ?.currentState
            ?.isAtLeast(Lifecycle.State.STARTED) == true
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so window attributes are applied here: transparent,
        // undimmed, bottom-anchored, full size, resized for the keyboard.
        val window = dialog?.window
        if (window != null) {
            val params = window.attributes

            window.setBackgroundDrawableResource(android.R.color.transparent)
            params.dimAmount = 0f
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            params.gravity = Gravity.BOTTOM
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
    }

    override fun onResume() {
        super.onResume()
        // Dismisses if the account changed while the dialog was in the background.
        if (!isDialogAccountCurrent()) {
            dismissAllowingStateLoss()
            return
        }

        // 动态适配底部导航栏和输入法高度
        binding?.root?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                // 获取底部导航栏高度和输入法高度（取最大值，确保不遮挡）
                val navigationBarBottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val imeBottom = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                // Example: navigation bar 48 px with keyboard 300 px gives 300; with the keyboard
                // closed, ime is 0 and the padding is 48.
                val bottomPadding = maxOf(navigationBarBottom, imeBottom)

                // 避免重复设置padding，减少不必要的布局重绘
                if (view.paddingBottom != bottomPadding) {
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        bottomPadding
                    )
                }
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            // Requests insets now so the padding is applied without waiting for the next inset
            // change.
            ViewCompat.requestApplyInsets(rootView)
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserCacheReady(event: UserCacheReadyEvent) {
        // All three must hold: the account is still current, the event is for this account, and
        // its cache generation is still the live one. Stale generations are dropped.
        if (!isDialogAccountCurrent()) return
        if (event.accountUid != dialogAccountUid) return
        if (!UserCacheManager.isCurrent(event.accountUid, event.generation)) return
        // 账号级缓存恢复后重读本地会话
        prestener?.loadConversationData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(e: DismissEvent) {
        dismissAllowingStateLoss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideEvent(e: HideEvent) {
        hideInputLayout()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReadMessageEvent(event: ConversationUnReadEvent) {
        // Events from a stale dialog are ignored.
        if (!isDialogAccountCurrent()) return
        // 只处理本账号的未读事件
        if (event.accountUid == dialogAccountUid) {
            prestener?.clearUnReadCount(event.conversatioId)
        }
    }

    //查询用户与当前用户的关系，是否是粉丝
    private fun initImageStatus(uid: String) {
        // Image sending stays locked until the reply arrives, and stays locked if the request
        // fails.
        isalreadyAttention = false
        viewModel.getRelationship(
            uid,
            {
                // 处理成功响应
                if (((it.follow != true || it.fans != true) && !UserUtils.isMaster()
                            && !ConversationUtils.isCustomerService(UserUtils.userInfo.uid))) {
                    binding?.imgSendImage?.setImageResource(R.mipmap.module_chat_icon_private_msg_msg_lock)
                    isalreadyAttention = false
                }else{
                    binding?.imgSendImage?.setImageResource(R.mipmap.module_chat_icon_private_msg_msg)
                    isalreadyAttention = true

                }
            },
            { }
        )
    }


}
