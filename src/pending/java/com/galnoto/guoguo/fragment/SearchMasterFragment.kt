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
import com.galnoto.guoguo.viewmodel.GameGangupViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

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
     * Does nothing once the fragment is detached. Exceptions thrown while starting the search are
     * reported through AppUtils and not rethrown.
     */
    override fun serach(key: String) {
        if (isDetached) {
            return
        }
        try {
            viewmodel.serachMasterInfo(key, {
                (activity as? DataActivity)?.dismissLoadingDialog()
                // Every result is marked itemType 1 before filtering. Only entries whose
                // buddyInfo.isBuddy is true are kept; a null buddyInfo or isBuddy counts as false.
                val array = searchList
                    ?.onEach {
                        it.itemType = 1
                    }
                    ?.filter {
                        val uid = it.buddyInfo?.isBuddy
                        uid ?: false
                    }
                    ?.toList()
                adapter?.setList(array)
                // A null or empty result shows the empty view.
                if (array.isNullOrEmpty()) {
                    binding?.let {
                        binding!!.emptyView.visibility = View.VISIBLE
                    }
                } else {
                    binding?.let {
                        binding!!.emptyView.visibility =View.GONE
                    }
                }
                // Entries without a uid are skipped. The list redraws once online status arrives;
                // a failed status call leaves it unchanged.
                val uids = ArrayList<String>()
                array?.forEach {
                    it.buddyInfo?.uid?.let { id ->
                        uids.add(id)
                    }
                }
                viewmodel.getUsersOnLineStaus(uids, { adapter?.notifyDataSetChanged() }, { })
            }) {
                (activity as? DataActivity)?.dismissLoadingDialog()
            }
        } catch (e: Exception) {
            AppUtils.postCatchedException(e)
        }

    }
}
