/*
 * Shows a guild's member list with pull-to-refresh and cursor-based paging, and a second
 * search-result list that covers it while the search box holds text. loadData asks GuildViewModel
 * for a page using two update-time cursors, where both empty means the first page. Its success
 * callback flattens the master, vice master, honorary master, admin and member entries into one
 * user list of about 20, then replaces or appends the adapter data. searchMember fills the search
 * adapter when the keyboard's search action fires. An EventBus subscription, registered in
 * onCreated and unregistered in onDestroy, drops removed members from the main list on the main
 * thread.
 */
package cn.calravio.usercenter.fragment

import android.text.Editable
import android.text.TextWatcher
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.common.base.DataBindingFragment
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.extension.value
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomMemberListAadapter
import cn.calravio.usercenter.data.GuildMemberBean
import cn.calravio.usercenter.data.GuildRemoveMember
import cn.calravio.usercenter.databinding.ModuleUsercenterFragmentRoomMemberListBinding
import cn.calravio.usercenter.dialog.RoomAllocationDialogFragment
import cn.calravio.usercenter.vm.GuildViewModel
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class RoomMemberListFragment(private val mLayoutId : Int = R.layout.module_usercenter_fragment_room_member_list) : DataBindingFragment<ModuleUsercenterFragmentRoomMemberListBinding>() {
    companion object {
        /**
         * Sets id and selftRole before onCreated reads them, and turns a null role into an empty
         * string.
         */
        fun newInstance(id: String ,selftRole: String? = ""): RoomMemberListFragment {
            val fragment = RoomMemberListFragment()
            fragment.id = id
            fragment.selftRole = selftRole?:""
            return fragment
        }
    }
    private var adapter: RoomMemberListAadapter ? = null
    private  var adapterSerach: RoomMemberListAadapter ? = null
    /**
     * Guards searchMember so only one request runs at a time; both callbacks clear it.
     */
    @Volatile
    private var isSeraching : Boolean = false

    private val viewModel:GuildViewModel by  viewModel()
    private var id :String =""
    /**
     * Paging cursors: null or empty in both means the next load is a first page, and after each
     * page they hold the update time of the last admin or member taken.
     */
    private var adminUpdateTime : String? = ""
    private var memberUpdateTime : String ? = ""
    private var selftRole : String = ""
    private fun initSerachView(){
        binding?.etSearch?.let { editText ->
            editText.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索按钮后隐藏键盘
                    KeyboardUtils.hideSoftInput(requireActivity())
                    // 获取输入框内容
                    val searchQuery = editText.text.toString()
                    // An empty query sends no request, but the action still returns true, so the
                    // event counts as handled.
                    if (searchQuery.length>0){
                        searchMember(searchQuery)
                    }

                    // 返回true表示事件被处理，返回false表示事件未被处理
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun loadData(){
        viewModel.getGuildMemberList2(
            id,
            adminUpdateTime,
            memberUpdateTime,
            success = { data->
                if (adminUpdateTime.isNullOrEmpty() && memberUpdateTime.isNullOrEmpty()){
                    // A first-page load ends the refresh and drops the old rows before setList
                    // refills them.
                    binding?.refreshLayout?.finishRefresh()
                    adapter?.data?.clear()
                }else{
                    binding?.refreshLayout?.finishLoadMore()
                }

                var list= ArrayList<GuildMemberBean>()
                var adminCursor : String? = null
                var memberCursor : String? = null
                data?.master?.let {

                    // Leader entries copy guildId and displayedInformation from their member
                    // record into the user, are tagged with their role, and skip the 20-item
                    // check.
                    val user = it.user
                    if (user!=null) {
                        val memberInfo = it.member
                        if (memberInfo!=null){
                            user.guildId = it.member?.guildId
                            user.displayedInformation = it.member?.displayedInformation
                        }
                        user.position = GuildRole.MASTER.role
                        list.add(user)
                    }

                }
                data?.viceMaster?.let {
                    val user = it.user
                    if (user!=null) {
                        val memberInfo = it.member
                        if (memberInfo!=null){
                            user.guildId = it.member?.guildId
                            user.displayedInformation = it.member?.displayedInformation
                        }

                        user.position = GuildRole.VICE_MASTER.role
                        list.add(user)
                    }
                }
                data?.honoraryMaster?.let {
                    val user = it.user
                    if (user!=null) {
                        val memberInfo = it.member
                        if (memberInfo!=null){
                            user.guildId = it.member?.guildId
                            user.displayedInformation = it.member?.displayedInformation
                        }

                        user.position = GuildRole.HONORARY_MASTER.role
                        list.add(user)
                    }
                }

                data?.admin?.forEach {
                    // The cursor is read before the size check adds the user, so it marks the last
                    // admin that fit. Example: with 3 leaders and 25 admins, admins 1 to 17 fill
                    // the page to 20, and adminCursor holds admin 17's update time.
                    if (list.size < 20) it.member?.updateTime?.let { t -> adminCursor = t.toString() }
                    val user = it.user
                    if (user!=null) {
                        if (list.size < 20){
                            user.position = GuildRole.ADMIN.role
                            user.guildId = it.member?.guildId
                            user.displayedInformation = it.member?.displayedInformation
                            list.add(user)
                        }

                    }

                }

                data?.member?.forEach {
                    // If admins already filled the page, no members are taken and memberCursor
                    // stays null, so memberUpdateTime keeps its old value.
                    if (list.size < 20) it.member?.updateTime?.let { t -> memberCursor = t.toString() }
                    val user = it.user
                    if (user!=null) {
                        if (list.size < 20){
                            user.position = GuildRole.MEMBER.role
                            user.guildId = it.member?.guildId
                            user.displayedInformation = it.member?.displayedInformation
                            list.add(user)
                        }

                    }

                }

                if (adminUpdateTime.isNullOrEmpty() && memberUpdateTime.isNullOrEmpty()){
                    // A first page replaces the rows, while a later page appends to them.
                    adapter?.setList(list)

                }else{
                    adapter?.addData(list)
                }
                if (list.size<20){
                    // A page with fewer than 20 users is treated as the last one, and this count
                    // includes the leaders on a first page.
                    binding?.refreshLayout?.setEnableLoadMore(false)
                }else{
                    binding?.refreshLayout?.setEnableLoadMore(true)
                }

                adminCursor?.let { c -> adminUpdateTime = c }
                memberCursor?.let { c -> memberUpdateTime = c }
            },
            error = {
                if (adminUpdateTime.isNullOrEmpty() && memberUpdateTime.isNullOrEmpty()){
                    // On failure the cursors stay unchanged, so the next load-more asks for the
                    // same page again.
                    binding?.refreshLayout?.finishRefresh(false)
                }else{
                    binding?.refreshLayout?.finishLoadMore(false)
                }
            }
        )
    }

    private fun searchMember(key :String){
        if (isSeraching){ return }
        isSeraching = true
        viewModel.searchMember(
            key,
            success = { data->
                data?.memberList?.forEach {
                    // Each found member takes avatar and name from the usersInfo entry with the
                    // same uid, and members with no match keep their own values.
                    data?.usersInfo?.find {  userInfo ->
                        it.uid == userInfo.uid
                    }?.apply {
                        it.avatar = this.avatar
                        it.name = this.name
                    }
                }
                adapterSerach?.recyclerView?.visibility = VISIBLE
                data?.memberList?.let {
                    // A null memberList leaves the earlier results in place.
                    adapterSerach?.setList(it)
                }
                isSeraching = false
            },
            error = {
                isSeraching = false
            }
        )
    }

    public override fun getMLayoutId(): Int {
         return mLayoutId
    }

    /**
     * Adapters are built from selftRole before the listeners are attached, and the first loadData
     * runs last, once the refresh layout is wired.
     */
    public override fun onCreated() {
        //注册订阅者
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        adapter = RoomMemberListAadapter(selftRole)
        binding?.apply {
            rvMember.layoutManager=LinearLayoutManager(context)
            rvMember.adapter = adapter

            adapterSerach = RoomMemberListAadapter(selftRole)
            rvSearch.adapter = adapterSerach
        }

        binding?.refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData()
            }
            // A refresh clears both cursors, so loadData treats it as a first page, calls
            // finishRefresh and replaces the list.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                adminUpdateTime = ""
                memberUpdateTime = ""
                loadData()
            }
        })
        adapter?.seOnItemListener(onItemListener)
        adapterSerach?.seOnItemListener(onItemListener)

        loadData()

    }

    /**
     * Both adapters share this listener, so rows from the search list open the same dialog and
     * user page as main rows.
     */
    private  val onItemListener : RoomMemberListAadapter.OnItemListener = object : RoomMemberListAadapter.OnItemListener{
        override fun onEdit(
            guildId: String?,
            uid: String?,
            userName: String?,
            avatar: String?,
            displayedInformation: String?
        ) {
            // commitAllowingStateLoss lets the dialog be added even after the host's state is
            // saved, where commit would throw.
            val fragment = RoomAllocationDialogFragment.newInstance(guildId, uid,userName,avatar,displayedInformation)
            // 弹出
            childFragmentManager
                .beginTransaction()
                .add(fragment, "RoomAllocationDialogFragment")
                .commitAllowingStateLoss()
        }

        // Opens the user page through its ARouter path and passes the uid as params_uid.
        override fun toUserPage(uid: String) {
            ARouter.getInstance()
                .build("/usercenter/userpage_activity")
                .withString("params_uid", uid)
                .navigation()
        }

    }

    /**
     * Pairs with the isRegistered check in onCreated, so events stop reaching the fragment once it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        //注销订阅者
        EventBus.getDefault().unregister(this)
    }


    /**
     * Only the main list is searched, and the search list keeps its row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onEvent(event: GuildRemoveMember) {
        var i = 0
        var index = 0

        // Every row is scanned, so if a uid appears twice, the later position wins.
        adapter?.data?.forEach {
            if (it.uid == event.uid){
                i = index
            }
            index++

        }

        // i stays 0 when no uid matches, and removal needs a positive index; notifyItemRemoved
        // animates that single row instead of rebinding the whole list.
        if (adapter?.data?.size.value()>0 && i>0 ){
            adapter?.data?.removeAt(i)
            adapter?.notifyItemRemoved(i)
        }
    }


    /**
     * Search UI hooks are set here, separate from the list setup in onCreated.
     */
    override fun setListener() {
        super.setListener()
        binding?.etSearch?.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val text = binding?.etSearch?.text

                    // Any text swaps the views: the search list and clear icon appear, and the
                    // refresh layout turns INVISIBLE, which keeps its space in the layout.
                    if (text.toString().length>0){
                        binding?.ivClear?.setVisibility(VISIBLE)
                        binding?.rvSearch?.visibility = VISIBLE
                        binding?.refreshLayout?.visibility = INVISIBLE
                    }else{
                        binding?.rvSearch?.visibility = GONE
                        binding?.refreshLayout?.visibility = VISIBLE
                        binding?.ivClear?.setVisibility(GONE)
                    }
                }
                override fun afterTextChanged(s: Editable?) {}
            })
        }
        binding?.ivClear?.setOnClickListener {
            binding?.rvSearch?.visibility = GONE
            // Clearing the text fires the watcher with empty text, which shows the refresh layout
            // again and hides the clear icon.
            binding?.etSearch?.text?.clear()
        }
        initSerachView()

    }


}
