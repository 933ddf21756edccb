/*
 * Shows a bottom-anchored dialog for inviting another room to a PK. The user picks a duration,
 * enters a subject and taps invite on a room row. onViewCreated builds the single-choice duration
 * grid, then the room list with its observers and first-page request, then the search watcher.
 * Room rows come from chatViewModel.roomPkList, paged by pageToken, or from roomPkSearch, and both
 * fill the shared pkInviteList. When roomInvite emits, this dialog closes and RoomPkWaitDialog
 * opens for the same roomId. roomId, title, topLeftText and identity are kept across recreation
 * through the instance-state bundle.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.DialogChartRoomPkPanelBinding
import cn.calravio.chatroom.entity.PkRoom
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.footer.ClassicsFooter
import java.util.stream.Collectors
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomPkInviteDialog : DataBindingDialogFragment<DialogChartRoomPkPanelBinding>() {

    /**
     * The current room's id: it is sent as "roomId" in every list and invite request and is handed
     * on to RoomPkWaitDialog.
     */
    var roomId: String = ""
    var title: String? = null
    var topLeftText: String? = null
    var identity: String = ""
    val chatViewModel by viewModel<ChatViewModel>()
    var op = ""

    var pkTimeAdapter: BaseQuickAdapter<PkTime, BaseViewHolder>? = null
    /**
     * Backs the duration grid; after initPkTimeViews exactly one entry is selected, and the click
     * handler keeps it that way.
     */
    var pkTimeList: MutableList<PkTime>? = null

    var pkInviteAdapter: BaseQuickAdapter<PkRoom, BaseViewHolder>? = null
    /**
     * The adapter is built on this same list object, so the list and search observers change it in
     * place and then notify the adapter.
     */
    var pkInviteList: MutableList<PkRoom>? = null
    /**
     * An empty token means the first page; it is overwritten with each response's token, and a
     * null token in a response leaves the old value in place.
     */
    var pageToken = ""
    /**
     * Holds the latest search coroutine so the next keystroke can cancel it before launching
     * another.
     */
    var searchJob: Job? = null
    /**
     * Set to the adapter layout position of the last row whose invite button was tapped.
     */
    var rmPosition = -1

    override val mlayoutId: Int
        get() = R.layout.dialog_chart_room_pk_panel

    /**
     * Runs at construction, before onCreate, so the navigation bar colour is set before the dialog
     * window exists.
     */
    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is null on first creation, so values the caller assigned are kept; on recreation
        // the fields are read back from the keys written in onSaveInstanceState.
        savedInstanceState?.also {
            roomId = it.getString("roomId") ?: ""
            title = it.getString("title")
            topLeftText = it.getString("topLeftText")
            identity = it.getString("identity") ?: ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding?.root?.also {
            // pad the bottom by whichever is taller: navigation bar or soft keyboard
            ViewCompat.setOnApplyWindowInsetsListener(it) { v, insets ->
                val bottomInset = maxOf(insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom, insets.getInsets(WindowInsetsCompat.Type.ime()).bottom)
                // Padding is only reset when it differs, which avoids a relayout on every inset
                // dispatch; e.g. a 48px nav bar with a 300px keyboard gives 300, and hiding the
                // keyboard drops it back to 48.
                if (v.paddingBottom != bottomInset) {
                    v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, bottomInset)
                }
                // The insets are returned unconsumed, so child views still receive them.
                insets
            }
            // Forces an inset dispatch so the padding applies at once on resume, not only at the
            // next inset change.
            ViewCompat.requestApplyInsets(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
        outState.putString("title", title)
        outState.putString("topLeftText", topLeftText)
        outState.putString("identity", identity)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also {
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val attributes = it.attributes
            // The window is transparent, undimmed and full height, so the layout's own outsideView
            // covers the area above the panel and turns taps there into dismiss().
            attributes.dimAmount = 0f
            attributes.gravity = Gravity.BOTTOM
            attributes.width = ScreenUtils.getAppScreenWidth()
            attributes.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initRoomListView registers the roomPkList observer before it sends the first-page
        // request, and it creates pkInviteList, which roomSearch's observer fills.
        initPkTimeViews()
        initRoomListView()
        roomSearch()
        binding?.titleText?.text = title
        binding?.outsideView?.setOnClickListener {
            dismiss()
        }
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun initPkTimeViews() {
        binding?.also { binding ->
            binding.durationRecyclerView.layoutManager = GridLayoutManager(requireActivity(), 5).apply {
                orientation = GridLayoutManager.VERTICAL
            }
            // Three minutes starts selected, which is also the fallback duration in the invite
            // request.
            pkTimeList = ArrayList<PkTime>().apply {
                add(PkTime(3, true))
            }.apply {
                add(PkTime(5, false))
                add(PkTime(10, false))
                add(PkTime(20, false))
                add(PkTime(30, false))
            }
            pkTimeAdapter = object : BaseQuickAdapter<PkTime, BaseViewHolder>(R.layout.item_pk_time, pkTimeList) {
                override fun convert(holder: BaseViewHolder, item: PkTime) {
                    holder.getView<TextView>(R.id.time).also { time ->
                        if (item.select) {
                            time.setBackgroundResource(R.drawable.bg_pk_time_select)
                            time.setTextColor(Color.parseColor("#222222"))
                        } else {
                            time.setBackgroundResource(R.drawable.bg_pk_time_unselect)
                            time.setTextColor(Color.parseColor("#80FFFFFF"))
                        }
                        time.text = "${item.time}分钟"
                    }
                }
            }.apply {
                // single choice: clear the previous selection, then select the tapped item
                setOnItemClickListener { _, _, position ->
                    pkTimeList?.apply {
                        // Every selected entry is cleared and its row refreshed, and then the
                        // tapped row is selected; tapping the row already selected clears it and
                        // selects it again, so it stays selected.
                        forEachIndexed { index, time ->
                            if (time.select) {
                                time.select = false
                                pkTimeAdapter?.notifyItemChanged(index)
                            }
                        }
                    }
                    val pkTime = pkTimeList?.get(position)
                    pkTime?.select = true
                    pkTimeAdapter?.notifyItemChanged(position)
                }
            }
            binding.durationRecyclerView.adapter = pkTimeAdapter
        }
    }

    private fun initRoomListView() {
        binding?.recyclerView?.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        // Each emission closes this dialog and opens RoomPkWaitDialog with the same roomId; the
        // fragment tag ends with the response's pkId, or nothing when it is absent.
        chatViewModel.roomInvite.observe(this) {
            dismiss()
            val dialog = RoomPkWaitDialog()
            dialog.roomId = roomId
            // showNow commits at once on the activity's fragment manager, because this dialog's
            // own manager is being torn down by dismiss().
            dialog.showNow(requireActivity().supportFragmentManager, "RoomPkWaitDialog${it?.get("pkId")?.toString() ?: ""}")
        }
        pkInviteList = ArrayList()
        pkInviteAdapter = object : BaseQuickAdapter<PkRoom, BaseViewHolder>(R.layout.item_room_pk, pkInviteList) {
            override fun convert(holder: BaseViewHolder, item: PkRoom) {
                holder.getView<ImageView>(R.id.userImage).also { image ->
                    GlideUtils.loadRoundImage(requireActivity(), item.cover, 8, image, 44f, 0f, R.drawable.moudule_chart_room_load_image_placeholder_black)
                }
                holder.getView<TextView>(R.id.title).also { title ->
                    title.text = item.name
                }
                holder.getView<TextView>(R.id.title1)
                holder.getView<TextView>(R.id.subtitle).also { subtitle ->
                    subtitle.text = "ID：${item.roomId}"
                }
                holder.getView<TextView>(R.id.operationButton).also { userage ->
                    userage.setOnClickListener {
                        // The position is recorded before the click gate, so it is updated even
                        // when isClickAvalible(800) rejects the tap.
                        rmPosition = holder.layoutPosition
                        if (ClickUtils.isClickAvalible(800)) {
                            val subject = binding?.inputSubjectEditText?.text.toString()
                            if (TextUtils.isEmpty(subject)) {
                                ToastUtils.show("请输入主题")
                                return@setOnClickListener
                            }
                            // The button is disabled and relabelled before the request, and the
                            // callbacks are empty; the next convert for this row resets it from
                            // item.isPk, so a rebind or notifyDataSetChanged shows "邀请" again.
                            userage.isEnabled = false
                            userage.text = "已邀请"
                            // Takes the selected durations and sends the first one; if none is
                            // selected, 3 is sent.
                            val select = pkTimeList?.stream()?.filter {
                                it.select
                            }?.collect(Collectors.toList())
                            chatViewModel.roomInvite(
                                mutableMapOf(
                                    "subject" to subject,
                                    "duration" to (select?.firstOrNull()?.time ?: 3),
                                    "roomId" to roomId,
                                    "toRoomId" to (item.roomId ?: ""),
                                ),
                                { },
                                { },
                                { }
                            ) { }
                        }
                    }
                    // A null or false isPk gives an enabled "邀请" button; only true disables it and
                    // shows "PK中".
                    userage.isEnabled = item.isPk != true
                    if (item.isPk == true) {
                        userage.text = "PK中"
                    } else {
                        userage.text = "邀请"
                    }
                }
            }
        }
        binding?.recyclerView?.adapter = pkInviteAdapter
        // Pull-to-refresh is off, and paging happens only through the load-more footer.
        binding?.refreshLayout?.setEnableRefresh(false)
        binding?.refreshLayout?.setRefreshFooter(ClassicsFooter(requireActivity()))
        binding?.refreshLayout?.setOnLoadMoreListener {
            // Search results are not paged, so while a keyword is entered load-more just closes
            // the footer without a request.
            if (!TextUtils.isEmpty(binding?.inputSearchEditText?.text)) {
                binding?.refreshLayout?.finishLoadMore()
                return@setOnLoadMoreListener
            }
            chatViewModel.roomPkList(
                mutableMapOf(
                    "roomId" to roomId,
                    "pageToken" to pageToken,
                ),
                { },
                {
                    // The second callback is the one that closes the load-more footer for this
                    // request.
                    binding?.refreshLayout?.finishLoadMore()
                },
                { }
            ) { }
        }
        chatViewModel.roomPkList.observe(this) { data ->
            data?.list?.size
            // without a page token the result replaces the list, otherwise it is appended
            if (TextUtils.isEmpty(pageToken)) {
                // For example, the first load sends an empty token, replaces the list and stores
                // the returned token, and the next load-more sends that token and appends.
                pkInviteList?.clear()
                pkInviteList?.addAll(data?.list ?: ArrayList())
                data?.pageToken?.also {
                    pageToken = it
                }
            } else {
                pkInviteList?.addAll(data?.list ?: ArrayList())
                data?.pageToken?.also {
                    pageToken = it
                }
            }
            // A full refresh is used because either branch may change every row.
            pkInviteAdapter?.notifyDataSetChanged()
        }
        // Sent after the observer is registered, so this first-page response is handled by the
        // replace branch.
        chatViewModel.roomPkList(
            mutableMapOf(
                "roomId" to roomId,
                "pageToken" to pageToken,
            ),
            { },
            { },
            { }
        ) { }
    }

    private fun roomSearch() {
        chatViewModel.roomPkSearch.observe(this) { data ->
            data?.list?.size
            // Search results always replace the whole list. pageToken is left as it is, and load
            // more is skipped while a search keyword is entered.
            pkInviteList?.clear()
            pkInviteList?.addAll(data?.list ?: ArrayList())
            pkInviteAdapter?.notifyDataSetChanged()
        }
        binding?.inputSearchEditText?.also { searchInput ->
            searchInput.addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString()
                    // an empty keyword reloads the regular room list from the first page
                    if (TextUtils.isEmpty(keyword)) {
                        // Resetting the token makes the reloaded page replace the search results
                        // instead of appending to them.
                        pageToken = ""
                        chatViewModel.roomPkList(
                            mutableMapOf(
                                "roomId" to roomId,
                                "pageToken" to pageToken,
                            ),
                            { },
                            { },
                            { }
                        ) { }
                        return
                    }
                    // Each non-empty keystroke cancels the previous search job and launches a new
                    // search for the full current text.
                    searchJob?.cancel()
                    searchJob = lifecycleScope.launch {
                        chatViewModel.roomPkSearch(
                            mutableMapOf(
                                "keyword" to keyword,
                            ),
                            { },
                            {
                                // Closes the load-more footer in case a load-more was in progress
                                // when the search ran.
                                binding?.refreshLayout?.finishLoadMore()
                            },
                            { }
                        ) { }
                    }
                }
            })
        }
    }

}
