/*
 * Shows one search result as a single sectioned list of buddies, a room block and strangers. The
 * host calls searchData through SearchUserListener after onCreated has built the adapter; before
 * that, adapter is null and the rows are dropped. searchData tags each row with an itemType, hands
 * the list to SearchAllUserAdapter and toggles the empty container. It then asks
 * GameGangupViewModel for online status and writes it back onto the adapter's rows. The item
 * decoration reads the same adapter data, so spacing follows each row's buddy flag.
 */
package com.galnoto.guoguo.fragment

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.extension.value
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.usercenter.data.MasterRecommendInfoBean
import cn.calravio.usercenter.data.SearchchMasterRecommendDTO
import com.galnoto.guoguo.R
import com.galnoto.guoguo.adapter.SearchAllUserAdapter
import com.galnoto.guoguo.databinding.FragmentSerachAllBinding
import com.galnoto.guoguo.listener.SearchUserListener
import com.galnoto.guoguo.viewmodel.GameGangupViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SearchAllUserFragment(
    private val mLayoutId: Int = R.layout.fragment_serach_all
) : DataBindingFragment<FragmentSerachAllBinding>(), SearchUserListener {

    override fun getMLayoutId(): Int = mLayoutId

    private var adapter: SearchAllUserAdapter? = null
    /**
     * Pixel sizes are computed once per fragment: 5dp for the side insets and 10dp for the bottom
     * inset of buddy rows.
     */
    private val mItemDecoration = DimensionUtils.dp2px(5)
    private val mItemDecorationBottom = DimensionUtils.dp2px(10)
    private val viewmodel:GameGangupViewModel by viewModel()

    override fun onCreated() {
        binding?.run {
            adapter = SearchAllUserAdapter()
            val linearLayoutManager = LinearLayoutManager(context)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The adapter position is used to index adapter.data directly, so the
                    // decoration and the list share one index space.
                    val childAdapterPosition = parent.getChildAdapterPosition(view)
                    val root = adapter
                    if (root != null) {
                        val isBuddy: MasterRecommendInfoBean? =
                            root.data[childAdapterPosition]
                        val isBuddyInfo: MasterRecommendInfoBean? = isBuddy
                        // Only buddy items get extra spacing
                        if (isBuddyInfo?.buddyInfo?.isBuddy == true) {
                            outRect.left = mItemDecoration
                            outRect.right = mItemDecoration
                            outRect.bottom = mItemDecorationBottom
                        }
                    }
                }
            })
            // With no item animator, setList and the later notifyItemRangeChanged redraw rows in
            // place without animation.
            binding?.recyclerView?.setItemAnimator(null)
        }
    }

    override fun searchData( data: SearchchMasterRecommendDTO?) {
         // The type-0 header goes in front of the buddy rows and is added only when at least one
         // buddy exists.
         val roomDataBean = MasterRecommendInfoBean(itemType = 0)
         val buddyList: ArrayList<MasterRecommendInfoBean>? =
            data?.searchList?.filterTo(ArrayList()) { it.buddyInfo?.isBuddy == true }
        if (buddyList != null) {
            for (data in buddyList) {
                data.itemType = 1
            }
        }
         val strangerList: ArrayList<MasterRecommendInfoBean>? =
            data?.searchList?.filterTo(ArrayList()) { it.buddyInfo?.isBuddy == false }
        val strangerTitle = MasterRecommendInfoBean(itemType = 2)
        if (strangerList != null) {
            for (data in strangerList) {
                data.itemType = 3
            }
        }
         // The order is buddy header and buddies, then the type-4 and type-5 room pair, then the
         // stranger title and strangers. For example, 2 buddies, some rooms and no strangers give
         // types [0,1,1,4,5].
         val mDataList : ArrayList<MasterRecommendInfoBean> = ArrayList()
        if (buddyList != null && buddyList.isNotEmpty()) {
            mDataList.add(roomDataBean)
            mDataList.addAll(buddyList)
        }
        // Both room rows are added only when data.room is non-null and non-empty, and the type-5
        // row carries the whole room list.
        if (!data?.room.isNullOrEmpty()) {
            mDataList.add(MasterRecommendInfoBean(itemType = 4))
            val roomViewBox = MasterRecommendInfoBean(itemType = 5,room = data?.room)
            mDataList.add(roomViewBox)
        }
        if (strangerList != null && strangerList.isNotEmpty()) {
            mDataList.add(strangerTitle)
            mDataList.addAll(strangerList)
        }
        adapter?.setList(mDataList)

        // The container is shown only when no section was added, which also covers null data.
        if (mDataList?.size!!>0){
            binding?.container?.visibility = View.GONE
        }else{
            binding?.container?.visibility = View.VISIBLE
        }


        // Only rows with buddyInfo contribute a uid, so the header, title and room rows add
        // nothing.
        var userIds: ArrayList<String> = arrayListOf()
        mDataList?.forEach {
            it.buddyInfo?.uid?.let { uid -> userIds.add(uid) }
        }
        if (!AppStringUtils.isCollectionEmpty(userIds)){
            // Refresh the online state of the listed users
            viewmodel.getUsersOnLineStaus(userIds, {
                // This runs when the status call returns and walks adapter.data as it stands then.
                // Each row takes the isOnline of the last status entry whose uid matches its buddy
                // uid.
                adapter?.data?.forEach { user ->
                    it.list?.run {
                        val isOnLineTager = filter {item ->
                            item.uid.equals(user.buddyInfo?.uid)
                        }
                        if (isOnLineTager.isNotEmpty()){
                            user.isOnline = isOnLineTager.last().isOnline
                        }
                    }
                }
                // Every row is rebound, because any of them may have changed its online flag.
                adapter?.notifyItemRangeChanged(0, adapter?.itemCount.value())
            },{})
        }
    }

    companion object{
        fun newInstance(): SearchAllUserFragment{
            return SearchAllUserFragment()
        }
    }





}
