/*
 * Lets the user edit the text introduction of one skill and submit it. It is opened by ARouter
 * route with the skill's type, id, title, logo and current content as extras. onCreated first
 * injects those extras, then prefills the screen, then attaches the listeners. On submit, the text
 * goes to SkillViewModel.updateSkillItem behind a loading dialog. Success shows a confirmation
 * dialog that closes the screen, and failure shows the server message.
 */
package cn.calravio.usercenter.activity

import android.text.Editable
import android.text.TextWatcher
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditContentBinding
import cn.calravio.usercenter.dialog.SkillSubmitDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.JvmField

@Route(path = "/module_usercenter/skill/edit_content_actiivty")
class SkillEditContentActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_edit_content) :
    BaseActivity<ModuleUsercenterActivitySkillEditContentBinding>() {

    @Autowired(name = "params_skill_type")
    @JvmField
    var skillType = 0

    private val viewModel by viewModel<SkillViewModel>()

    @Autowired(name = "params_skill_id")
    @JvmField
    var skillId : String = ""

    @Autowired(name = "params_skill_title")
    @JvmField
    var skillName : String? = ""

    @Autowired(name = "params_skill_log")
    @JvmField
    var skillLogo : String? = ""

    @Autowired(name = "params_skill_content")
    @JvmField
    var skillContent : String? = ""

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Must run before the fields are read below; otherwise they still hold their defaults.
        ARouter.getInstance().inject(this)
        binding?.apply {
            // SkillName
            if (!this@SkillEditContentActivity.skillName.isNullOrEmpty()) {
                tvTitle.text = this@SkillEditContentActivity.skillName
            }
            // SkillLogo
            if (!this@SkillEditContentActivity.skillLogo.isNullOrEmpty()) {
                GlideUtils.loadImage(this@SkillEditContentActivity.skillLogo, imgSkill)
            }
            // SkillContent
            if (!this@SkillEditContentActivity.skillContent.isNullOrEmpty()) {
                // The text is set before setListener adds the TextWatcher, so the watcher does not
                // fire here. That is why the counter is filled by hand on the next line.
                txtSkillIntroduction.setText(this@SkillEditContentActivity.skillContent)
                // Counts the raw length, spaces included: a prefilled "ab " shows 3/150.
                tvContentSize.text = "%s/150".format(skillContent?.length)
            }
            // 返回
            llBack.setOnClickListener { finish() }
        }
        setListener()
    }

    private fun setListener() {
        binding?.apply {
            // TextChangeListener
            txtSkillIntroduction.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Counts after trimming, so once the user types, leading and trailing spaces
                    // are not counted: "ab " shows 2/150.
                    tvContentSize.text = "%s/150".format(txtSkillIntroduction.text.toString().trim().length)
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            // 提交
            btnMyTradeUnion.setOnClickListener {
                val introduction = txtSkillIntroduction.text?.toString()

                // Only null or zero-length text is rejected; text made only of spaces passes and
                // is submitted as is.
                if (introduction.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.module_usercenter_skill_content_empty))
                    return@setOnClickListener
                } else {
                    val params = SkillInfoBean().apply {
                        this.type = skillType
                        this.brief = introduction
                        id = skillId
                    }
                    // These four keys are the request body; the untrimmed introduction is sent.
                    val map = hashMapOf<String, Any?>()
                        .apply {
                            this["id"] = skillId
                            // Reads the uid of the logged-in user at click time.
                            this["uid"] = UserUtils.getUserInfo().uid
                            this["type"] = skillType
                            this["brief"] = introduction
                        }
                    showLoading()
                    viewModel.updateSkillItem(map, {
                        dismissLoadingDialog()
                        val skillSubmitDialog = SkillSubmitDialogFragment.newInstance()
                        supportFragmentManager.beginTransaction().apply {
                            add(skillSubmitDialog, "SkillSubmitDialogFragment")
                            // Allows the add after the activity's state has been saved, since the
                            // success callback can arrive after the activity has gone to the
                            // background.
                            commitAllowingStateLoss()
                        }
                        // Assigned after the commit is scheduled but before the dialog can be
                        // shown and tapped; confirming closes this screen.
                        skillSubmitDialog.onConfirm = {
                            finish()
                        }
                    }, {
                        ToastUtils.show(it.errorMessage)
                        dismissLoadingDialog()
                    })
                }
            }
        }
    }
}
