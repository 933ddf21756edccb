/*
 * Shows search results as a vertical list and keeps only entries flagged as buddies. onCreated
 * builds the adapter and layout manager. searchData, the SearchUserListener callback, fills the
 * adapter, toggles the empty view, then asks GameGangupViewModel for online states and patches the
 * rows in place. onCreated must have run first; otherwise the null adapter makes setList and the
 * row updates do nothing.
 */
package com.galnoto.guoguo.fragment

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.calravio.common.base.DataActivity
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.utils.AppUtils

import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.SearchAllUserAdapter
import com.galnoto.guoguo.databinding.FragmentSearchMasterBinding
import com.galnoto.guoguo.listener.SearchUserListener
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import com.galnoto.guoguo.viewmodel.GameGangupViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The layout id defaults to fragment_search_master, and getMLayoutId hands it to the base class.
 */
class SearchMasterFragment(private val mLayoutId: Int = R.layout.fragment_search_master) :
    DataBindingFragment<FragmentSearchMasterBinding>(), SearchUserListener {

    override fun getMLayoutId(): Int = mLayoutId
    var adapter: SearchAllUserAdapter? = null
    private val viewmodel by viewModel<GameGangupViewModel>()

    companion object {
        fun newInstance() = SearchMasterFragment()
    }

    override fun onCreated() {
        binding?.let {
            adapter = SearchAllUserAdapter()
            binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
            binding!!.recyclerView.adapter=adapter
            binding?.recyclerView?.itemAnimator=null
        }

    }

    /**
     * Does nothing once the fragment is detached.
     */
    override fun searchData(data: SearchchMasterRecommendDTO?) {
        if (isDetached) {
            return
        }
        // onEach runs before filter, so every entry in the source list gets itemType 1, including
        // entries that are then dropped.
        val array = data?.searchList
            ?.onEach {
                it.itemType = 1
            }
            ?.filter {
                val uid = it.buddyInfo?.isBuddy
                uid ?: false
            }
            ?.toList()
        // If data or its searchList is null, array is null and setList receives null.
        adapter?.setList(array)
        if (array.isNullOrEmpty()) {
            binding?.let {
                binding!!.emptyView.visibility = View.VISIBLE
            }
        } else {
            binding?.let {
                binding!!.emptyView.visibility =View.GONE
            }
        }
        // Entries without a uid are skipped. Each row takes the online status returned for its
        // uid and the list redraws; a failed status call leaves it unchanged.
        val uids = ArrayList<String>()
        array?.forEach {
            it.buddyInfo?.uid?.let { id ->
                uids.add(id)
            }
        }
        // The call is made even when uids is empty.
        viewmodel.getUsersOnLineStaus(uids, { status ->
            adapter?.data?.forEach { user ->
                status.list?.lastOrNull { it.uid == user.buddyInfo?.uid }?.let { user.isOnline = it.isOnline }
            }
            adapter?.notifyDataSetChanged()
        }, { })
    }
}
