/*
 * Shows user search results in a list that hides anyone already marked as a buddy. searchData
 * takes the search DTO, filters it, passes the rows to the adapter and shows the empty view when
 * nothing is left. onCreated attaches that same adapter to the recycler view.
 */
package com.galnoto.guoguo.fragment

import android.view.View
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.SearchAllUserAdapter
import com.galnoto.guoguo.databinding.FragmentSearchUserBinding
import com.galnoto.guoguo.listener.SearchUserListener

class SearchUserFragment(
    private val mLayoutId: Int = R.layout.fragment_search_user
) : DataBindingFragment<FragmentSearchUserBinding>(), SearchUserListener {

    override fun getMLayoutId(): Int = mLayoutId

    companion object {
        fun newInstance(): SearchUserFragment {
            return SearchUserFragment()
        }
    }

    /**
     * Built on first use, so onCreated and searchData always work with the same adapter instance,
     * whichever runs first.
     */
    private val adapter: SearchAllUserAdapter by lazy {
        SearchAllUserAdapter()
    }

    override fun onCreated() {
        binding?.recyclerView?.let {
            it.adapter = adapter
            // With animations turned off, each setList replaces the rows without change
            // animations.
            it.itemAnimator = null
        }
    }

    override fun searchData(data: SearchchMasterRecommendDTO?) {
        // Only users who are not yet buddies are shown
        var searchList = if (data == null || data.searchList == null) {
            // A missing DTO or a missing list clears the adapter to null and shows the empty view.
            null
        } else {
            ArrayList(data.searchList.filter {
                // Comparing with false also drops entries whose buddyInfo or isBuddy is null; for
                // example, results flagged true, false and null leave one row.
                it.buddyInfo?.isBuddy == false
            })
        }
        adapter.setList(searchList)
        binding?.emptyView?.visibility = if(searchList.isNullOrEmpty()) View.VISIBLE else View.GONE
        val list = ArrayList<String>()
        searchList?.forEach {
            it.buddyInfo?.uid?.let {
                list.add(it)
            }
        }
    }
}
