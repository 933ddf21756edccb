/*
 * Shows a paged list of pending member applications and lets each one be agreed to or rejected.
 * loadData asks GuildViewModel for a page keyed by the lastTime cursor. An empty cursor means a
 * first page, which replaces the list and toggles the empty view; any other cursor appends.
 * Agreeing or rejecting resets the cursor and reloads the first page. Every successful load posts
 * the adapter's current count, and every successful decision posts UpdateRoomMemberListEvent.
 */
package cn.calravio.usercenter.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.adapter.GuildMemberApplyAdapter
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentRoomMemberApplyListBinding
import cn.calravio.usercenter.event.UpdateRoomApplyMemberEvent
import cn.calravio.usercenter.event.UpdateRoomMemberListEvent
import cn.calravio.usercenter.vm.GuildViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomMemberApplyListFragment(private val mLayoutId: Int = cn.calravio.usercenter.R.layout.module_usercenter_fragment_room_member_apply_list) :
        DataBindingFragment<ModuleUsercenterFragmentRoomMemberApplyListBinding>() {

    private var adapter: GuildMemberApplyAdapter? = null
    private val viewModel by viewModel<GuildViewModel>()
    // Paging cursor: update time of the last loaded entry, empty for the first page
    private var lastTime:String? = ""
    private var id : String=""
    companion object {
        /**
         * The id is assigned after construction, and the fragment keeps its default layout id.
         */
        fun newInstance(id : String): RoomMemberApplyListFragment {
            return RoomMemberApplyListFragment().apply {
                this.id=id
            }
        }
    }

    override fun getMLayoutId(): Int {
        return mLayoutId
    }


    override fun onCreated() {
        adapter = GuildMemberApplyAdapter()
        binding?.recyclerView?.layoutManager= LinearLayoutManager(context)
        binding?.recyclerView?.adapter=adapter
        // Refresh clears the cursor so loadData treats the reply as a first page, while load-more
        // keeps the cursor to fetch the page after the last loaded entry.
        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                lastTime=""
                loadData()
            }
        })
        adapter?.setOnItemListener(object : GuildMemberApplyAdapter.OnItemListener{
            override fun onAgree(uid: String) {
                agree(uid)
            }

            override fun onReject(uid: String) {
                reject(uid)
            }
        })
        loadData()
    }
    /**
     * On success the loading dialog is dismissed and the first page is reloaded from an empty
     * cursor. On failure the dialog is dismissed and only the error message is shown.
     */
    private fun agree(uid:String){
        (requireActivity() as? DataActivity)?.showLoading()
        viewModel.agreeToJoinTheGuild(uid,{
            (requireActivity() as? DataActivity)?.dismissLoadingDialog()
            lastTime=""
            loadData()
            EventBus.getDefault().post(UpdateRoomMemberListEvent())
        },{
            (requireActivity() as? DataActivity)?.dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * Follows the same success and failure path as agree, calling refuseToJoinTheGuild instead.
     */
    private fun reject(uid: String) {
        (requireActivity() as? DataActivity)?.showLoading()
        viewModel.refuseToJoinTheGuild(uid,{
            (requireActivity() as? DataActivity)?.dismissLoadingDialog()
            lastTime=""
            loadData()
            EventBus.getDefault().post(UpdateRoomMemberListEvent())
        },{
            (requireActivity() as? DataActivity)?.dismissLoadingDialog()
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun loadData(){
        viewModel.getPendingMemberList(lastTime ,{
            // lastTime still holds the value sent with this request, so this check tells a
            // first-page reply from a load-more reply. Both this check and the one below must run
            // before the cursor is advanced further down.
            if(lastTime.isNullOrEmpty()){
                binding?.refreshLayout?.finishRefresh()
                adapter?.data?.clear()
                if (it.memberList.isNullOrEmpty()) {
                    binding?.emptyView?.let { it.visibility=View.VISIBLE }
                }else{
                    binding?.emptyView?.let { if(it.visibility==View.VISIBLE) it.visibility=View.GONE else it.visibility =View.GONE }
                }
            }else{
                binding?.emptyView?.let { if(it.visibility==View.VISIBLE) it.visibility=View.GONE }
                binding?.refreshLayout?.finishLoadMore()
            }
            // Copies avatar, name and sex from the usersInfo entry with the same uid. Members with
            // no matching entry keep their own fields.
            it.memberList?.forEach {m->
                it.usersInfo?.find { m.uid == it.uid }
                    ?.let {
                        m.avatar = it.avatar
                        m.name = it.name
                        m.sex=it.sex
                    }
            }
            if(lastTime.isNullOrEmpty()){
                it.memberList?.let { members -> adapter?.setList(members) }
            }else{
                it.memberList?.let { members -> adapter?.addData(members) }
            }
            // A full page enables further loading. For example, 20 entries enable load-more and 7
            // entries disable it.
            binding?.refreshLayout?.setEnableLoadMore((it.memberList?.size ?: 0) >= 20)
            // The cursor becomes the updateTime of the last entry in this page. An empty page
            // leaves the cursor unchanged.
            if (!it.memberList.isNullOrEmpty()) {
                it.memberList?.get(it.memberList!!.size - 1)?.let { lastTime=it.updateTime?.toString() }
            }
            // Posts the total number of loaded entries, not the size of this page.
            EventBus.getDefault().post(UpdateRoomApplyMemberEvent(adapter?.data?.size?:0))
        },{
            // Stops whichever indicator matches the request. The cursor is untouched, so a retry
            // asks for the same page.
            if(lastTime.isNullOrEmpty()){
                binding?.refreshLayout?.finishRefresh()
            }else{
                binding?.refreshLayout?.finishLoadMore()
            }
            ToastUtils.show(it.errorMessage)
        })
    }
    override fun onDestroy() {
        super.onDestroy()
    }
}
