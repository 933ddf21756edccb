/*
 * Lets the user attach a screenshot and pick a game level for one skill, then submits both. Route
 * extras injected by ARouter fill the header and seed a SkillInfoBean with the skill's type and
 * id. Tapping the photo area opens the album, uploads the first chosen image, and stores the
 * returned value as the screenshot. A skill config fetched on create supplies the level names for
 * the picker, and the picked level is written into the same bean. Submit needs both fields before
 * it calls updateSkillItem and shows a confirmation dialog whose confirm finishes the activity.
 */
package cn.calravio.usercenter.activity

import android.text.TextUtils
import android.util.Log
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.GameDuanBean
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.LoadingPopupViewUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditImageBinding
import cn.calravio.usercenter.dialog.SkillSubmitDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_usercenter/skill/edit_image_actiivty")
class SkillEditImageActivity(
    override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_edit_image
) : BaseActivity<ModuleUsercenterActivitySkillEditImageBinding>() {
    /**
     * Defaults to 0 when the extra is absent; it drives both the config fetch and the submitted
     * "type".
     */
    @Autowired(name = "params_skill_type")
    @JvmField
    var skillType: Int = 0

    /**
     * Sent as "id" on submit, so an empty default submits an empty id.
     */
    @Autowired(name = "params_skill_id")
    @JvmField
    var skillId: String = ""

    @Autowired(name = "params_skill_title")
    @JvmField
    var skillName: String? = ""

    @Autowired(name = "params_skill_log")
    @JvmField
    var skillLogo: String? = ""

    @Autowired(name = "params_skill_image")
    @JvmField
    var skillImage: String? = ""

    /**
     * Holds the edits in progress: the upload callback sets screenshot, the level picker sets
     * duan, and submit reads both.
     */
    var skillInfoBean: SkillInfoBean? = null
    private val viewModel: SkillViewModel by viewModel()
    private val pictureselectorManger = PictureselectorManger()
    /**
     * Stays null until getSkillConfig succeeds.
     */
    var skillConfigBean: SkillConfigBean? = null
    private val TAG = "SkillEditImageActivity_"

    override fun onCreated() {
        statusBarDarkModeSkin(this)
        // The @Autowired fields keep their defaults until this runs, so it must come before the
        // binding block reads them.
        ARouter.getInstance().inject(this)
        binding?.run {
            // A fresh bean is made, so a skillImage passed in is only shown and never becomes the
            // screenshot; submit still needs a new upload.
            skillInfoBean = SkillInfoBean()
            skillInfoBean?.type = skillType
            skillInfoBean?.id = skillId
            if (!skillName.isNullOrEmpty()) {
                tvTitle.text = skillName
            }
            if (!skillLogo.isNullOrEmpty()) {
                GlideUtils.loadImage(skillLogo, imgSkill)
            }
            if (!skillImage.isNullOrEmpty()) {
                // A radius of 10, the same as the preview after an upload.
                GlideUtils.loadRoundImage(skillImage, 10, imgSkillPhoto)
            }
            llBack.setOnClickListener {
                finish()
            }
            flSkillPhoto.setOnClickListener {
                requestSendImage()
            }
        }
        // The config load is asynchronous, so the level picker can be tapped before any levels
        // exist.
        setListener()
        loadData()
    }

    private fun loadData() {
        // A failed fetch shows its error message and skillConfigBean stays null, so the level
        // picker does nothing when tapped.
        viewModel.getSkillConfig("1", skillType, success = {
            skillConfigBean = it
        }, error = {
            ToastUtils.show(it.errorMessage)
        })
    }


    private fun requestSendImage() {
        uploadImg()
    }

    private fun setListener() {
        binding?.run {
            btnMyTradeUnion.setOnClickListener {
                // The screenshot is checked before the level, so only the first missing field is
                // reported.
                if (skillInfoBean?.screenshot.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.module_usercenter_skill_image_empty))
                    return@setOnClickListener
                }
                if (skillInfoBean?.duan?.name.isNullOrEmpty()) {
                    ToastUtils.show(getString(R.string.module_usercenter_skill_game_level_empty))
                    return@setOnClickListener
                }
                showLoading()
                skillInfoBean?.run {
                    val map = hashMapOf<String, Any?>()
                    // The type and id come from the injected fields, which hold the same values
                    // the bean was seeded with.
                    map["type"] = skillType
                    map["screenshot"] = screenshot
                    map["duan"] = duan
                    map["id"] = skillId
                    map["uid"] = UserUtils.userInfo.uid
                    // The loading dialog is dismissed on both success and error. The result dialog
                    // uses commitAllowingStateLoss, so adding it does not throw after state is
                    // saved.
                    viewModel.updateSkillItem(map, success = {
                        dismissLoadingDialog()
                        val skillSubmitDialogFragment = SkillSubmitDialogFragment.Companion.newInstance()
                        supportFragmentManager.beginTransaction()
                            .add(skillSubmitDialogFragment, "SkillSubmitDialogFragment").commitAllowingStateLoss()
                        skillSubmitDialogFragment.onConfirm = {
                            finish()
                        }
                    }, error = {
                        ToastUtils.show(it.errorMessage)
                        dismissLoadingDialog()
                    })
                }
            }
        }
        binding?.run {
            llLevel.setOnClickListener {
                // Null level names become "", so they still take a slot in the picker.
                val list = arrayListOf<String>()
                skillConfigBean?.duan?.forEach {
                    list.add(it.name?:"")
                }
                // With no config or no levels, the tap does nothing and no message appears.
                if (list.isNotEmpty()) {
                    CustomDialogManager.showCustomPickDialog(
                        this@SkillEditImageActivity,
                        "选择段位", list, { selectedEntry: String ->
                            getBinding()?.run {
                                tvAdeptTimbreStatus.text = selectedEntry
                            }
                            // every level whose name equals the picked entry is applied
                            skillConfigBean?.duan?.forEach {
                                // Matches are not stopped at the first hit, so if several level
                                // names equal the entry, the last one in the config list is the
                                // one kept.
                                if (it.name != null && it.name == selectedEntry) {
                                    // A new GameDuanBean is built from the matched entry's duan,
                                    // type and name; that name is what submit validates.
                                    skillInfoBean?.duan = GameDuanBean(it.duan, it.type,name = it.name)
                                }
                            }
                        })
                }

            }
        }
    }


    private fun uploadImg() {
        pictureselectorManger

            .openAlbum(this,
                { result: ArrayList<LocalMedia>? ->
                    if (result != null && result.size > 0) {
                        // Only the first selected item is used, even if several come back.
                        val localMedia = result[0]
                        val fileName =
                            if (localMedia?.fileName != null) localMedia.fileName else ""
                        // The compressed file is preferred. For example, an empty compressPath
                        // with realPath "/a.jpg" uploads "/a.jpg".
                        var compressPath = if (localMedia?.compressPath != null) localMedia.compressPath else ""
                        if (TextUtils.isEmpty(compressPath)) {
                            compressPath = if (localMedia?.realPath != null) localMedia.realPath else ""
                        }
                        Log.i(TAG, localMedia?.cutPath.toString())
                        showLoading()
                        AliOSSUpload.updaload(
                            fileName, compressPath,
                            {
                                // The list is replaced, not appended to, so a second upload
                                // overwrites the first screenshot.
                                skillInfoBean?.screenshot = arrayListOf(it)
                                getBinding()?.imgSkillPhoto?.let { imgSkillPhoto ->
                                    imgSkillPhoto.post {
                                        LoadingPopupViewUtils.dismiss()
                                        ToastUtils.show(R.string.upload_successful)
                                        // The preview loads from the local path, not from the
                                        // uploaded value.
                                        GlideUtils
                                            .loadRoundImage(
                                                compressPath,
                                                10,
                                                imgSkillPhoto
                                            )
                                        dismissLoadingDialog()
                                    }
                                }
                            }, {
                                // On failure the screenshot is left unchanged, so an earlier
                                // successful upload still counts.
                                getBinding()?.imgSkillPhoto?.post {
                                    dismissLoadingDialog()
                                }
                                ToastUtils.show(R.string.upload_fail)
                            },
                            AliOSSUpload.OSS_DIR_KILL
                        )
                    } else {
                        // Covers both a null result and an empty selection.
                        ToastUtils.show(getString(R.string.photo_select_fail))
                    }
                }, {
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any picker dialog still open so it does not outlive the activity.
        CustomDialogManager.cancel()
    }
}
