/*
 * Shows a full-screen, bottom-anchored, transparent dialog that lists conversations; when a row's
 * share action fires, it sends a room-share message carrying roomId, name and avatar to that
 * conversation and closes. A RoomConversationPresenter fills the conversation adapter from the
 * lifecycle scope, and an adapter observer switches between the list container and an empty view.
 * A vertical ViewPager2 backed by fragmentList is moved to a conversation's adapter index on plain
 * clicks. Below sit a text input, an emoji grid and window-inset padding. Callers set title before
 * the view is created because it is copied once in initView, while roomId, name and avatar are
 * read at click time.
 */
package com.bralazo.chat.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.Scroller
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.utils.UserUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.KeyboardUtils
import com.bralazo.chat.R
import com.bralazo.chat.adapter.EmojiAdapter
import com.bralazo.chat.adapter.MyFragmentAdapter
import com.bralazo.chat.adapter.RoomShareConversationAdapter
import com.bralazo.chat.databinding.ModuleChatDialogCommShareBinding
import com.bralazo.chat.fragment.RoomChartFragment
import com.bralazo.chat.listenter.IConversationOnItemListener
import com.bralazo.chat.listenter.IShareConversationOnItemListener
import com.bralazo.chat.presenter.RoomConversationPresenter
import com.bralazo.chat.viewmodel.ConversationViewModel
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.UkiConversation
import com.solvimex.im.nim.entity.EmojiEntity
import com.solvimex.im.nim.message.utils.MessageBuilder
import com.solvimex.im.nim.utils.EmojiUtils
import com.solvimex.im.nim.utils.profilePeerUid
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.max

/**
 * Layout comes from mlayoutId through the DataBindingDialogFragment base; binding is nullable, so
 * every view access uses ?. and is skipped when no binding exists.
 */
class RoomShareDialog : DataBindingDialogFragment<ModuleChatDialogCommShareBinding>() {

    /**
     * Resolved through Koin and handed to the conversation adapter in initView.
     */
    private val viewModel: ConversationViewModel by viewModel()

    /**
     * Null until initView, where the presenter receives it with !!, so the adapter must be
     * assigned before the presenter is built.
     */
    private var adapter: RoomShareConversationAdapter? = null
    /**
     * The same list instance is given to MyFragmentAdapter and read by position in the page
     * callback, so pager pages follow its contents and order.
     */
    private var fragmentList = mutableListOf<Fragment>()
    private var pager2Adapter: MyFragmentAdapter? = null
    private var emojiAdapter: EmojiAdapter? = null
    /**
     * Kept so that onDestroy unregisters the exact instance registered in initViewPager2.
     */
    private var onPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Created in initView and released in onDismiss.
     */
    private var prestener: RoomConversationPresenter? = null
    private var roomChartFragment: RoomChartFragment? = null

    /**
     * roomId, name and avatar are written into the share message's room object as they are when a
     * conversation is picked, null included.
     */
    var roomId: String? = null
    var title: String? = null
    var name: String? = null
    var avatar: String? = null


