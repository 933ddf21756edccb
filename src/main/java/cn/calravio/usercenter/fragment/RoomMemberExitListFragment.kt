/*
 * Shows a paged list of guild members' leave requests and lets the user approve one (which removes
 * that member) or reject it. onCreated sets up the adapter and the load-more listener, then calls
 * loadData. loadData fetches a page keyed by lastTime, copies profile fields into each member, and
 * either replaces or appends the adapter rows. Approve and reject show a loading dialog when the
 * host is a DataActivity, call the view model, then reset lastTime and reload from the first page.
 * An UpdateRoomExtMemberEvent is posted on EventBus after each successful load, approval or
 * rejection.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.GuildMemberApplyAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentRoomMemberApplyListBinding
import cn.calravio.usercenter.event.UpdateRoomExtMemberEvent
import cn.calravio.usercenter.vm.GuildViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomMemberExitListFragment(private val mLayoutId: Int = R.layout.module_usercenter_fragment_room_member_apply_list) : DataBindingFragment<ModuleUsercenterFragmentRoomMemberApplyListBinding>() {
    companion object{
        fun newInstance(id: String) = RoomMemberExitListFragment().apply {
            this.id = id
        }
    }

    private var adapter: GuildMemberApplyAdapter? =null
    private val viewModel by viewModel<GuildViewModel>()

    // Paging cursor: update time of the last loaded member; empty means first page
    private var lastTime: String? = ""

    private var id: String="";

    override fun getMLayoutId(): Int {
        return mLayoutId
    }

    override fun onCreated() {
        adapter= GuildMemberApplyAdapter()
        binding?.recyclerView?.let {
            it.layoutManager=LinearLayoutManager(context)
            it.adapter=adapter
        }

        binding?.refreshLayout?.apply {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    loadData()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Clearing the cursor makes loadData treat the next response as a first page,
                    // so the adapter rows are replaced rather than appended.
                    lastTime = ""
                    loadData()
                }
            })
        }

        adapter?.setOnItemListener(object :GuildMemberApplyAdapter.OnItemListener{
            override fun onAgree(uid: String) {
                agree(uid)
            }

            override fun onReject(uid: String) {
                reject(uid)
            }
        })
        // With refresh disabled, new loads come only from load-more, the initial call and the
        // reset after agree or reject.
        binding?.refreshLayout?.setEnableRefresh(false)

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun loadData() {
        // A null or empty lastTime marks a first-page response: it ends the refresh, clears the
        // rows and shows the empty view when no members came back. Otherwise it ends load-more and
        // hides the empty view.
        viewModel.getApplyLeavedGuildMemberList(lastTime, success = {
            if (lastTime.isNullOrEmpty()) {
                binding?.refreshLayout?.finishRefresh()
                adapter?.data?.clear()
                if (it.memberList.isNullOrEmpty()) {
                    binding?.emptyView?.visibility=View.VISIBLE
                }else{
                    binding?.emptyView?.visibility=View.GONE
                }
            }else{

                if (binding?.emptyView?.visibility == View.VISIBLE) {
                    binding?.emptyView?.visibility=View.GONE
                }

                binding?.refreshLayout?.finishLoadMore()
            }

            it.memberList?.forEach { bean ->
                val info = it.usersInfo?.find { info -> bean.uid == info.uid }
                // Each member takes avatar, name and sex from the usersInfo entry with the same
                // uid. A member with no matching entry keeps its own values.
                info?.let { i ->
                    bean.avatar = i.avatar
                    bean.name = i.name
                    bean.sex = i.sex
                }
            }

            if (lastTime.isNullOrEmpty()) {
                // This check must run before lastTime advances below, or a first page would be
                // appended instead of set.
                it.memberList?.let { members -> adapter?.setList(members) }
            }else{
                it.memberList?.let { members -> adapter?.addData(members) }
            }

            it.memberList?.let { members ->
                if (members.isNotEmpty()) {
                    // The cursor becomes the last member's updateTime. For example, if that value
                    // is 1650, the next request sends "1650". A null updateTime makes lastTime
                    // null, which the next call treats as a first page. An empty page leaves the
                    // cursor unchanged.
                    lastTime = members.get(members.lastIndex).updateTime?.toString()

                }
            }

            EventBus.getDefault().post(UpdateRoomExtMemberEvent(adapter?.let { memberAdapter ->
                memberAdapter.data?.size
            } ?: 0))
        }, error = {
            binding?.refreshLayout?.finishRefresh()
            binding?.refreshLayout?.finishLoadMore()
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun agree(uid: String) {
        // Only a DataActivity host gets a loading dialog; other hosts get no visual feedback.
        val activity = requireActivity()
        if (activity is DataActivity) {
            activity.showLoading()
        }
        // On success, the list reloads from the first page and a count event is posted with
        // default arguments.
        viewModel.removeGuildMember(uid, success = {
            val activity = requireActivity()
            if (activity is DataActivity) {
                activity.dismissLoadingDialog()
            }
            lastTime = ""
            loadData();
            EventBus.getDefault().post(UpdateRoomExtMemberEvent())
        }, error = {
            val activity = requireActivity()
            if (activity is DataActivity) {
                activity.dismissLoadingDialog()
            }
            ToastUtils.show(it.errorMessage);

        })
    }

    private fun reject(uid: String) {
        val activity = requireActivity()
        if (activity is DataActivity) {
            activity.showLoading()
        }
        // Unlike agree, this posts a sticky event, so EventBus keeps it for subscribers that
        // register later.
        viewModel.rejectLeaveGuild(uid, success = {
            val activity = requireActivity()
            if (activity is DataActivity) {
                activity.dismissLoadingDialog()
            }
            lastTime = ""
            loadData()
            EventBus.getDefault().postSticky(UpdateRoomExtMemberEvent())
        }, error = {
            val activity = requireActivity()
            if (activity is DataActivity) {
                activity.dismissLoadingDialog()
            }
            ToastUtils.show(it.errorMessage)
        })
    }
}
