/*
 * Lets a user fill in one skill's details and submit them: a cover image, a skill image, a brief
 * with a character counter out of 150, a recorded voice clip, a level and a price. In onCreated,
 * ARouter injection fills the skill fields from the launching intent, initView shows whatever the
 * SkillInfoBean already holds, loadData fetches the level and price choices into skillConfigBean,
 * and setListener keeps the counter live. Every later action from the data-bound
 * OnViewClickListener writes into that same skillInfoBean, which uploadSkill checks and sends.
 * isPlaying tracks playback on the shared AudioPlayer across play, clear, pause and destroy.
 */
package cn.calravio.usercenter.activity

import android.graphics.drawable.AnimationDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DataBindingConfig
import cn.calravio.common.core.data.GameDuanBean
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SoundBean
import cn.calravio.common.dialog.CustomDialogManager
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.BR
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.SkillConfigBean
import cn.calravio.usercenter.databinding.ModuleUsercenterEditSkillDetialsBinding
import cn.calravio.usercenter.dialog.SkillSubmitDialogFragment
import cn.calravio.usercenter.dialog.UpdateMusicListDialog
import cn.calravio.usercenter.dialog.VoiceRecordDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_usercenter/skill/edit_details_activity")
class EditSkillDetailsActivity(override var mLayoutId: Int = R.layout.module_usercenter_edit_skill_detials) :
    BaseActivity<ModuleUsercenterEditSkillDetialsBinding>() {

    private val TAG = "EditSkillDetails_"

    //技能ID
    @Autowired(name = "params_skill_id")
    @JvmField
    var skillId = ""

    //技能标题
    @Autowired(name = "params_skill_title")
    @JvmField
    var skillName = ""

    /**
     * Read with getIntExtra, so a missing extra keeps 0; it is also passed to getSkillConfig to
     * choose which choices are loaded.
     */
    @Autowired(name = "params_skill_type")
    @JvmField
    var skillType = 0

    /**
     * When supplied, the existing skill is edited in place; onCreated builds a bare bean from id,
     * name and type only when this is still null.
     */
    @Autowired(name = "params_skill_info")
    @JvmField
    var skillInfoBean: SkillInfoBean? = null

    /**
     * Holds the level and price choices; it is null until getSkillConfig succeeds and is cleared
     * again in onDestroy.
     */
    private var skillConfigBean: SkillConfigBean? = null

    /**
     * True from the moment playVoice starts a clip until completion, a second tap or clearVoice;
     * it decides whether the next tap stops or starts playback.
     */
    private var isPlaying = false

    private val viewModel: SkillViewModel by viewModel()

    private val pictureselectorManger = PictureselectorManger()


    /**
     * Binds OnViewClickListener to the layout variable viewClick, so the layout's click handlers
     * call its methods directly.
     */
    override fun getDataBindingConfig(): DataBindingConfig {
        val dataBindingConfig = super.getDataBindingConfig()
        dataBindingConfig.addBindingParam(BR.viewClick, OnViewClickListener())
        return dataBindingConfig
    }

    override fun onCreated() {
        statusBarDarkModeSkin()
        // Injection has to run before the null check, so a bean passed in the intent wins over the
        // fallback built from id, name and type.
        ARouter.getInstance().inject(this)
        if (skillInfoBean == null) {
            skillInfoBean = SkillInfoBean(
                id = skillId,
                name = skillName,
                type = skillType
            )
        }
        binding?.tvTitle?.text = skillName
        binding?.llBack?.setOnClickListener { finish() }
        // initView needs the non-null skillInfoBean set just above, and loadData starts the config
        // request before any picker can be used.
        initView()
        loadData()
        setListener()
    }

    //页面逻辑初始化
    private fun initView() {
        val layoutBinding = binding ?: return
        val bean = skillInfoBean ?: return
        //显示封面
        val cover = bean.cover
        // Without a stored cover, the layout's default image stays in place.
        if (!cover.isNullOrEmpty()) {
            GlideUtils.loadRoundImage(cover, 10, layoutBinding.imgCover)
        }
        //显示简介
        val brief = bean.brief
        if (!brief.isNullOrEmpty()) {
            layoutBinding.txtSkillIntroduction.setText(brief)
            // Puts the cursor after the text; a 12-character brief shows "12/150".
            layoutBinding.txtSkillIntroduction.setSelection(brief.length)
            layoutBinding.tvContentSize.text = String.format("%d/150", brief.length)
        }
        // Only the first screenshot is previewed, matching the single image that upload stores.
        bean.screenshot?.firstOrNull()?.let {
            GlideUtils.loadRoundImage(it, 10, layoutBinding.imgPhoto)
        }

        if (bean.duan?.name?.isNotEmpty() == true) {
            layoutBinding.tvAdeptTimbreStatus.text = bean.duan?.name ?: ""
        }
        // Switches the voice row to its recorded state using the same view changes as a successful
        // recording; a duration of 7 shows 7".
        if (bean.sound?.isNotEmpty() == true) {
            val soundBean = bean.sound!![0]
            layoutBinding.layoutClearVoice.visibility = View.VISIBLE
            layoutBinding.tvClickRecord.visibility = View.GONE
            layoutBinding.imgVoiceAnim.visibility = View.VISIBLE
            layoutBinding.tvDuration.visibility = View.VISIBLE
            layoutBinding.tvDuration.text = "${soundBean.duration}\""
            layoutBinding.imgVoiceAnim.setImageResource(R.drawable.icon_voice_play2_0001)
        }
        // A null price counts as 0 and leaves the label untouched; price 30 with unit "/h" loses
        // the leading slash and shows "30/h".
        if ((bean.price ?: 0) > 0) {
            layoutBinding.tvSkillPrice.text = String.format("%s/%s", bean.price, bean.priceUnit?.removePrefix("/"))
        }
        setupSkillTypeSpecificContent(layoutBinding, bean)
    }

    //加载段位 价格等数据
    private fun loadData() {
        // skillConfigBean stays null until this returns, and a failure shows its error message.
        // Until then the level and price pickers find no rows and do not open.
        viewModel.getSkillConfig(
            "1",
            skillType,
            { skillConfigBean = it },
            { ToastUtils.show(it.errorMessage) }
        )
    }

    private fun setListener() {
        binding?.txtSkillIntroduction?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Counts the trimmed text, so leading and trailing spaces are not shown in the
                // counter.
                val size = binding?.txtSkillIntroduction?.text.toString().trim().length
                binding?.tvContentSize?.text = String.format("%s/150", size)
            }
        })
    }

    //按技能名称设置图片提示和简介示例
    private fun setupSkillTypeSpecificContent(
        rootView: ModuleUsercenterEditSkillDetialsBinding,
        bean: SkillInfoBean
    ) {
        // An exact match on the skill name chooses the pair; the first string becomes the
        // image-upload hint and the second the sample brief, and any other name uses the string
        // resources.
        val content = when (bean.name) {
            "连麦畅聊" -> {
                Pair(
                    "请上传真人正脸照片",
                    "本人擅长萝莉、御姐音，支持个性化定制，一个订单多种享受，还不快来下单！"
                )
            }
            "歌曲表演" -> {
                Pair(
                    "请上传真人正脸照片",
                    "我的嗓音犹如丝绸般柔软，充满了情感和魅力，绝对服务周到，童叟无欺！"
                )
            }
            "专属闹钟" -> {
                Pair(
                    "请上传清晰五官的真人照片",
                    "亲爱的，我是早起困难户终结者，温柔轰炸温柔催，我都可以！叫醒模式任你挑——轻音乐渐进、夺命连环call、还是先放我三分钟幻想梦境。我可以定制专属叫早语录，给你最温柔的暴力唤醒，让你感受到最赖床友好的起床体验～"
                )
            }
            else -> {
                Pair(
                    getString(R.string.module_usercenter_skill_picture_remark2),
                    getString(R.string.module_usercenter_skill_details_introduction)
                )
            }
        }
        rootView.tvUploadSkillImg.text = content.first
        rootView.tvSkillIntroduction.text = content.second
    }

    private fun uploadImg(isCorver: Boolean) {
        getOpenAlbum(isCorver)
    }

    private fun getOpenAlbum(isCorver: Boolean) {
        // A null or empty selection shows the failure toast; the second callback passed here does
        // nothing.
        pictureselectorManger.openAlbum(this, { result ->
            if (result?.isNotEmpty() == true) {
                val fileName = result[0]?.fileName ?: ""
                val compressPath = result[0]?.compressPath ?: ""
                // Prefers the compressed file and falls back to realPath when no compressed path
                // exists.
                val path = if (compressPath.isEmpty()) result[0]?.realPath ?: "" else compressPath
                Log.i(TAG, "${result[0]?.cutPath}")
                showLoading()
                // On success, the callback's value becomes the cover or the only screenshot,
                // replacing any earlier ones, so uploadSkill sees the new image.
                AliOSSUpload.updaload(
                    fileName,
                    path,
                    {
                        if (isCorver) {
                            skillInfoBean?.cover = it
                        } else {
                            skillInfoBean?.screenshot = arrayListOf(it)
                        }
                        // View.post runs the toast, preview and dialog dismissal on the main
                        // thread; the preview loads the local path, not the uploaded value.
                        binding?.imgCover?.let { img ->
                            img.post {
                                ToastUtils.show(R.string.upload_successful)
                                if (isCorver) {
                                    GlideUtils.loadRoundImage(path, 10, img)
                                } else {
                                    binding?.imgPhoto?.let { GlideUtils.loadRoundImage(path, 10, it) }
                                }
                                dismissLoadingDialog()
                            }
                        }
                    },
                    {
                        // The loading dialog is dismissed through the view's queue, so it closes
                        // on the main thread.
                        binding?.imgCover?.post {
                            dismissLoadingDialog()
                        }
                        ToastUtils.show(R.string.upload_fail)
                    },
                    AliOSSUpload.OSS_DIR_KILL
                )
            } else {
                ToastUtils.show(getString(R.string.photo_select_fail))
            }
        }, {})
    }

    //提交技能
    private fun uploadSkill() {
        val bean = skillInfoBean ?: return
        // The trimmed brief is saved before the checks, so a brief of only spaces fails as empty.
        bean.brief = binding?.txtSkillIntroduction?.text.toString().trim()
        // Checks run in the order image, brief, voice, level, price, and the first failure shows
        // its message and stops the submit.
        if (bean.screenshot.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_img_empty))
            return
        }
        if (bean.brief.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_introduction_empty))
            return
        }
        if (bean.sound.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_voice_empty))
            return
        }
        if (bean.duan?.name.isNullOrEmpty()) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_game_level_empty))
            return
        }
        if (bean.price == 0) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_price_empty))
            return
        }
        // Logs the apply event before the request starts, whatever its outcome.
        AliLogService2.addCustomDataLog(LogCodes.APPLYFORGOD, hashMapOf("skillId" to skillId))
        showLoading()
        viewModel.updateSkillInfo(
            bean,
            {
                // A non-empty url in the response chooses the dialog that shows the url as its
                // message; otherwise the plain submit dialog is shown, and confirming either one
                // closes this screen.
                if (it.url != "") {
                    dismissLoadingDialog()
                    val dialog = UpdateMusicListDialog.newInstance()
                    dialog.message = it.url
                    // commitAllowingStateLoss lets the dialog be added even if the activity state
                    // has already been saved, without throwing.
                    supportFragmentManager.beginTransaction().add(dialog, "UpdateMusicListDialog")
                        .commitAllowingStateLoss()
                    dialog.onConfirm = {
                        finish()
                    }
                } else {
                    dismissLoadingDialog()
                    val dialog = SkillSubmitDialogFragment.newInstance()
                    supportFragmentManager.beginTransaction()
                        .add(dialog, "SkillSubmitDialogFragment")
                        .commitAllowingStateLoss()
                    dialog.onConfirm = {
                        finish()
                    }
                }

            },
            {
                dismissLoadingDialog()
                ToastUtils.show(it.errorMessage)
            }
        )
    }

    /**
     * The layout calls these methods through the viewClick binding set up in getDataBindingConfig.
     */
    inner class OnViewClickListener {
        //上传个人封面照片
        fun uploadConver() {
            uploadImg(true)
        }

        //上传技能封面
        fun uploadSkillImg() {
            uploadImg(false)
        }

        //选择擅长段位
        fun setGameLevel() {
            // Rows are the config level names, and a null name becomes an empty row.
            val pickStrings = ArrayList<String>()
            skillConfigBean?.duan?.forEach {
                pickStrings.add(it.name ?: "")
            }
            // The dialog opens only when rows exist, so taps before the config loads, or with no
            // levels, do nothing.
            if (pickStrings.isNotEmpty()) {
                CustomDialogManager.showCustomPickDialog(
                    this@EditSkillDetailsActivity,
                    "选择段位",
                    pickStrings
                ) {
                    // The label shows the picked text even when no config entry matches it.
                    binding?.tvAdeptTimbreStatus?.text = it
                    // Same rule as prices: the config entry whose name equals the picked text
                    // overwrites duan.
                    skillConfigBean?.duan?.forEach { gameLevelBean ->
                        if (gameLevelBean.name == it) {
                            skillInfoBean?.duan =
                                GameDuanBean(
                                    duan = gameLevelBean.duan,
                                    type = gameLevelBean.type,
                                    name = gameLevelBean.name
                                )
                        }
                    }
                }
            }
        }

        //选择技能单价
        fun setPrice() {
            // Rows use the same format that the selection callback compares against, with a null
            // price shown as 0.
            val pickStrings = ArrayList<String>()
            skillConfigBean?.price?.forEach {
                val price = String.format("%s%s", it.price ?: 0, it.unit)
                pickStrings.add(price)
            }
            if (pickStrings.isNotEmpty()) {
                CustomDialogManager.showCustomPickDialog(
                    this@EditSkillDetailsActivity,
                    "选择价格",
                    pickStrings
                ) {
                    // Matching compares the picked text with the row text each entry shows, so
                    // only the picked entry is applied. For price 30
                    // with unit "/h", the row reads "30/h".
                    skillConfigBean?.price?.forEach { priceBean ->
                        if (it == String.format("%s%s", priceBean.price ?: 0, priceBean.unit)) {
                            skillInfoBean?.price = priceBean.price
                            skillInfoBean?.priceUnit = priceBean.unit
                        }
                    }
                    // The label shows the row text, such as "30/h", while the bean stores the
                    // price and unit separately.
                    binding?.tvSkillPrice?.text = it
                }
            }
        }

        //点击录制声音
        fun recordVoice() {
            // Recording is allowed only when no clip exists, so the user must clear the current
            // clip first.
            if (!skillInfoBean?.sound.isNullOrEmpty()) {
                return
            }
            val dialog = VoiceRecordDialogFragment.newInstance()
            supportFragmentManager.beginTransaction().add(dialog, "VoiceRecordDialogFragment")
                .commitAllowingStateLoss()
            dialog.onConfirm = { url, duration ->
                if (url.isNotEmpty()) {
                    // Converts milliseconds to whole seconds by integer division: 7800 becomes 7,
                    // and a null duration becomes 0.
                    val playerTime = (duration ?: 0) / 1000
                    skillInfoBean?.sound = arrayListOf(SoundBean(url, playerTime))
                    // Posting to the view applies the UI change on the main thread; the bean is
                    // updated before the post.
                    binding?.imgVoiceAnim?.post {
                        binding?.layoutClearVoice?.visibility = View.VISIBLE
                        binding?.tvClickRecord?.visibility = View.GONE
                        binding?.imgVoiceAnim?.visibility = View.VISIBLE
                        binding?.tvDuration?.visibility = View.VISIBLE
                        binding?.tvDuration?.text = "$playerTime\""
                        binding?.imgVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
                    }
                }
            }
        }

        //播放录音
        fun playVoice() {
            if (skillInfoBean?.sound?.isNotEmpty() == true) {
                // Each tap toggles playback: stop the animation and player and reset the icons, or
                // do the reverse and start.
                if (isPlaying) {
                    binding?.imgPlay?.setImageResource(R.mipmap.module_usercenter_icon_play)
                    (binding?.imgVoiceAnim?.drawable as? AnimationDrawable)?.stop()
                    binding?.imgVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
                    AudioPlayer.getInstance().stopPlay()
                    isPlaying = false
                } else {
                    isPlaying = true
                    binding?.imgVoiceAnim?.setImageResource(R.drawable.anim_audio)
                    (binding?.imgVoiceAnim?.drawable as? AnimationDrawable)?.start()
                    binding?.imgPlay?.setImageResource(R.mipmap.module_usercenter_icon_playing)
                    // Always plays the first clip, the only one recordVoice stores.
                    val sound = skillInfoBean?.sound?.get(0)?.sound
                    AudioPlayer.getInstance()
                        .startPlay(sound, object : AudioPlayer.OnAudioPlayListener {
                            override fun onStart() {

                            }

                            // If the clip was cleared during playback, the UI reset is skipped;
                            // otherwise the label goes back to the clip's full duration.
                            override fun onCompletion(success: Boolean?) {
                                if (skillInfoBean?.sound.isNullOrEmpty()) {
                                    return
                                }
                                binding?.tvDuration?.text =
                                    "${skillInfoBean?.sound?.get(0)?.duration}\""
                                binding?.imgPlay?.setImageResource(R.mipmap.module_usercenter_icon_play)
                                (binding?.imgVoiceAnim?.drawable as? AnimationDrawable)?.stop()
                                binding?.imgVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
                                isPlaying = false
                            }

                            override fun onTimeChange(seconds: Int) {
                                super.onTimeChange(seconds)
                                // While playing, the duration label shows the seconds reported by
                                // the player instead of the clip length.
                                binding?.tvDuration?.text = "$seconds\""
                            }
                        })
                }
            }
        }

        //点击清除语音
        fun clearVoice() {
            // Empties the list in place, which makes uploadSkill's voice check fail and re-enables
            // recordVoice.
            skillInfoBean?.sound?.clear()
            isPlaying = false
            binding?.imgPlay?.setImageResource(R.mipmap.module_usercenter_icon_play)
            binding?.layoutClearVoice?.visibility = View.GONE
            binding?.tvClickRecord?.visibility = View.VISIBLE
            binding?.imgVoiceAnim?.visibility = View.GONE
            binding?.tvDuration?.visibility = View.GONE
            // Playback is stopped only when the shared player reports it is still playing.
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
        }

        //提交技能申请
        fun uploadSkillInfo() {
            uploadSkill()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        skillConfigBean = null
        binding?.txtSkillIntroduction?.addTextChangedListener(null)
        binding?.imgVoiceAnim?.clearAnimation()
        // Stops both playback and recording on the shared player, so neither one outlives this
        // screen.
        AudioPlayer.getInstance().stopPlay()
        AudioPlayer.getInstance().stopRecord()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen stops playback.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

}
