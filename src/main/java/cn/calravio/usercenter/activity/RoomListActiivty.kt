/*
 * Shows a guild's rooms on two swipeable tabs, one for open rooms and one for rooms waiting for
 * review, and both tabs receive the guild id. The guild id and role arrive as ARouter route
 * parameters and are injected in `onCreated` before the fragments are built. Only the master role
 * gets a visible button, and that button opens the room-creation route with the same guild id.
 */
package cn.calravio.usercenter.activity

import android.view.View
import androidx.fragment.app.Fragment
import cn.calravio.common.adapter.MyFragmentPagerAdapter
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildRoomListBinding
import cn.calravio.usercenter.fragment.OpenRoomFragment
import cn.calravio.usercenter.fragment.WaitingForReviewRoomFragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/usercenter/room_list_activity")
class RoomListActiivty(override var mLayoutId: Int = R.layout.module_usercenter_activity_guild_room_list) :
    BaseActivity<ModuleUsercenterActivityGuildRoomListBinding>() {
    private var fragmentAdapter: MyFragmentPagerAdapter? = null

    @JvmField
    @Autowired(name = "params_guild_id", required = false)
    var id: String = ""

    @JvmField
    @Autowired(name = "params_guild_role", required = false)
    var role: String = ""

    private val fragments = ArrayList<Fragment>()
    /**
     * The titles are matched to `fragments` by position, so the two must stay in the same order.
     */
    private val tabs = arrayOf("开启的房间", "待审核的房间")

    override fun onCreated() {
        statusBarDarkModeSkin()
        // This must run before the fragments are created; otherwise they would get the empty
        // default id.
        ARouter.getInstance().inject(this)

        // Clearing the list first ensures the adapter holds exactly the two pages matching `tabs`.
        fragments.clear()
        fragments.add(OpenRoomFragment.newInstance(id))
        fragments.add(WaitingForReviewRoomFragment.newInstance(id))

        fragmentAdapter = MyFragmentPagerAdapter(getSupportFragmentManager(), fragments)
        binding?.apply {
            // For any role other than master, the button keeps the visibility set in the layout.
            if (role == GuildRole.MASTER.role) {
                btnMyTradeUnion.visibility = View.VISIBLE
            }
            viewPager.adapter = fragmentAdapter
            tabLayout.setViewPager(viewPager, tabs)
            llBack.setOnClickListener {
                finish()
            }
            btnMyTradeUnion.setOnClickListener {
                ARouter.getInstance()
                    .build("/usercenter/room_create_activity")
                    .withString("params_guild_id", id)
                    .navigation()
            }
        }
    }
}
