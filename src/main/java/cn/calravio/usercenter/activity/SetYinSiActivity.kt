/*
 * Shows three privacy switches, fills them from the locally cached user, then reloads the user
 * through the view model on every resume. Each option has its own state object. A user toggle
 * sends that option's field as "on" or "off" through switchOp, and the success or failure callback
 * confirms or rolls back that state. The committed values are then written back into the cached
 * user's record. A generation counter lets only the newest load mark the screen ready, and a
 * rendering flag keeps programmatic isChecked changes from counting as user input.
 */
package cn.calravio.usercenter.activity

import androidx.appcompat.widget.SwitchCompat
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySetYinSiBinding
import cn.calravio.usercenter.dialog.GuiZhuKaiTongDialogFragment
import cn.calravio.usercenter.vm.RealNameAuthViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/usercenter/set_yin_si")
class SetYinSiActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_set_yin_si,
) : BaseActivity<ModuleUsercenterActivitySetYinSiBinding>() {

    /**
     * Stays false until a load finishes, whether it succeeds or fails, and is passed to
     * canInteract and checked by onSwitchChanged.
     */
    internal var initialStateReady = false
    /**
     * Each loadUserInfo increments this, so callbacks holding an older number are stale. For
     * example, two resumes create generations 1 and 2, and a late success for 1 is not applied.
     */
    internal var loadGeneration = 0L

    enum class PrivacyOption(val apiField: String) {
        ONLINE_INVISIBLE("onlineInvisible"),
        RANK_INVISIBLE("rankInvisible"),
        MYSTERIOUS_PERSON("mysteriousPerson"),
    }

    private val viewmodel: RealNameAuthViewModel by viewModel()
    /**
     * One state object is created for every option up front, so getValue never throws for a known
     * option.
     */
    private val switchStates = PrivacyOption.entries.associateWithTo(mutableMapOf()) {
        PrivacySwitchState()
    }
    private var renderingSwitches = false

    override fun onResume() {
        super.onResume()
        loadUserInfo()
    }

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        binding?.apply {

            backLayout.setOnClickListener {
                finish()
            }
            // Rendering and enabling happen before the listeners are bound, so these first
            // isChecked changes reach no listener.
            initializeFromLocalUser(UserUtils.getUserInfo())
            renderAllSwitches()
            updateSwitchEnabledStates()
            switchCompat1.bindSwitch(PrivacyOption.ONLINE_INVISIBLE)
            switchCompat2.bindSwitch(PrivacyOption.RANK_INVISIBLE)
            switchCompat3.bindSwitch(PrivacyOption.MYSTERIOUS_PERSON)
        }
    }

    private fun SwitchCompat.bindSwitch(option: PrivacyOption) {
        setOnCheckedChangeListener { _, isChecked ->
            // Ignore changes made programmatically while rendering
            if (renderingSwitches) return@setOnCheckedChangeListener
            onSwitchChanged(option = option, isChecked = isChecked)
        }
    }

    private fun initializeFromLocalUser(user: UserInfo) {
        PrivacyOption.entries.forEach { option ->
            val value = readPrivacyValue(user, option)
            switchStates.getValue(option).initialize(value)
        }
    }

    private fun loadUserInfo() {
        val generation = ++loadGeneration
        viewmodel.updateUserInfo(
            { applyLoadedUser(it, generation) },
            {
                // Only the latest request may mark the state as ready
                if (generation != loadGeneration) return@updateUserInfo
                initialStateReady = true
                renderAllSwitches()
                updateSwitchEnabledStates()
            },
        )
    }

    private fun applyLoadedUser(user: UserInfo, generation: Long) {
        // A stale reply leaves the switches alone but still saves the current committed values to
        // the cached user.
        if (generation != loadGeneration) {
            persistCommittedPrivacyState()
            return
        }
        PrivacyOption.entries.forEach { option ->
            val value = readPrivacyValue(user, option)
            switchStates.getValue(option).applyLoadedValue(value)
        }
        initialStateReady = true
        persistCommittedPrivacyState()
        renderAllSwitches()
        updateSwitchEnabledStates()
    }

    private fun onSwitchChanged(option: PrivacyOption, isChecked: Boolean) {
        val state = switchStates.getValue(option)
        // While loading is unfinished or this option already has a request in flight, the toggle
        // is undone by re-rendering the stored displayed value.
        if (!initialStateReady || state.pending) {
            renderSwitch(option)
            return
        }
        // A user who is not guiZu is forced back to off and shown the GuiZhuKaiTong dialog, and no
        // request is sent.
        if (!UserUtils.getUserInfo().isGuiZu()) {
            renderSwitch(option, false)
            openKaitong()
            return
        }
        // begin runs before the request so that the confirm and rollback callbacks can settle this
        // option's state.
        state.begin(isChecked)
        updateSwitchEnabledStates()
        viewmodel.switchOp(
            mutableMapOf(
                option.apiField to if (isChecked) "on" else "off",
            ),
            {
                state.confirm()
                persistCommittedPrivacyState()
                renderSwitch(option)
                updateSwitchEnabledStates()
            },
            {
                state.rollback()
                persistCommittedPrivacyState()
                renderSwitch(option)
                updateSwitchEnabledStates()
            },
        )
    }

    internal fun persistCommittedPrivacyState() {
        // Does nothing when the cached user has no guiZu record. Otherwise all three committed
        // values are written, not only the one that changed.
        val record = UserUtils.getUserInfo().guiZu?.record ?: return
        UserUtils.updateUserInfo(
            record.copy(
                onlineInvisible = switchStates.getValue(PrivacyOption.ONLINE_INVISIBLE).committed,
                rankInvisible = switchStates.getValue(PrivacyOption.RANK_INVISIBLE).committed,
                mysteriousPerson = switchStates.getValue(PrivacyOption.MYSTERIOUS_PERSON).committed,
            ),
        )
    }

    fun openKaitong() {
        val fragment = GuiZhuKaiTongDialogFragment.newInstance()
        // commitAllowingStateLoss lets the dialog be added even after the activity state has been
        // saved, though that addition can be lost on restore.
        supportFragmentManager.beginTransaction()
            .add(fragment, "GuiZhuKaiTongDialogFragment")
            .commitAllowingStateLoss()
    }

    private fun readPrivacyValue(user: UserInfo, option: PrivacyOption): Boolean {
        val record = user.guiZu?.record
        return when (option) {
            // A missing guiZu or record, or a null field, reads as false.
            PrivacyOption.ONLINE_INVISIBLE -> record?.onlineInvisible == true
            PrivacyOption.RANK_INVISIBLE -> record?.rankInvisible == true
            PrivacyOption.MYSTERIOUS_PERSON -> record?.mysteriousPerson == true
        }
    }

    internal fun renderAllSwitches() {
        PrivacyOption.entries.forEach { renderSwitch(it) }
    }

    private fun renderSwitch(option: PrivacyOption, value: Boolean? = null) {
        val switchView = switchView(option) ?: return
        // An explicit value overrides the state, which is how onSwitchChanged forces a switch to
        // false.
        val renderedValue = value ?: switchStates.getValue(option).displayedValue
        // Skipping an assignment that matches the current state avoids firing the listener for no
        // change.
        if (switchView.isChecked == renderedValue) return
        // The flag is reset in finally, so an exception while setting isChecked cannot leave later
        // user toggles ignored.
        renderingSwitches = true
        try {
            switchView.isChecked = renderedValue
        } finally {
            renderingSwitches = false
        }
    }

    private fun switchView(option: PrivacyOption): SwitchCompat? {
        return when (option) {
            PrivacyOption.ONLINE_INVISIBLE -> binding?.switchCompat1
            PrivacyOption.RANK_INVISIBLE -> binding?.switchCompat2
            PrivacyOption.MYSTERIOUS_PERSON -> binding?.switchCompat3
        }
    }

    internal fun updateSwitchEnabledStates() {
        PrivacyOption.entries.forEach { option ->
            switchView(option)?.isEnabled = switchStates.getValue(option).canInteract(initialStateReady)
        }
    }
}
