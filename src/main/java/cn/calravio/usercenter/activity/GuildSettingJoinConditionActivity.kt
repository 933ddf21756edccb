/*
 * Shows and edits a guild's join conditions: a wealth level, a charm level and whether applicants
 * join without approval. onCreated injects the routed guild id, wires the two pickers and the
 * switch, then calls loadData, which fetches the guild info, caches its applyCondition and fills
 * the labels. Each picker or switch change writes into that cached bean and sends all three values
 * through updateData. The first-load flag keeps the switch's own initial setting from being sent
 * back as an edit.
 */
package cn.calravio.usercenter.activity

import androidx.annotation.LayoutRes

import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.PickerDatas
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.ApplyConditionBean
import cn.calravio.usercenter.databinding.ModuleUsercenterGuildSettingJoinConditionBinding
import cn.calravio.usercenter.vm.GuildViewModel

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/guild_setting_join_condition")
class GuildSettingJoinConditionActivity(@LayoutRes override var mLayoutId: Int = R.layout.module_usercenter_guild_setting_join_condition) :
    BaseActivity<ModuleUsercenterGuildSettingJoinConditionBinding>() {

    private val viewModel: GuildViewModel by viewModel()

    @JvmField
    @Autowired(name = "params_guild_id")
    var id = ""

    /**
     * Stays true until the first applyCondition arrives, and gates both the initial switch setting
     * and the switch listener.
     */
    private var isFristLoad = true
    /**
     * Null until the first load succeeds, so picker and switch changes made before then are
     * dropped.
     */
    private var applyConditionBean: ApplyConditionBean? = null

    private fun loadData() {
        viewModel.getGuildInfo(id, {
            val guildInfo = it.guildInfo
            guildInfo?.run {
                applyCondition?.let { apply ->
                    applyConditionBean = apply
                    // A level of 0 means no requirement and shows the unlimited text; a wealth of
                    // 3 instead shows format_level filled with 3.
                    if (apply.wealth == 0) {
                        binding?.tvGuildWealth?.text = getString(R.string.unlimited)
                    } else {
                        binding?.tvGuildWealth?.text = String.format(getString(R.string.format_level), apply.wealth)
                    }
                    if (apply.charm == 0) {
                        binding?.tvCharmLevel?.text = getString(R.string.unlimited)
                    } else {
                        binding?.tvCharmLevel?.text = String.format(getString(R.string.format_level), apply.charm)
                    }
                    // Checked means approval is required, so a null isNoNeedAgree leaves the
                    // switch unchecked. The flag is cleared only after this assignment, so the
                    // listener call it triggers returns early. Later reloads leave the switch as
                    // the user set it.
                    if (isFristLoad) binding?.btnSwitchCompat?.isChecked = apply.isNoNeedAgree == false
                    isFristLoad = false
                }
            }
        }, {})
    }

    private fun updateData(
        isNoNeedAgree: Boolean?,
        wealth: Int? = 0,
        charm: Int? = 0,
        isRefreshData: Boolean? = true,
    ) {
        // On success, shows a toast and reloads unless isRefreshData is false. On failure, shows
        // the error message; the cached bean keeps the value already written into it.
        viewModel.editApplyCondition(id, isNoNeedAgree, wealth, charm, {
            ToastUtils.show(getString(R.string.update_successful))
            if (isRefreshData == true) loadData()
        }, {
            ToastUtils.show(it.errorMessage)
        })
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before loadData so id holds the routed value rather than its empty default.
        ARouter.getInstance().inject(this)

        binding?.apply {
            llBack.setOnClickListener {
                finish()
            }
            llWealthLevel.setOnClickListener {
                CustomDialogManager.showCustomPickDialog(
                    this@GuildSettingJoinConditionActivity,
                    getString(R.string.wealth_level),
                    PickerDatas.wealthLevel
                ) {
                    // Keep only the numeric part before the level suffix; "unlimited" maps to 0
                    var value = it
                    if (value.contains("级")) {
                        value = it.substring(0, it.indexOf("级"))
                    }
                    if (value.contains(getString(R.string.unlimited))) {
                        value = "0"
                    }
                    // The new wealth is stored in the cached bean before the request, and the
                    // current charm and approval values are sent unchanged alongside it.
                    applyConditionBean?.run {
                        wealth = value.toInt()
                        updateData(isNoNeedAgree, wealth, charm)
                    }
                }
            }
            llCharmLevel.setOnClickListener {
                CustomDialogManager.showCustomPickDialog(
                    this@GuildSettingJoinConditionActivity,
                    getString(R.string.wealth_level),
                    PickerDatas.charmLevel
                ) {
                    var value = it
                    if (value.contains("级")) {
                        value = it.substring(0, it.indexOf("级"))
                    }
                    if (value.contains(getString(R.string.unlimited))) {
                        value = "0"
                    }
                    // Same as the wealth path: the charm is cached first, then sent with the
                    // current wealth and approval values.
                    applyConditionBean?.run {
                        charm = value.toInt()
                        updateData(isNoNeedAgree, wealth, charm)
                    }
                }
            }
            btnSwitchCompat.setOnCheckedChangeListener { compoundButton, isOn ->
                applyConditionBean?.run {
                    if (isFristLoad) return@run
                    // Switch on means approval is needed, hence the inversion. The reload is
                    // skipped because it would only rewrite the level labels.
                    isNoNeedAgree = !isOn
                    updateData(isNoNeedAgree, wealth, charm, isRefreshData = false)
                }
            }
        }

        // Runs after all listeners are attached.
        loadData()
    }
}
