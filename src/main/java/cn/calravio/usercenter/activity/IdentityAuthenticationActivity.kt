/*
 * Shows the user's real-name authentication and guild membership status as two rows, each with a
 * pending label, a completed label and an arrow. Each time the screen resumes, loadData asks the
 * two view models again, and each success callback switches that row's three views between the
 * pending and completed states. A pending row also gets a click listener that routes to the
 * matching next step. Both failure callbacks are empty, so on an error the rows keep whatever the
 * layout or an earlier load left.
 */
package cn.calravio.usercenter.activity

import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityIdentityAuthenticationBinding
import cn.calravio.usercenter.vm.GuildViewModel
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/identity_authentication_activity")
class IdentityAuthenticationActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_identity_authentication) :
    BaseActivity<ModuleUsercenterActivityIdentityAuthenticationBinding>() {

    private val viewmodelAuth: RealNameAuthViewModel by viewModel()
    private val guildViewModel: GuildViewModel by viewModel()

    private fun loadData() {
        viewmodelAuth.isRealNameAuth({
            // When authenticated, only the completed label shows; otherwise the pending label and
            // arrow show, and tapping the label opens the real-name authentication route.
            if (it.isAuth) {
                binding?.tvRealNameInComplete?.visibility = View.GONE
                binding?.tvRealNameComplete?.visibility = View.VISIBLE
                binding?.imgArrowId?.visibility = View.GONE
            } else {
                binding?.tvRealNameInComplete?.visibility = View.VISIBLE
                binding?.tvRealNameComplete?.visibility = View.GONE
                binding?.imgArrowId?.visibility = View.VISIBLE
                // This screen stays open here, so coming back from authentication goes through
                // onResume and reloads the status.
                binding?.tvRealNameInComplete?.setOnClickListener {
                    ARouter.getInstance().build("/usercenter/real_name_ali_authentication_activity").navigation()
                }
            }
        }, {
        })

        guildViewModel.isJoinedGuild({
            // Comparing with true means a null isJoined is treated the same as not joined.
            if (it.isJoined == true) {
                binding?.tvJoinGuildStatus?.visibility = View.GONE
                binding?.tvJoinGuildComplete?.visibility = View.VISIBLE
                binding?.imgArrowGuild?.visibility = View.GONE
            } else {
                binding?.tvJoinGuildStatus?.visibility = View.VISIBLE
                binding?.tvJoinGuildComplete?.visibility = View.GONE
                binding?.imgArrowGuild?.visibility = View.VISIBLE
                binding?.tvJoinGuildStatus?.setOnClickListener {
                    ARouter.getInstance().build("/usercenter/trade_union_hall").navigation()
                    // Unlike the real-name row, this closes the screen after opening the guild
                    // hall, so the user does not come back here.
                    finish()
                }
            }
        }, {
        })


    }

    //初始化界面
    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.llBack?.setOnClickListener {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreated refreshes both rows whenever the user returns from
        // another screen.
        loadData()
    }
}