    override val mlayoutId: Int = R.layout.module_chat_dialog_comm_share

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // If the binding is already gone, nothing is unregistered.
        onPageChangeCallback?.let { binding?.viewPager2?.unregisterOnPageChangeCallback(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal path: close button, outside tap and after a share is sent.
        prestener?.destroy()
    }


    override fun onResume() {
        super.onResume()
        val decorView = binding?.root ?: return
        // Pads the root's bottom with the larger of the navigation-bar and keyboard insets, e.g.
        // nav 48 and keyboard 300 gives 300, keyboard hidden gives 48. Padding is set only when it
        // changes, and the insets are returned unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(decorView) { v, insets ->
            val navBarInset = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
            val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
            val paddingBottom = max(navBarInset, imeVisible)
            if (v.paddingBottom != paddingBottom)
                v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, paddingBottom)
            insets
        }
        // Forces an immediate inset pass so the padding is correct on resume, not only after the
        // next inset change.
        ViewCompat.requestApplyInsets(decorView)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The window fills the screen with no dim and a transparent background, and resizes
            // for the keyboard; reassigning attributes is what applies the edited copy.
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            setBackgroundDrawableResource(android.R.color.transparent)
            val editTextHeight = attributes
            editTextHeight.dimAmount = 0.0f
            editTextHeight.gravity = Gravity.BOTTOM
            editTextHeight.width = ViewGroup.LayoutParams.MATCH_PARENT
            editTextHeight.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = editTextHeight
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager is set up first, then the list and listeners, then the emoji grid.
        initViewPager2()
        initView()
        initEmoji()
    }

    /**
     * An eight-column grid; a tapped emoji's text is appended to the end of the input whatever the
     * cursor position, and the cursor moves to the end. A null item appends nothing.
     */
    private fun initEmoji() {
        emojiAdapter = EmojiAdapter()
        binding?.recyclerViewEmoji?.layoutManager = GridLayoutManager(requireActivity(), 8)
        binding?.recyclerViewEmoji?.adapter = emojiAdapter
        emojiAdapter?.setList(EmojiUtils.getEmojiList())
        emojiAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? EmojiEntity
            var editText = StringBuilder()
            editText.append(binding?.messageInputEt?.text.toString())
            editText.append(item?.text ?: "")
            binding?.messageInputEt?.setText(editText.toString())
            binding?.messageInputEt?.setSelection(editText.length)
        }
    }

    //初始化列表
    private fun initView() {
        this.adapter = RoomShareConversationAdapter(viewModel)
        prestener = RoomConversationPresenter(adapter!!, lifecycleScope)
        adapter?.setShareConversationOnItemListener(object : IShareConversationOnItemListener {
            override fun onItemClick(uConversation: UkiConversation) {

                val msgRoom = JSONObject()
                msgRoom["avatar"] = avatar
                msgRoom["name"] = name
                msgRoom["roomId"] = roomId

                // Addressed by the conversation's id with fixed message text.
                val textRoomMessage = MessageBuilder.createTextRoomShareMessage(
                    uConversation.imConversation.conversationId, "分享"
                )

                // Without a loaded user the conversation's peer uid is used; with neither, nothing is
                // sent.
                textRoomMessage.receiver = uConversation.user?.uid
                    ?: uConversation.imConversation.profilePeerUid(UserUtils.getUserInfo().uid)
                    ?: return
                // The sender is always the current user's uid.
                textRoomMessage.sender = UserUtils.getUserInfo().uid
                textRoomMessage.content = textRoomMessage.content
                textRoomMessage.room = msgRoom

                // Sent without waiting for a result; the dialog closes right away.
                IMClientManager.instance.messageService.sendMessage(textRoomMessage)
                dismiss()
            }

        })
        adapter?.setConversationOnItemListener(object : IConversationOnItemListener {
            // Moves the pager, without animation, to the page whose index equals the
            // conversation's position in the adapter list; if the conversation is not found,
            // nothing happens.
            override fun onItemClick(uConversation: UkiConversation, isClickHead: Boolean?) {
                val findIndex = adapter?.datas?.indexOf(uConversation) ?: -1
                if (findIndex != -1) {
                    binding?.viewPager2?.setCurrentItem(findIndex, false)
                }
            }

            // Asks for confirmation first; only the confirm button makes the presenter delete the
            // conversation by id, and cancel does nothing.
            override fun onItemLongClick(conversation: UkiConversation) {
                val dialog = CommDialog()
                dialog.setListener(
                    getString(R.string.friendly_prompt),
                    getString(R.string.confirm_del_conversation),
                    cancelListener = {},
                    affirmListener = {
                        prestener?.delConversaion(
                            imConverastion = conversation.imConversation.conversationId,
                            "RoomChartDialog_onItemLongClick"
                        )
                    }
                )
                dialog.show(
                    childFragmentManager,
                    "ConveresaionStausDialogFragment"
                )
            }
        })
        // Initial load, tied to this fragment's lifecycle.
        lifecycleScope.launch {
            prestener?.loadConversationData()
        }

        // Only whole-list onChanged notifications refresh the empty view; item-range notifications
        // do not call refEmptyView.
        adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                refEmptyView(adapter?.datas?.size)
            }
        })

        binding?.let { binding ->
            binding.title.text = title
            binding.btnClose.setOnClickListener {
                dismiss()
            }
            // The window matches the parent, so taps on this backdrop area stand in for an outside
            // touch and dismiss.
            binding.outSide.setOnClickListener {
                dismiss()
            }
            binding.lRecyclerView.run {
                layoutManager = LinearLayoutManager(this@RoomShareDialog.context)
                adapter = this@RoomShareDialog.adapter
                val itemAnimator = this.itemAnimator
                // Turning off change animations makes updated rows redraw in place without a
                // cross-fade.
                if (itemAnimator != null && itemAnimator is SimpleItemAnimator) {
                    itemAnimator.supportsChangeAnimations = false
                }
            }

            binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {

                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // finishRefresh is called as soon as loadConversationData returns, so the
                    // spinner does not track the load.
                    prestener?.loadConversationData()
                    refreshLayout.finishRefresh()
                }
            })

            // Multi-line input that still offers a send action and scrolls vertically once the
            // text overflows.
            binding.messageInputEt.run {
                imeOptions = EditorInfo.IME_ACTION_SEND
                inputType = EditorInfo.TYPE_CLASS_TEXT or EditorInfo.TYPE_TEXT_FLAG_MULTI_LINE
                setSingleLine(false)
                setScroller(Scroller(requireActivity()))
                isVerticalScrollBarEnabled = true
                movementMethod = ScrollingMovementMethod()
                onFocusChangeListener = View.OnFocusChangeListener { view, b ->

                }
                // On the send action, the text is read, the field is cleared and the keyboard is
                // hidden; returning false leaves the event unhandled for any other handling.
                setOnEditorActionListener { v, actionId, event ->
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        val content = binding.messageInputEt.text.toString()
                        binding.messageInputEt.setText("")
                        KeyboardUtils.hideSoftInput(binding.messageInputEt)
                    }
                    false
                }
            }

            // The selected state tracks whether the emoji panel is open; opening it hides the
            // keyboard, and closing it does not bring the keyboard back.
            binding.btnEmoji.run {
                isSelected = false
                setOnClickListener {
                    if (binding.btnEmoji.isSelected) {
                        binding.llEmoji.gone()
                        binding.btnEmoji.isSelected = false
                    } else {
                        binding.llEmoji.visible()
                        KeyboardUtils.hideSoftInput(binding.messageInputEt)
                        binding.btnEmoji.isSelected = true
                    }
                }
            }
            // Reads the current input and clears the field.
            binding.btnSendEmoji.setOnClickListener {
                binding.messageInputEt.run {
                    val emoji = binding.messageInputEt.text.toString()
                    binding.messageInputEt.setText("")
                }
            }
        }
    }

    //初始化ViewPager2
    private fun initViewPager2() {
        // 滚动监听
        onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val nowIsRoomChart = fragmentList.get(position) is RoomChartFragment
            }
        }
        pager2Adapter = MyFragmentAdapter(this, fragmentList)
        binding?.run {
            viewPager2.adapter = pager2Adapter
            // Vertical with user swiping disabled, so only setCurrentItem from a conversation
            // click changes pages.
            viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
            viewPager2.isUserInputEnabled = false
            viewPager2.registerOnPageChangeCallback(onPageChangeCallback!!)
        }
    }

    /**
     * A size of 0 shows the empty view and makes the container INVISIBLE, so it keeps its space;
     * null or any other size shows the container and removes the empty view.
     */
    fun refEmptyView(size: Int?) {
        if (size == 0) {
            binding?.container?.visibility = View.INVISIBLE
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyText?.text = "暂无可分享好友"
        } else {
            binding?.emptyView?.visibility = View.GONE
            binding?.container?.visibility = View.VISIBLE
        }
    }
}
