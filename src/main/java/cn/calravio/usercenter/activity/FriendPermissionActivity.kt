/*
 * Shows one switch that mirrors and edits the user's allow-follow-room setting, plus back and
 * block-list buttons. onCreated wires the buttons and then calls loadData, which fetches the
 * current status through the view model and updates the switch from the result.
 */
package cn.calravio.usercenter.activity

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityFriendPermissionBinding
import cn.calravio.usercenter.vm.FriendPermissionViewModel

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/friend_permission_activity")
class FriendPermissionActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_friend_permission) :
    BaseActivity<ModuleUsercenterActivityFriendPermissionBinding>() {

    private val viewModel: FriendPermissionViewModel by viewModel()

    private fun loadData(){
        viewModel.getAllowFollowRoomStatus(suceess = { status ->
            binding?.run {
                // Any value other than "on", such as "off" or an empty field, leaves the switch
                // unchecked.
                switchCompat.isChecked = status.allowFollow == "on"
                // The listener is attached only after the initial isChecked assignment, so showing
                // the loaded status does not send a write; each later toggle sends the new state.
                switchCompat.setOnCheckedChangeListener { buttonView, isChecked->
                    viewModel.setAllowFollowRoom(isChecked, sucess = {
                        ToastUtils.show(getString(R.string.operation_success))
                    }, error = {
                        ToastUtils.show(it.errorMessage)
                    })
                }
            }
        }, error = {
            binding?.switchCompat?.isEnabled = false
            ToastUtils.show(it.errorMessage)
        })
    }
    override fun onCreated() {
        statusBarDarkModeSkin()
        binding?.run {
            llBack.setOnClickListener {
                finish()
            }
            llBackList.setOnClickListener {
                ARouter.getInstance().build("/usercenter/user_block_list_activity").navigation(this@FriendPermissionActivity)
            }
        }
        loadData()
    }

}
