/*
 * Shows the rooms from a search result in a two-column grid, with an empty view when there are
 * none. searchData, called through SearchUserListener, replaces the adapter's list; a tap on a
 * room opens the chat room route with that room's id. setSearchKey passes the typed key on to the
 * adapter. Both calls act only after onCreated has created the adapter.
 */
package com.galnoto.guoguo.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.adapter.RoomAdapter
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.FragmentSearchMasterBinding
import com.galnoto.guoguo.listener.SearchUserListener
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchRoomFragment(
    private val mLayoutId: Int = R.layout.fragment_search_master
) : DataBindingFragment<FragmentSearchMasterBinding>(), SearchUserListener {

    override fun getMLayoutId(): Int = mLayoutId

    var adapter: RoomAdapter? = null
    private val viewmodel: GameGangupViewModel by viewModel()

    /**
     * The empty view is visible for a size of zero or less, and hidden otherwise.
     */
    private fun showEmpty(size: Int) {
        if (size > 0) {
            binding?.emptyView?.visibility = View.GONE
        } else {
            binding?.emptyView?.visibility = View.VISIBLE
        }
    }

    override fun onCreated() {
        binding?.run {
            adapter = RoomAdapter()
            // Despite the variable's name, this is a grid with 2 spans.
            val linearLayoutManager = GridLayoutManager(context, 2)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            binding?.recyclerView?.setItemAnimator(null)
        }
        // The trimmed id only decides whether to navigate; a null, empty or whitespace-only id
        // shows a toast. Otherwise the untrimmed roomId is passed as params_room_id.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val data = adapter.getItemOrNull(position) as? RoomBean
            val roomId = data?.roomId?.trim()
            if (TextUtils.isEmpty(roomId)) {
                ToastUtils.show("暂无房间")
            } else {
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", data?.roomId.toString()).navigation()
            }
        }
    }

    override fun searchData(data: SearchchMasterRecommendDTO?) {
        adapter?.setList(data?.room)
        // Null data or a null room list counts as size 0, so the empty view is shown.
        showEmpty(size = data?.room?.size ?: 0)
    }

    fun setSearchKey(searchKey: String){
        adapter?.searchKey = searchKey
    }

    companion object{
        fun newInstance(): SearchRoomFragment{
            return SearchRoomFragment()
        }
    }
}
