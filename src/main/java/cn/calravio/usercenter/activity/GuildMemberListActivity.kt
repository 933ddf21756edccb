/*
 * Shows a guild's members in a tabbed pager with a search box over it. onCreated must inject the
 * routed extras before it builds the fragments, because id and role decide which tabs exist: every
 * role gets the member list, while master and vice master also get the apply and exit lists.
 * Typing switches between the pager and the search results, and the search key on the keyboard
 * sends the keyword through GuildViewModel, whose result fills adapterSerach. EventBus events put
 * or clear dots on the apply and exit tabs, checked against how many tabs exist.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.adapter.RoomMemberListAadapter
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildMemberListBinding
import cn.calravio.usercenter.event.UpdateRoomApplyMemberEvent
import cn.calravio.usercenter.event.UpdateRoomExtMemberEvent
import cn.calravio.usercenter.fragment.RoomMemberApplyListFragment
import cn.calravio.usercenter.fragment.RoomMemberExitListFragment
import cn.calravio.usercenter.fragment.RoomMemberListFragment
import cn.calravio.usercenter.vm.GuildViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.KeyboardUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/room_member_list_actiivty")
class GuildMemberListActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_guild_member_list
) : BaseActivity<ModuleUsercenterActivityGuildMemberListBinding>() {

    /**
     * Guild id passed to every fragment and to the join-condition screen; stays empty unless the
     * params_guild_id extra is present.
     */
    @Autowired(name = "params_guild_id")
    @JvmField
    var id: String = ""

    /**
     * Compared against GuildRole roles to choose the tabs and whether the right button is visible.
     */
    @Autowired(name = "params_guild_role")
    @JvmField
    var role: String? = ""
    /**
     * Pages in tab order; indices 1 and 2 exist only for master and vice master, matching the tab
     * indices used by onEvent.
     */
    private val fragments = arrayListOf<Fragment>()

    private var fragmentAdapter: MyFragmentPagerAdapter? = null

    private var roomMemberListFragment: Fragment? = null


    private var adapterSerach: RoomMemberListAadapter? = null


    /**
     * Titles must match fragments one to one; onCreated cuts this to a single title for other
     * roles.
     */
    private var tabs = arrayOf("成员列表", "申请列表", "退出列表")

    private val viewModel: GuildViewModel by viewModel()

    /**
     * Stops a second search from starting before the previous request's callback has cleared it.
     */
    @Volatile
    private var isSeraching = false

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        EventBus.getDefault().register(this)
        // Must run before the fragments are created so that id and role hold the extras rather
        // than their defaults.
        ARouter.getInstance().inject(this)
        // Cleared so that a repeated onCreated does not append duplicate pages.
        fragments.clear()
        fragments.add(RoomMemberListFragment.newInstance(id, role))

        if (role == GuildRole.MASTER.role || role == GuildRole.VICE_MASTER.role) {
            fragments.add(RoomMemberApplyListFragment.newInstance(id))
            fragments.add(RoomMemberExitListFragment.newInstance(id))
        } else {
            tabs = arrayOf("成员列表")
        }

        fragmentAdapter = MyFragmentPagerAdapter(supportFragmentManager, fragments)

        binding?.let {
            if (role == GuildRole.MASTER.role) {
                it.btnRight.visibility = View.VISIBLE
            } else {
                it.btnRight.visibility = View.INVISIBLE
            }
            // With at most three pages, a limit of 3 keeps every page alive, so switching tabs
            // does not recreate them.
            it.viewPager.offscreenPageLimit = 3
            it.viewPager.adapter = fragmentAdapter
            it.tabLayout.setViewPager(it.viewPager, tabs)
            adapterSerach = RoomMemberListAadapter()
            it.recyclerView.adapter = adapterSerach
            it.llBack.setOnClickListener { finish() }

            it.btnRight.setOnClickListener {
                ARouter.getInstance().build("/usercenter/room_create_activity").navigation()
            }

            it.btnRight.setOnClickListener {
                ARouter.getInstance().build("/usercenter/guild_setting_join_condition")
                    .withString("params_guild_id", id).navigation()
            }
        }
        binding?.txtSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}

            // Any non-empty text hides the pager and shows the clear icon; the results list
            // becomes visible only after a search succeeds. Empty text hides the results and
            // brings the pager back.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (binding?.txtSearch?.text.toString().length > 0) {
                    binding?.imgClose?.visibility = View.VISIBLE
                    binding?.viewPager?.visibility = View.INVISIBLE
                } else {
                    binding?.recyclerView?.visibility = View.GONE
                    binding?.viewPager?.visibility = View.VISIBLE
                    binding?.imgClose?.visibility = View.GONE
                }
            }
        })
        // Clearing the text also fires onTextChanged with empty text, which restores the pager and
        // hides this icon.
        binding?.imgClose?.setOnClickListener {
            binding?.recyclerView?.visibility = View.GONE
            binding?.txtSearch?.text?.clear()
        }
        initSerachView()
    }

    private fun initSerachView() {
        binding?.txtSearch?.let {
            // Only the search action is consumed; other actions return false so their default
            // handling still runs. An empty keyword closes the keyboard but sends no request.
            it.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardUtils.hideSoftInput(this)
                    val kw = it.text.toString()
                    if (kw.isNotEmpty()) {
                        searchMember(kw)
                    }
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }
        }
    }


    private fun searchMember(key: String) {
        // The flag is reset in both the success and error callbacks, so a failed request does not
        // block later searches.
        if (isSeraching) return
        isSeraching = true
        viewModel.searchMember(key, success = {
            // Fill each member's avatar and name from the matching user info
            it.memberList?.forEach { m ->
                it.usersInfo?.find { m.uid == it.uid }?.let { userInfo ->
                    m.avatar = userInfo.avatar
                    m.name = userInfo.name
                }
            }
            adapterSerach?.recyclerView?.visibility = View.VISIBLE
            it.memberList?.let { adapterSerach?.setList(it) }
            isSeraching = false
        }, error = {
            isSeraching = false
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreated so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateRoomApplyMemberEvent) {
        // A count of 0 clears the apply tab's marker and any other value shows a dot. The size
        // check skips both when only the member tab exists, as for a role that is neither master
        // nor vice master.
        if (event.member == 0) {
            if (tabs.size > 1) {
                binding?.tabLayout?.hideMsg(1)
            }
        } else {
            if (tabs.size > 1) {
                binding?.tabLayout?.showDot(1)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UpdateRoomExtMemberEvent) {
        // Same rule for the exit tab at index 2, which exists only when all three tabs are
        // present.
        if (event.member == 0) {
            if (tabs.size > 2) {
                binding?.tabLayout?.hideMsg(2)
            }
        } else {
            if (tabs.size > 2) {
                binding?.tabLayout?.showDot(2)
            }
        }
    }
}
