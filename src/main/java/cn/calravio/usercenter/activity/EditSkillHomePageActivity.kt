/*
 * Shows and edits one skill's homepage: order totals, skill info, review state, a main-skill
 * switch, price, and links to the voice, content, image, appraisal and delete flows. onCreated
 * fills the router parameters, and every onResume reloads the skill data and the price
 * configuration. Skill info, the two review flags and the price options are cached in fields that
 * the click handlers read later. The price path runs from the buddy level to getSkillConfig, with
 * at most one fallback to the default level. It then goes through the picker in setPrice and on to
 * updateGamePrice.
 */
package cn.calravio.usercenter.activity

import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.value
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.databinding.ModuleUsercenterEditSkillHomepageBinding
import cn.calravio.usercenter.dialog.SkillSubmitDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Other screens open this activity through ARouter by this path, passing the three extras declared
 * below.
 */
@Route(path = "/module_usercenter/skill/edit_homepage_activity")
class EditSkillHomePageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_edit_skill_homepage
) : BaseActivity<ModuleUsercenterEditSkillHomepageBinding>() {

    /**
     * ARouter.inject in onCreated copies the extras with these names into these fields, and the
     * defaults stay when an extra is absent. An empty skillId makes loadData skip every request.
     */
    @Autowired(name = "params_skill_id") @JvmField var skillId = ""
    /**
     * Sent as the type to getSkillConfig, and used as the skill type when the loaded skill has
     * none.
     */
    @Autowired(name = "params_skill_type") @JvmField var mSkillType = 0
    @Autowired(name = "params_skill_title") @JvmField var skillName = ""

    private val viewModel: SkillViewModel by viewModel()

    /**
     * Holds the result of the last successful getSkillConfig. While it is null or its price list
     * is empty, setPrice only shows the loading toast.
     */
    private var skillConfigBean: SkillConfigBean? = null
    
    /**
     * Set once getSkillInfo succeeds and read by every navigation handler and by setPrice. Before
     * that, the extras they pass are null.
     */
    private var skillInfoBean :SkillInfoBean ?= null
    /**
     * These become true when getItemsStatus reports the brief or sound under review, which makes
     * updateContent or updateVoice return without navigating.
     */
    private var contentshenhe =false
    private var soundshenhe =false

    /**
     * Becomes true when setPrice is tapped before options exist. It is cleared when a config
     * request succeeds or finally fails, and it is otherwise only written into log lines.
     */
    private var waitingPriceConfigAfterClick = false

    /**
     * Exposes the inner click handler to the layout as viewClick, so the layout's click bindings
     * call its methods.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        return super.getDataBindingConfig().apply {
            addBindingParam(BR.viewClick, OnClickListener())
        }
    }
    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // Must run before skillName is read on the next line, or the label would show the empty
        // default.
        ARouter.getInstance().inject(this)
        binding?.labelText?.text = skillName
        binding?.titleText?.setOnClickListener { finish() }

    }




    /**
     * Reloading on every resume lets changes made on the edit screens opened from here appear when
     * the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        loadSkilLConfig()
    }

    private fun loadData() {
        if (skillId.isEmpty()) return

        
        // Fills the order count and amount labels, and a failure leaves them unchanged.
        viewModel.getOrderCount(skillId, success = {
            binding?.introText?.text = it.countOrder.value().toString()
            binding?.priceText?.text = it.countAmount.value().toString()
        }) {
        }

        // Fills the skill fields, then requests review status and wires the main-skill switch.
        viewModel.getSkillInfo(skillId, success =  {
           binding?.let { skillInfoDto->
               skillInfoBean = it.skillInfo
               GlideUtils.loadImage(it.skillInfo?.cover, skillInfoDto.avatarImage)
               skillInfoDto.durationText.text = (it.skillInfo?.brief)?:""
               // A non-empty screenshot list shows the already-uploaded text, otherwise the label
               // is blank; the voice label below uses the same rule.
               skillInfoDto.countText.text = (if (it.skillInfo?.screenshot.isNullOrEmpty()) "" else {
                   getString(R.string.already_uploaded)
               })
               skillInfoDto.tipText.text = (if (it.skillInfo?.sound.isNullOrEmpty()) "" else {
                   getString(R.string.already_uploaded)
               })
               // For example, price 50 and unit "/h" display as "50/h".
               skillInfoDto.statusText.text = "%s%s".format(it.skillInfo?.price,it.skillInfo?.priceUnit)
               skillInfoDto.switchButton.isChecked = it.skillInfo?.main ?: false
               // Requested only after the info arrives, so the review label replaces the brief and
               // voice text that was just set.
               viewModel.getItemsStatus(skillId, success = {
                   contentshenhe = it.brief==true
                   soundshenhe = it.sound==true
                   binding?.let {dto->
                       if (it.brief==true){
                           dto.durationText.text="审核中"
                           contentshenhe = true
                       }
                       if (it.sound==true){
                           dto.tipText.text="审核中"
                           soundshenhe = true
                       }
                   }
               }, error = {
                   Log.e("devlog", it.errorMessage)
               })
             // The listener is attached after isChecked has been assigned above. Each later toggle
             // calls setMainSkill with the new state and toasts the result.
             skillInfoDto.switchButton.setOnCheckedChangeListener { buttonView, isChecked ->
                    viewModel.setMainSkill(skillId,isChecked,{
                        ToastUtils.show(getString(R.string.setting_successful))
                    }, {
                        ToastUtils.show(it.errorMessage)
                    })
                }

            }
        }, error = {
            ToastUtils.show(it.errorMessage)
        })
    }

    private fun loadSkilLConfig() {
        // The buddy level picks which price configuration is loaded.
        viewModel.getBudyyInfo(UserUtils.getUserInfo().uid, success = {
            // Only a positive buddy level is used; otherwise the default level is requested without retry
            val buddyLevel = it.buddy?.level?.toIntOrNull()?.takeIf { level -> level > 0 }
            if (buddyLevel == null) {
                // For example, a level of "0" or "abc" becomes null, is logged, and the config is
                // requested for level "1" without a retry.
                reportSetPriceLog("buddy_level_invalid", "fallbackLevel=$DEFAULT_SKILL_CONFIG_LEVEL")
            }

            requestSkillConfig(
                level = buddyLevel?.toString() ?: DEFAULT_SKILL_CONFIG_LEVEL,
                source = if (buddyLevel != null) "buddy" else "buddy_level_invalid",
                retryWithDefaultLevel = buddyLevel != null
            )
        }, error = {
            reportSetPriceLog(
                "buddy_error",
                "afterClick=$waitingPriceConfigAfterClick;message=${it.errorMessage}"
            )
            requestSkillConfig(
                level = DEFAULT_SKILL_CONFIG_LEVEL,
                source = "buddy_request_error",
                retryWithDefaultLevel = false
            )
        })
    }

    /**
     * At most one retry happens. If level "3" fails, it retries with "1" and retryWithDefaultLevel
     * false, and if that also fails the chain stops. A request already at "1" never retries.
     */
    private fun requestSkillConfig(
        level: String,
        source: String,
        retryWithDefaultLevel: Boolean
    ) {
        viewModel.getSkillConfig(level, mSkillType, success = {
            skillConfigBean = it
            waitingPriceConfigAfterClick = false
        }, error = {
            reportSetPriceLog(
                "config_error",
                "level=$level;source=$source;afterClick=$waitingPriceConfigAfterClick;message=${it.errorMessage}"
            )
            if (retryWithDefaultLevel && level != DEFAULT_SKILL_CONFIG_LEVEL) {
                requestSkillConfig(
                    level = DEFAULT_SKILL_CONFIG_LEVEL,
                    source = "fallback_after_config_error",
                    retryWithDefaultLevel = false
                )
            } else {
                waitingPriceConfigAfterClick = false
            }
        })
    }

    /**
     * An inner class, so its handlers read and write the activity's fields directly.
     */
    inner class OnClickListener {
        fun toSkillDetailsPage(){
            ARouter.getInstance().build("/module_usercenter/skill/edit_details_activity")
                .withString("params_skill_id", skillId)
                .withString("params_skill_title", skillName)
                .withInt("params_skill_type", mSkillType)
                .withSerializable("params_skill_info", skillInfoBean)
                .navigation()
        }
        fun delSkill(){
            // The first lambda is the cancel action and does nothing, while the second deletes and
            // then closes the screen on success.
            val commDialog = CommDialog()
            commDialog.setListener(
                getString(R.string.friendly_prompt), getString(R.string.confirm_del), {
                }, {
                    viewModel.delSkill(skillId,{
                        ToastUtils.show(getString(R.string.del_successful))
                        finish()
                    }, {
                        ToastUtils.show(it.errorMessage)
                    })
                }
            )
            commDialog.show(supportFragmentManager, "CommDialog")
        }
        fun skillAppraise() {
            ARouter.getInstance().build("/module_usercenter/skill/appraise_details_activity").withString("params_skill_id", skillId).navigation()
        }
        fun setPrice() {
            // Reads the cached options from the last successful config load.
            val priceOptions = skillConfigBean?.price.orEmpty()
            if (isFinishing || isDestroyed) return

            if (priceOptions.isEmpty()) {
                // Marks that the user asked before options arrived; the next config result clears
                // it.
                waitingPriceConfigAfterClick = true
                reportSetPriceLog("config_unavailable")
                ToastUtils.show("价格配置加载中，请稍后再试")
                return
            }

            // Each label is price followed by unit, for example 30 and "min" give "30min". A null
            // price shows as 0.
            val priceStrings = priceOptions.map { "%s%s".format(it.price ?: 0, it.unit) }
            try {
                CustomDialogManager.showCustomPickDialog(
                    this@EditSkillHomePageActivity,
                    "选择价格",
                    priceStrings
                ) { selectedOption ->
                    val selectedPrice = priceOptions.firstOrNull {
                        "%s%s".format(it.price ?: 0, it.unit) == selectedOption
                    }

                    // The chosen label is matched back by rebuilding each option's label, so when
                    // labels repeat the first match wins.
                    if (selectedPrice == null) {
                        reportSetPriceLog("selection_invalid", "option=$selectedOption")
                    } else {
                        // The cached skill and the label are updated before the server answers, so
                        // they show the choice even if the update later fails.
                        skillInfoBean?.price = selectedPrice.price
                        skillInfoBean?.priceUnit = selectedPrice.unit
                        binding?.statusText?.text = selectedOption
                        // A new bean carries only type, price and unit to updateGamePrice.
                        val skillInfoBean1 = SkillInfoBean()
                        skillInfoBean1.type = skillInfoBean?.type ?: mSkillType
                        skillInfoBean1.price = selectedPrice.price
                        skillInfoBean1.priceUnit = selectedPrice.unit
                        updateGamePrice(skillInfoBean1)
                    }
                }
            } catch (e: Exception) {
                // Exceptions from building or showing the picker are only logged, and the user
                // gets no message.
                reportSetPriceLog(
                    "dialog_error",
                    "exception=${e.javaClass.simpleName};message=${e.message.orEmpty()}"
                )
            }
        }
        /**
         * Only the first recorded sound's URL and duration are passed on, and both stay empty or
         * zero when there is none.
         */
        fun updateVoice(){
            var url =""
            var duration = 0
            skillInfoBean?.sound?.let {bean->
                if (bean.isNotEmpty()){
                    url =  bean[0].sound.toString()
                    duration = bean[0].duration.value()
                }
            }
            if (soundshenhe) return
            ARouter.getInstance().build("/module_usercenter/skill/edit_voice_actiivty")
                .withInt("params_skill_type", skillInfoBean?.type.value())
                .withString("params_skill_id", skillInfoBean?.id)
                .withString("params_skill_title", skillInfoBean?.name)
                .withString("params_skill_log", skillInfoBean?.logo)
                .withString("params_skill_voice_url", url)
                .withInt("params_skill_voice_duration", duration)
                .navigation()
        }
        fun updateContent(){
            if (contentshenhe) return
            ARouter.getInstance().build("/module_usercenter/skill/edit_content_actiivty")
                .withInt("params_skill_type", skillInfoBean?.type.value())
                .withString("params_skill_id", skillInfoBean?.id)
                .withString("params_skill_title", skillInfoBean?.name)
                .withString("params_skill_log", skillInfoBean?.logo)
                .withString("params_skill_content", skillInfoBean?.brief)
                .navigation()
        }
        fun updateSkillImage(){
            // Passes the first screenshot, or an empty string when there are none.
            val url = if (skillInfoBean?.screenshot?.isNotEmpty() == true) skillInfoBean?.screenshot?.get(0) else ""
            ARouter.getInstance().build("/module_usercenter/skill/edit_image_actiivty")
                .withInt("params_skill_type", skillInfoBean?.type.value())
                .withString("params_skill_id", skillInfoBean?.id)
                .withString("params_skill_title", skillInfoBean?.name)
                .withString("params_skill_log", skillInfoBean?.logo)
                .withString("params_skill_image", url)
                .navigation()
        }
    }

    /**
     * Shows loading, then posts the new price. Success opens the submit dialog, whose confirm
     * closes this screen, while failure logs, toasts and hides loading.
     */
    fun updateGamePrice(skillBean: SkillInfoBean) {
        showLoading()
        // The request map carries only type, price, this screen's skillId and the current user's
        // uid.
        val map = hashMapOf<String, Any?>()
        map["type"] =skillBean.type
        map["price"] =skillBean.price
        map["id"] =skillId
        map["uid"] =UserUtils.getUserInfo().uid
        viewModel.updateSkillItem(map, {
            dismissLoadingDialog()
            val commDialog = SkillSubmitDialogFragment.newInstance()
            // commitAllowingStateLoss lets the dialog be added even if the activity's state has
            // already been saved.
            supportFragmentManager.beginTransaction().add(commDialog, "SkillSubmitDialogFragment").commitAllowingStateLoss()
            commDialog.onConfirm = {
                finish()
            }
        }, { error->
            reportSetPriceLog(
                "update_error",
                "price=${skillBean.price};unit=${skillBean.priceUnit};message=${error.errorMessage}"
            )
            ToastUtils.show(error.errorMessage)
            dismissLoadingDialog()
        })
    }

    /**
     * Produces one line, such as
     * "event=edit_skill_price_config_error;skillType=2;skillIdPresent=true;" followed by extra.
     */
    private fun reportSetPriceLog(event: String, extra: String = "") {
        AliLogService2.addCustomDataLog(
            LogCodes.UPLOG,
            hashMapOf(
                "log" to "event=edit_skill_price_$event;skillType=$mSkillType;skillIdPresent=${skillId.isNotBlank()};$extra"
            )
        )
    }

    private companion object {
        /**
         * This level is used when the buddy level is unusable or the buddy request fails, and as
         * the single retry after a config error.
         */
        const val DEFAULT_SKILL_CONFIG_LEVEL = "1"
    }
}
