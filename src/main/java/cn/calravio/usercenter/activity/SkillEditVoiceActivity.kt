/*
 * Lets a user record, replay, clear and save a voice sample for a skill. ARouter injection in
 * onCreated fills the routed fields. Those fields seed a SkillInfoBean whose sound list holds zero
 * or one SoundBean, and that list decides which views show. A confirmed recording replaces the
 * list and sets isUpdate, clearing empties it, and a play tap toggles AudioPlayer on the first
 * entry. Saving sends type, sound, id and uid through SkillViewModel, but only after a recording
 * was confirmed. onPause stops any playback.
 */
package cn.calravio.usercenter.activity

import android.graphics.drawable.AnimationDrawable
import android.view.View
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.SoundBean
import cn.calravio.common.extension.statusBarDarkMode
import cn.calravio.common.utils.AudioPlayListenerDefaults
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterActivitySkillEditVoiceBinding
import cn.calravio.usercenter.dialog.SkillSubmitDialogFragment
import cn.calravio.usercenter.dialog.VoiceRecordDialogFragment
import cn.calravio.usercenter.vm.SkillViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_usercenter/skill/edit_voice_actiivty")
class SkillEditVoiceActivity(override var mLayoutId: Int = R.layout.module_usercenter_activity_skill_edit_voice) :
    BaseActivity<ModuleUsercenterActivitySkillEditVoiceBinding>() {

    @JvmField
    @Autowired(name = "params_skill_type")
    var skillType = 0

    @JvmField
    @Autowired(name = "params_skill_id")
    var skillId = ""

    @JvmField
    @Autowired(name = "params_skill_title")
    var skillName: String? = ""

    @JvmField
    @Autowired(name = "params_skill_log")
    var skillLogo: String? = ""

    @JvmField
    @Autowired(name = "params_skill_voice_url")
    var voiceUrl: String? = ""

    @JvmField
    @Autowired(name = "params_skill_voice_duration")
    var voiceDuration = 0

    private val viewModel: SkillViewModel by viewModel()

    /**
     * Null until onCreated builds it, and the click listeners are attached only after that.
     */
    private var skillInfoBean: SkillInfoBean? = null
    /**
     * Decides whether a play tap starts or stops playback, and is set back to false when playback
     * completes.
     */
    private var isPlaying = false
    /**
     * Only a confirmed, non-empty recording sets this. A voice preloaded from the route does not,
     * so saving it unchanged shows the empty-voice toast.
     */
    private var isUpdate = false
    private fun setListener() {
        binding?.clRecord?.setOnClickListener {
            // The recorder opens only while the list is empty, so with a voice present the user
            // has to clear it first.
            if (skillInfoBean?.sound?.isEmpty() == true) recordVoice()
        }
        binding?.ivClear?.setOnClickListener {
            clearVoice()
        }
        binding?.ivPlay?.setOnClickListener {
            // clearVoice makes tvRecordHint visible and a confirmed recording hides it, so the same tap
            // records after a clear and plays otherwise.
            if (binding?.tvRecordHint?.visibility == View.VISIBLE) recordVoice() else playVoice()
        }
        binding?.btnSave?.setOnClickListener {
            update()
        }
    }

    /**
     * Empties the shared list in place and puts the views back in their no-voice state. isUpdate
     * and any running playback are left as they are.
     */
    fun clearVoice() {
        skillInfoBean?.sound?.clear()
        binding?.ivClear?.visibility = View.GONE
        binding?.tvRecordHint?.visibility = View.VISIBLE
        binding?.ivVoiceAnim?.visibility = View.GONE
        binding?.tvDuration?.visibility = View.GONE
    }

    override fun onCreated() {
        statusBarDarkMode()
        // Must run before the fields are read below, otherwise the defaults (0 and empty strings)
        // would be used.
        ARouter.getInstance().inject(this)
        binding?.apply {
            // Built after injection so the routed skill type is used
            skillInfoBean = SkillInfoBean().apply {
                type = skillType
            }
            skillInfoBean?.id = skillId
            // The list starts with one entry built from the routed URL and duration only when the
            // URL is present, so the check below passes only then.
            skillInfoBean?.sound = if (voiceUrl.isNullOrEmpty()) arrayListOf<SoundBean>() else arrayListOf(SoundBean(voiceUrl, voiceDuration))

            if (!skillName.isNullOrEmpty()) tvSkillName.text = skillName
            if (!skillLogo.isNullOrEmpty()) GlideUtils.loadImage(skillLogo, ivSkillLogo)

            llBack.setOnClickListener {
                finish()
            }

            // For a routed duration of 12 this shows 12" next to the first animation frame as a
            // static icon, and leaves the clear button hidden.
            if (!skillInfoBean?.sound.isNullOrEmpty()) {
                tvRecordHint.visibility = View.GONE
                tvDuration.visibility = View.VISIBLE
                tvDuration.text = "${skillInfoBean?.sound!![0].duration}\""
                ivVoiceAnim.visibility = View.VISIBLE
                ivVoiceAnim.setImageResource(R.drawable.icon_voice_play2_0001)
            }
        }
        setListener()
    }

    override fun onPause() {
        super.onPause()
        // stopPlay is called only when the player reports that it is playing.
        if (AudioPlayer.getInstance().isPlaying) AudioPlayer.getInstance().stopPlay()
    }

    fun playVoice() {
        val soundList = skillInfoBean?.sound
        // Playback needs the first entry, so an empty or missing list shows a toast and returns.
        if (soundList.isNullOrEmpty()) {
            ToastUtils.show("无法播放")
            return
        }
        binding?.ivVoiceAnim?.visibility = View.VISIBLE
        val sound = soundList[0]
        // The stop branch puts the idle icon and static frame back before halting the player.
        if (isPlaying) {
            binding?.ivPlay?.setImageResource(R.mipmap.module_usercenter_icon_play)
            (binding?.ivVoiceAnim?.drawable as? AnimationDrawable)?.stop()
            binding?.ivVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
            AudioPlayer.getInstance().stopPlay()
            isPlaying = false
        } else {
            // The flag is set before startPlay so that a second tap during playback takes the stop
            // branch.
            isPlaying = true
            binding?.ivVoiceAnim?.setImageResource(R.drawable.anim_audio)
            (binding?.ivVoiceAnim?.drawable as? AnimationDrawable)?.start()
            binding?.tvDuration?.text = "${sound.duration}\""
            binding?.ivPlay?.setImageResource(R.mipmap.module_usercenter_icon_playing)
            // Completion restores the idle UI and clears the flag; the success argument is not
            // read.
            AudioPlayer.getInstance().startPlay(sound.sound, object : AudioPlayer.OnAudioPlayListener {
                override fun onCompletion(success: Boolean?) {
                    binding?.tvDuration?.visibility = View.VISIBLE
                    binding?.tvDuration?.text = "${sound.duration}\""
                    binding?.ivPlay?.setImageResource(R.mipmap.module_usercenter_icon_play)
                    (binding?.ivVoiceAnim?.drawable as? AnimationDrawable)?.stop()
                    binding?.ivVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
                    isPlaying = false
                }

                override fun onStart() {

                }

                // The progress value is forwarded to the shared helper and shown as is, in place
                // of the seconds label.
                override fun onTimeChange(ms: Int) {
                    AudioPlayListenerDefaults.notifyProgress(this, ms)
                    binding?.tvDuration?.text = "${ms}\""
                }
            })
        }
    }

    fun recordVoice() {
        val fragment = VoiceRecordDialogFragment.newInstance()
        // commitAllowingStateLoss avoids an exception if the state was already saved. The commit
        // is asynchronous, so onConfirm is assigned before the dialog shows.
        supportFragmentManager.beginTransaction()
            .add(fragment, "VoiceRecordDialogFragment")
            .commitAllowingStateLoss()

        fragment.onConfirm = { url, duration ->
            if (url.isNotEmpty()) {
                val list = ArrayList<SoundBean>()
                // Recorded duration is reported in milliseconds and stored in seconds
                val seconds = if (duration != null) duration / 1000 else 0
                // Integer division truncates, so 4500 ms becomes 4 and shows as 4"; a null
                // duration gives 0.
                list.add(SoundBean(url, seconds))
                // A new one-entry list replaces the old one, so at most one sound is ever held.
                skillInfoBean?.sound = list
                // The view changes are posted so they run on the view's thread once the callback
                // returns.
                binding?.ivVoiceAnim?.post {
                    binding?.ivClear?.visibility = View.VISIBLE
                    binding?.tvRecordHint?.visibility = View.GONE
                    binding?.ivVoiceAnim?.visibility = View.VISIBLE
                    binding?.tvDuration?.visibility = View.VISIBLE
                    binding?.tvDuration?.text = "$seconds\""
                    binding?.ivVoiceAnim?.setImageResource(R.drawable.icon_voice_play2_0001)
                }
                isUpdate = true
            }
        }
    }

    /**
     * Without a confirmed recording, saving stops at a toast and sends no request.
     */
    fun update() {
        if (!isUpdate) {
            ToastUtils.show(getString(R.string.module_usercenter_skill_voice_empty))
            return
        }
        showLoading()
        skillInfoBean?.let { bean ->
            val params = HashMap<String, Any?>().apply {
                put("type", bean.type)
                put("sound", bean.sound)
                // The routed skillId is the same value copied into bean.id in onCreated.
                put("id", skillId)
                put("uid", UserUtils.getUserInfo().uid)
            }
            // On success the loading dialog closes and a submit dialog appears. On failure the
            // error message is toasted and the loading dialog closes.
            viewModel.updateSkillItem(params, {
                dismissLoadingDialog()
                val dialog = SkillSubmitDialogFragment.newInstance()
                supportFragmentManager.beginTransaction()
                    .add(dialog, "SkillSubmitDialogFragment")
                    .commitAllowingStateLoss()
                // Confirming the submit dialog closes this screen, and the assignment runs before
                // the asynchronously committed dialog shows.
                dialog.onConfirm = {
                    finish()
                }
            }, {
                ToastUtils.show(it.errorMessage)
                dismissLoadingDialog()
            })
        }
    }
}
