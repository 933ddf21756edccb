/*
 * Shows a full-screen dialog that lists a room's members in pages, with a keyword search, an
 * invite-to-mic button on each row and bulk cancelling for the two titled lists. Requests go
 * through chatViewModel, and the LiveData observers registered in onViewCreated fill hisList,
 * which hisAdapter displays. The updateTime field is a shared paging cursor: when it is empty, the
 * next member or search response replaces the list; otherwise the response is appended. The op and
 * rmPosition fields record the last management request so the roomManage observer knows how to
 * edit the list. roomId must be set before the view is created, because every request
 * force-unwraps it.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.R
import cn.calravio.chatroom.activity.DistributionOrdersRoomActivityV2
import cn.calravio.chatroom.databinding.DialogRoomMembersBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.RoomMember
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.view.radius.widget.RadiusImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomMembersDialog : DataBindingDialogFragment<DialogRoomMembersBinding>() {
    /**
     * Koin supplies this view model for the fragment; every request and result in this dialog goes
     * through it.
     */
    val chatViewModel: ChatViewModel by viewModel()

    /**
     * The last operation sent by roomManage; the roomManage observer reads it to choose between
     * clearing the list, removing one row or only refreshing the empty view.
     */
    var op = ""
    /**
     * The adapter position of the row whose operation button was last tapped; a single-cancel
     * result removes this index from hisList.
     */
    var rmPosition = -1
    var roomId: String? = null
    var title: String? = null
    var topLeftText: String? = null
    /**
     * The backing list shared with hisAdapter, so it must be changed in place and then followed by
     * a notify call. It is null until onViewCreated creates it.
     */
    var hisList: MutableList<RoomMember>? = null
    var hisAdapter: BaseQuickAdapter<RoomMember, BaseViewHolder>? = null
    /**
     * The paging cursor, taken from the last item's updateTime. The empty string means first page,
     * and every change to the search text resets it to empty.
     */
    var updateTime = ""
    var identity = ""
    var mikePosDetail: MikePosDetail? = null
    /**
     * Holds the coroutine of the latest search request so a newer keyword or load-more can replace
     * it.
     */
    private var searchJob: Job? = null

    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    /**
     * Returns true only when the uid is non-empty, the host activity is
     * DistributionOrdersRoomActivityV2 and that activity reports the uid on a mic; under any other
     * host it returns false.
     */
    private fun checkInMic(uid: String): Boolean {
        if (!TextUtils.isEmpty(uid)) {
            if (activity is DistributionOrdersRoomActivityV2) {
                return (activity as DistributionOrdersRoomActivityV2).findUserMicByUid(uid)
            }
        }
        return false
    }

    override val mlayoutId: Int
        get() = R.layout.dialog_room_members

    /**
     * Restores the arguments written by onSaveInstanceState under the same keys. The list, cursor
     * and op are not saved; the initial load in onViewCreated rebuilds them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            roomId = savedInstanceState.getString("roomId")
            title = savedInstanceState.getString("title")
            topLeftText = savedInstanceState.getString("topLeftText")
            identity = savedInstanceState.getString("identity") ?: ""
            mikePosDetail = savedInstanceState.getParcelable("mikePosDetail")
        }
    }

    /**
     * Clears the list, replaces nothing further by cancelling any pending search coroutine, and
     * detaches the observers that were registered with this fragment as owner.
     */
    override fun onDestroy() {
        super.onDestroy()
        hisList?.clear()
        searchJob?.cancel()
        chatViewModel.roomManage.removeObservers(this)
        chatViewModel.roomManageError.removeObservers(this)
        chatViewModel.roomMember.removeObservers(this)
        chatViewModel.roomMemberSearch.removeObservers(this)
        chatViewModel.roomMikeInvite.removeObservers(this)
        chatViewModel.roomMember.removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Pads the root's bottom by the larger of the navigation bar and keyboard heights. For
        // example, with a nav bar of 48 and a keyboard of 800 the padding is 800, and it falls
        // back to 48 when the keyboard hides.
        binding?.root?.let { rootView ->
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view, insets ->
                val navBar = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                val ime = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val bottomPadding = max(
                    navBar,
                    ime
                )
                // Padding is set only when it changes, which avoids an extra layout pass on every
                // inset dispatch.
                if (view.paddingBottom != bottomPadding) {
                    view.setPadding(
                        view.paddingLeft,
                        view.paddingTop,
                        view.paddingRight,
                        bottomPadding
                    )
                }
                // Returning the insets unconsumed lets child views still receive them.
                insets
            }
            // Forces a first inset dispatch so the padding is correct without waiting for the next
            // system change.
            ViewCompat.requestApplyInsets(rootView)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("title", title)
        outState.putString("topLeftText", topLeftText)
        outState.putString("identity", identity)
        outState.putParcelable("mikePosDetail", mikePosDetail)
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            val window = dialog.window
            window?.let {
                // ADJUST_RESIZE works with the inset padding above to keep the search field over
                // the keyboard. The transparent, undimmed full-size window leaves the layout's
                // outSide view to act as the backdrop that dismisses on tap.
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                it.setBackgroundDrawableResource(android.R.color.transparent)
                val params = it.attributes
                params.dimAmount = 0f
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.title?.text = title
        binding?.topLeftButton?.text = topLeftText
        binding?.outSide?.setOnClickListener {
            this.dismiss()
        }
        binding?.btnClose?.setOnClickListener {
            this.dismiss()
        }
        binding?.topLeftButton?.setOnClickListener {
            // With an empty list there is nothing to cancel, so no request is sent.
            if (hisList?.size == 0) {
                return@setOnClickListener
            }
            // Debounces repeat taps within 800 ms.
            if (ClickUtils.isClickAvalible(800L)) {
                // The dialog title selects the bulk operation; any other title makes the button do
                // nothing.
                when (title) {
                    "禁言列表" -> {
                        roomManage("", "forbidSayCancelAll")
                    }

                    "拉黑列表" -> {
                        roomManage("", "blackCancelAll")
                    }

                    else -> {}
                }
            }
        }

        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        // Runs after each successful manage request. Bulk cancels empty the whole list, while
        // single cancels remove the row at rmPosition.
        chatViewModel.roomManage.observe(this) {
            //需要手动更新此列表
            when (op) {
                "forbidSayCancelAll", "blackCancelAll" -> {
                    hisList?.clear()
                    hisAdapter?.notifyDataSetChanged()
                    refEmptyView()
                }

                "forbidSayCancel", "blackCancel" -> {
                    hisList?.removeAt(rmPosition)
                    hisAdapter?.notifyItemRemoved(rmPosition)
                    refEmptyView()
                }

                else -> {
                    refEmptyView()
                }
            }
        }

        chatViewModel.roomManageError.observe(this) {
            ToastUtils.showCenter("${it.errorMessage}")
        }

        hisList = mutableListOf()
        hisAdapter = object : BaseQuickAdapter<RoomMember, BaseViewHolder>
            (R.layout.item_room_members, hisList) {
            // Binds one member row: avatar, name, ID text and the state of the invite button.
            override fun convert(helper: BaseViewHolder, item: RoomMember) {
                helper.getView<RadiusImageView>(R.id.userImage)
                    .let { imageView ->
                        GlideUtils.loadAvatar(imageView, item.avatar, item.isDynamicAvatar)
                    }

                helper.getView<TextView>(R.id.title).also { textView ->
                    textView.text = item.name
                }
                helper.getView<TextView>(R.id.title1)
                helper.getView<TextView>(R.id.subtitle).apply {
                    // Masks the uid for members flagged as mysterious persons.
                    text = "ID：${if (item.guiZu?.record?.mysteriousPerson == true) "********" else "${item.uid}"}"
                }
                helper.getView<TextView>(R.id.operationButton).apply {
                    this.setOnClickListener {
                        // Records the row position at tap time, not at bind time, because rows can
                        // shift after binding.
                        rmPosition = helper.layoutPosition
                        // This check runs before the debounce, so the toast appears on every tap.
                        item.guiZu?.let { guiZuInfo ->
                            if ((guiZuInfo.record?.mysteriousPerson) == true) {
                                ToastUtils.showCenter("不能邀请神秘人上麦")
                                return@setOnClickListener
                            }
                        }
                        if (!ClickUtils.isClickAvalible(800L)) {
                            return@setOnClickListener
                        }
                        // The invite names the target uid and the mic position from the
                        // mikePosDetail given to the dialog.
                        val postData = mutableMapOf<String, String>().apply {
                            put("roomId", roomId!!)
                            put("to", "${item.uid}")
                            put("mikePos", "${mikePosDetail?.mikePos}")
                        }
                        chatViewModel.roomMikeInvite(
                            postData, {}, {
                                binding?.refreshLayout?.finishLoadMore()
                            }, {}, {})
                    }

                    // Invited rows are disabled first; the on-mic check then overrides both text
                    // and enabled state, so a member on a mic always shows as disabled.
                    val isInvitedAble = item.isInvited != true
                    isEnabled = isInvitedAble //已邀请不可再邀请
                    if (checkInMic(item.uid ?: "")) {
                        this.text = "已上麦"
                        this.isEnabled = false
                    } else {
                        if (item.isInvited == true) {
                            this.text = "已邀请"
                        } else {
                            this.text = "邀请"
                        }
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = hisAdapter

        // A first page (empty cursor) replaces the list, toggles the empty view and sets the
        // cursor to the last item's updateTime. A later page appends. For example, after 20 rows
        // the cursor is row 20's updateTime, and load-more sends it. If the first page is empty,
        // the cursor stays empty, so the next load asks for the first page again.
        chatViewModel.roomMember.observe(this) {
            if (TextUtils.isEmpty(updateTime)) {
                hisList?.clear()
                hisList?.addAll(it?.list ?: mutableListOf())
                var i = 0
                val listCount = it?.list?.size ?: 0
                if (listCount == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.emptyText?.text = "暂无房间成员"
                } else {
                    binding?.emptyView?.visibility = View.GONE
                }
                it?.list?.forEach { its: RoomMember ->
                    if (i == listCount - 1) {
                        updateTime = its.updateTime?.toString() ?: ""
                    }
                    i++
                }
            } else {
                // An empty appended page leaves the cursor unchanged.
                hisList?.addAll(it?.list ?: mutableListOf())
                it?.list?.lastOrNull()?.let { last -> updateTime = last.updateTime?.toString() ?: "" }
            }
            hisAdapter?.notifyDataSetChanged()
        }

        // Mirrors the roomMember observer but for search results; both write the same list and
        // cursor.
        chatViewModel.roomMemberSearch.observe(this) {
            if (TextUtils.isEmpty(updateTime)) {
                hisList?.clear()
                hisList?.addAll(it?.list ?: mutableListOf())
                var i = 0
                val listCount = it?.list?.size ?: 0
                if (listCount == 0) {
                    binding?.emptyView?.visibility = View.VISIBLE
                    binding?.emptyText?.text = "暂无房间成员"
                } else {
                    binding?.emptyView?.visibility = View.GONE
                }
                it?.list?.forEach { its: RoomMember ->
                    if (i == listCount - 1) {
                        updateTime = its.updateTime?.toString() ?: ""
                    }
                    i++
                }
            } else {
                hisList?.addAll(it?.list ?: mutableListOf())
                it?.list?.lastOrNull()?.let { last -> updateTime = last.updateTime?.toString() ?: "" }
            }
            hisAdapter?.notifyDataSetChanged()
        }

        // An empty inviteId is treated as failure; any other result closes the dialog.
        chatViewModel.roomMikeInvite.observe(this) {
            if (TextUtils.isEmpty(it.inviteId)) {
                ToastUtils.show("邀请失败")
            } else {
                dismiss()
            }
        }

        binding?.inputSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Resetting the cursor makes the next response replace the list. Clearing the text
                // reloads the full member list from its first page, while a keyword replaces the
                // previous search coroutine with a new one.
                val key = "$s"
                updateTime = ""
                if (TextUtils.isEmpty(key)) {
                    val map = mutableMapOf<String, String>()
                    map["roomId"] = roomId!!
                    map["updateTime"] = "$updateTime"
                    chatViewModel.roomMember(map, {}, {}, {}, {})
                } else {
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        val map = mutableMapOf<String, String>()
                        map["roomId"] = roomId!!
                        map["keyword"] = key
                        chatViewModel.roomMemberSearch(map, {}, {
                            binding?.refreshLayout?.finishLoadMore()
                        }, {}, {})
                    }
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }
        })

        // Pull-to-refresh is off, so only the load-more footer pages data. With search text it
        // continues the search from the cursor; otherwise it continues the member list.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding?.refreshLayout?.setOnLoadMoreListener {
            val key = "${binding?.inputSearch?.text ?: ""}"
            if (!TextUtils.isEmpty(key)) {
                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    val searchMap = mutableMapOf<String, String>()
                    searchMap["roomId"] = roomId!!
                    searchMap["keyword"] = key
                    searchMap["updateTime"] = "$updateTime"
                    chatViewModel.roomMemberSearch(searchMap, {}, {
                        binding?.refreshLayout?.finishLoadMore()
                    }, {}, {})
                }
                // Stops here so that a search load-more never also requests the plain member list.
                return@setOnLoadMoreListener
            }
            val map = mutableMapOf<String, String>()
            map["roomId"] = roomId!!
            map["updateTime"] = "$updateTime"
            chatViewModel.roomMember(map, {}, {
                binding?.refreshLayout?.finishLoadMore()
            }, {}, {})
        }

        //load datas
        val map = mutableMapOf<String, String>()
        // The initial load sends the current cursor, which is empty on a fresh dialog, so the
        // response replaces the list.
        map["roomId"] = roomId!!
        map["updateTime"] = "$updateTime"
        chatViewModel.roomMember(map, {}, {
            binding?.refreshLayout?.finishLoadMore()
        }, {}, {})
    }

    /**
     * Shows the empty view with the mute-record text whenever hisList is empty or null; the
     * roomManage observer calls it after each operation.
     */
    fun refEmptyView() {
        val listCount = hisList?.size ?: 0
        if (listCount == 0) {
            binding?.emptyView?.visibility = View.VISIBLE
            binding?.emptyText?.text = "暂无禁言记录"
        } else {
            binding?.emptyView?.visibility = View.GONE
        }
    }

    fun roomManage(to: String, op: String) {
        // The op is stored before sending because the observer reads it when the result arrives.
        this@RoomMembersDialog.op = op

        val map = mutableMapOf<String, String>()
        map["roomId"] = roomId!!
        map["op"] = op
        // The target is sent only when non-empty; the bulk cancels pass an empty target.
        if (!TextUtils.isEmpty(to)) {
            map["to"] = to
        }
        chatViewModel.roomManage(map, {}, {}, {}, {})
    }
}
