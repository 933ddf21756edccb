/*
 * Shows the guild details passed in through routing, lets the guild master change the avatar, name
 * and introduction, and offers dissolve and exit actions. onCreated injects the routed bean,
 * registers for EventBus, fills the views, and for non-masters hides the master-only rows and
 * checks whether a leave request is pending. Clicks reach the inner OnItemClickListener through
 * data binding. Name and introduction edits arrive as EventBus events. Each edit, and each
 * finished avatar upload, writes into guildInfoBean and then resends all four fields through
 * updateGuildInfo.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.annotation.LayoutRes
import cn.calravio.common.H5UrlConfig
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.GuildRole
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterActivityGuildEditInfoBinding
import cn.calravio.usercenter.dialog.GongHuiTaskDialog
import cn.calravio.usercenter.dialog.UnfollowDialogFragment
import cn.calravio.usercenter.event.ModifyGuildIntroductionEvent
import cn.calravio.usercenter.event.ModifyGuildNickNameEvent
import cn.calravio.usercenter.vm.GuildViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/set_guild_info")
class GuildEditInfoActivity(@LayoutRes override var mLayoutId: Int = R.layout.module_usercenter_activity_guild_edit_info) : BaseActivity<ModuleUsercenterActivityGuildEditInfoBinding>() {

    /**
     * Filled by ARouter.inject in onCreated from the extra of this name; while it is null the
     * view-filling block in onCreated is skipped.
     */
    @Autowired(name = "params_guild_info_bean")
    @JvmField
    var guildInfoBean: GuildInfoBean? = null

    private val viewModel: GuildViewModel by viewModel()

    private val pictureselectorManger = PictureselectorManger()
    internal var mHeadUrl: String? = ""
    private val TAG = "GuildEditInfoActivity_"
    private var tipTitle: String? = "提示"
    private var tipMessage: String? = "需完成退会任务可退出"

    /**
     * When the query reports isApply true, the status text is shown and the arrow hidden,
     * otherwise the reverse; the failure callback is empty, so a failed query leaves both views as
     * the layout set them.
     */
    private fun isApplyLeaveGuild() {
        viewModel.isApplyLeaveGuild({
            if (it.isApply == true) {
                binding?.tvExitGuildStatus?.visibility = View.VISIBLE
                binding?.imgExitGuildArrow?.visibility = View.GONE
            } else {
                binding?.tvExitGuildStatus?.visibility = View.GONE
                binding?.imgExitGuildArrow?.visibility = View.VISIBLE
            }
        }, {

        })
    }

    private fun setListener() {
    }

    private fun toExitGuild() {
        // A missing bean and a missing id both become "", so this one empty check covers both
        // before the id is appended to the exit page URL.
        val id = guildInfoBean?.id ?: ""
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("公会ID为空")
            return
        }
        PageJumpUtils.openWebPage(H5UrlConfig.H5_EXIT_GUILD_URL + id, "退出公会")
    }

    private fun toExitGuildTask() {
        viewModel.activateTask({
            val guildTaskDialog = GongHuiTaskDialog.newInstance()
            guildTaskDialog.setListener(it.description?.title, it.description?.description, it.goalValue, it.achievedValue, it.terminateTime)
            supportFragmentManager.beginTransaction()
                .add(guildTaskDialog, "GongHuiTaskDialog").commitAllowingStateLoss()
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    /**
     * 更新公会信息
     */
    internal fun updateGuildInfo(id: String?, avatar: String?, name: String?, brief: String?) {
        // Callers always pass every field from the current bean, so one edit resends the others
        // unchanged; for example, a name change also sends the existing avatar and brief.
        viewModel.updateGuildInfo(id, avatar, name, brief, {
            ToastUtils.show(R.string.update_successful)
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }


    /**
     * Only the first picked item is used. The local file is shown as a preview before the upload
     * finishes, and the loading dialog started here is closed 500 ms after either upload outcome.
     */
    private fun uploadAvatar() {
        pictureselectorManger.openAlbum(this, { result ->
            if (result != null && result.isNotEmpty()) {
                val fileName = result[0]?.fileName!!
                // Prefers the compressed file and falls back to realPath when compressPath is null
                // or empty.
                var filePath = result[0]?.compressPath ?: ""
                if (TextUtils.isEmpty(filePath)) {
                    filePath = result[0]?.realPath ?: ""
                }
                Log.i(TAG, result[0]?.cutPath.toString())
                GlideUtils.loadImage(filePath, binding?.imgGuildHead!!)
                // 上传
                showLoading()
                AliOSSUpload.updaload(fileName, filePath, {
                    // The uploaded URL is written into both mHeadUrl and the bean, so later name
                    // or introduction updates carry the new avatar.
                    mHeadUrl = it
                    guildInfoBean?.avatar = it
                    updateGuildInfo(guildInfoBean?.id, mHeadUrl, guildInfoBean?.name, guildInfoBean?.brief)
                    binding?.imgGuildHead?.postDelayed({
                        dismissLoadingDialog()
                    }, 500)
                }, {
                    binding?.imgGuildHead?.postDelayed({
                        dismissLoadingDialog()
                    }, 500)
                    ToastUtils.show(R.string.upload_fail)
                })
            } else {
                ToastUtils.show(getString(R.string.photo_select_fail))
            }

        }, {

        })
    }


    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before guildInfoBean is read below, since the routed extra is only copied in
        // here.
        ARouter.getInstance().inject(this)
        // Paired with unregister in onDestroy; the two @Subscribe handlers only receive events
        // between these calls.
        EventBus.getDefault().register(this)
        binding?.let { viewBinding ->
            guildInfoBean?.let { info ->
                GlideUtils.loadImage(info.avatar, viewBinding.imgGuildHead)
                viewBinding.tvGuildId.text = info.id
                viewBinding.tvGuildName.text = info.name
                viewBinding.tvGuildIntroduction.text = info.brief ?: ""
                // For example, level 3 shows "Lv.3".
                viewBinding.tvGuildLevel.text = String.format("Lv.%s", info.level)
                if (info.isSigned == true) {
                    viewBinding.tvGuildSign.text = getString(R.string.have_signed)
                } else {
                    viewBinding.tvGuildSign.text = getString(R.string.no_signed)
                }
                // Any role other than master hides the introduction, ID and dissolve rows and the
                // edit arrows, shows the exit row, and then queries leave status; masters never
                // make that query.
                if (info.position != GuildRole.MASTER.role) {
                    viewBinding.llGuildIntroduction.visibility = View.GONE
                    viewBinding.llGuildId.visibility = View.GONE
                    viewBinding.dissolveGuildLayout.visibility = View.GONE
                    viewBinding.exitGuildLayout.visibility = View.VISIBLE
                    viewBinding.imgArrowGuildHead.visibility = View.GONE
                    viewBinding.imgArrowGuildName.visibility = View.GONE
                    isApplyLeaveGuild()
                }
            }

            viewBinding.llBack.setOnClickListener {
                finish()
            }
        }
        setListener()
        viewModel.leaveGuildTaskDescription({
            tipTitle = it.title
            tipMessage = it.text
        }, {

        })
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Registered as viewItemClick in getDataBindingConfig, so the layout calls these methods.
     * Avatar and name changes check for the master role here. The introduction entry has no such
     * check, but its row is hidden for non-masters in onCreated.
     */
    inner class OnItemClickListener {

        fun setHeadImg() {
            if (guildInfoBean?.position == GuildRole.MASTER.role) {
                uploadAvatar()
            }

        }

        fun setNickName() {
            if (guildInfoBean?.position == GuildRole.MASTER.role) {
                // 跳转到编辑昵称界面
                ARouter.getInstance().build("/usercenter/edit_common_info_activity")
                    .withInt("params_type", 3)
                    .navigation()
            }
        }

        fun setGuildIntroduction() {
            ARouter.getInstance().build("/usercenter/edit_common_text_activity")
                .withInt("params_type", 1)
                .navigation()
        }


        /**
         * The server request is sent only from the dialog's confirm listener; on success the hall
         * page is opened and this screen finishes, and on failure it stays open with the error
         * shown.
         */
        fun guildDissolve() {
            // 点击解散公会
            val unfollowDialogFragment = UnfollowDialogFragment.newInstance(getString(R.string.module_usercenter_disband_a_guild))
            supportFragmentManager.beginTransaction()
                .add(unfollowDialogFragment, "UnfollowDialogFragment").commitAllowingStateLoss()
            unfollowDialogFragment.setConfirmListener {
                // 确定后请求服务器解散公会
                val id = guildInfoBean?.id ?: ""
                viewModel.dissolveGuild(id, {
                    ToastUtils.show(getString(R.string.mdoule_usercenter_dissolve_guild_successful))
                    ARouter.getInstance().build("/usercenter/trade_union_hall").navigation()
                    finish()
                }, {
                    ToastUtils.show(it.errorMessage)
                })
            }
        }

        fun exitGuild() {
            // 点击退出公会
            toExitGuild()
        }
    }

    /**
     * Extends the base config instead of replacing it, adding a fresh listener instance under
     * BR.viewItemClick.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return super.getDataBindingConfig().apply {
            addBindingParam(BR.viewItemClick, OnItemClickListener())
        }
    }


    /**
     * Runs on the main thread so the label can be set directly. A null name is ignored; otherwise
     * the bean is updated first so the resend below carries the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNickName(event: ModifyGuildNickNameEvent) {
        event.name?.let {
            guildInfoBean?.name = it
            binding?.apply {
                tvGuildName.text = guildInfoBean?.name
            }
            updateGuildInfo(guildInfoBean?.id, guildInfoBean?.avatar, guildInfoBean?.name, guildInfoBean?.brief)
        }
    }

    /**
     * Shares its name with the handler above; EventBus picks a handler by parameter type, so this
     * one receives only introduction events and stores a non-null text as brief before resending.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNickName(event: ModifyGuildIntroductionEvent) {
        event.text?.let {
            guildInfoBean?.brief = it
            binding?.apply {
                tvGuildIntroduction.text = guildInfoBean?.brief
            }
            updateGuildInfo(guildInfoBean?.id, guildInfoBean?.avatar, guildInfoBean?.name, guildInfoBean?.brief)
        }
    }
}
