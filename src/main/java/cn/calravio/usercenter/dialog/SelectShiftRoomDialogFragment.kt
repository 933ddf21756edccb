/*
 * Shows a bottom-anchored dialog listing a guild's rooms, pages through them with pull-to-refresh
 * and load-more, and announces the tapped room over EventBus before closing. The guild id comes
 * from the arguments set by newInstance. loadData sends that id along with lastTime, a paging
 * token that is empty for the first page and is replaced by each non-empty page's pageToken.
 * onRefresh clears that token, so the next load replaces the list instead of appending to it.
 */
package cn.calravio.usercenter.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomListAdaper
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogSelectShiftRoomBinding
import cn.calravio.usercenter.event.ShiftRoomEvent
import cn.calravio.usercenter.vm.GuildViewModel

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectShiftRoomDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_select_shift_room) : DataBindingDialogFragment<ModuleUsercenterDialogSelectShiftRoomBinding>() {
    private val viewModel: GuildViewModel by viewModel()
    private var adapter: RoomListAdaper? = null
    private var currentIndex = 0
    private val id: String get() = arguments?.getString("id") ?: ""
    /**
     * Null or empty means the next request is for a first page; otherwise it holds the token
     * returned with the last non-empty page.
     */
    private var lastTime: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.common_dialog_style)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setGravity(Gravity.BOTTOM)
        val width = ScreenDisplayUtils.getPhoneScreenWidth(context)
        // The height is the width divided by 0.625, which is 1.6 times the width, so a
        // 1080-pixel-wide screen gives a 1728-pixel-tall dialog.
        dialog!!.window!!.setLayout(width, (width / 0.625f).toInt())
        dialog!!.setCanceledOnTouchOutside(true)
        dialog!!.setCancelable(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            // The adapter is created only when a binding exists; if it is not created, the
            // adapter?.setOnItemClickListener call below does nothing.
            adapter = RoomListAdaper()
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastTime = ""
                loadData()
            }
        })

        // Both branches post a ShiftRoomEvent with the tapped room's id and name, which are both
        // null if no item exists at that position, and then close the dialog.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItemOrNull(position) as? RoomBean
            if (position != currentIndex) {
                val pre = adapter.getItemOrNull(currentIndex) as? RoomBean
                if (pre != null) {
                    pre.isItemSelected = false
                }
                adapter.notifyItemChanged(position)

                if (item != null) {
                    item.isItemSelected = true
                }
                adapter.notifyItemChanged(position)

                EventBus.getDefault().post(ShiftRoomEvent(item?.roomId, item?.name))
                this.dismissAllowingStateLoss()
            } else {
                EventBus.getDefault().post(ShiftRoomEvent(item?.roomId, item?.name))
                this.dismissAllowingStateLoss()
            }
        }
        binding?.llBack?.setOnClickListener {
            this.dismissAllowingStateLoss()
        }
        loadData()
    }

    private fun loadData() {
        // The success block runs with the response as its receiver, so list and pageToken are
        // response fields. Here lastTime is still the token this request used, because it is only
        // updated at the end of the block.
        viewModel.getGuildRoom(id, "pass", lastTime, { it.run {
            if (lastTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                adapter?.data?.clear()
            } else {
                binding?.refreshLayout?.finishLoadMore()
            }
            // The empty view is shown only when a first page comes back as an empty list; a null
            // list, or an empty later page, keeps it hidden.
            binding?.llEmptyView?.visibility = if (lastTime.isNullOrEmpty() && list?.isEmpty() == true) View.VISIBLE else View.GONE
            if (lastTime.isNullOrEmpty()) {
                adapter?.setList(list)
            } else {
                if (list != null) {
                    adapter?.addData(list)
                }
            }

            // A full page of 20 means more rooms may follow
            binding?.refreshLayout?.setEnableLoadMore(list?.size.value() >= 20)
            // A null or empty page leaves lastTime unchanged, so the next load-more would send the
            // same token again.
            if (!list.isNullOrEmpty()) {
                lastTime = pageToken
            }
        } }, {
            // Both finish calls are made because the failure callback cannot tell whether a
            // refresh or a load-more started the request; the token and the list stay as they
            // were.
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            ToastUtils.show(it.errorMessage)
        })
    }

    companion object {
        fun newInstance(id: String?): SelectShiftRoomDialogFragment {
            return SelectShiftRoomDialogFragment().also {
                // A null id is stored as an empty string. Kept in the arguments, so a dialog the
                // system recreates lists the same guild's rooms.
                it.arguments = Bundle().apply { putString("id", id ?: "") }
            }
        }
    }
}
