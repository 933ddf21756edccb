/*
 * Completes a newly registered user's profile: it collects a gender, an avatar, a nickname and an
 * optional invite code, then sends them to the server through UserLoginViewModel and opens the
 * main route on success. The fields mSex, mHeadUrl and mCutsomHeadUrl are shared state. selectSex
 * fills mHeadUrl with a default avatar from the bean that getInitialAvatars loads, while a photo
 * uploaded through openAlbum sets mCutsomHeadUrl, which takes precedence in updateUserInfo. The
 * confirm button checks this state, binds the invite code first when one is entered, and only then
 * calls updateUserInfo. A sex chosen before the avatar request returns leaves mHeadUrl empty.
 */
package cn.calravio.login.activity

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import cn.calravio.common.base.Base64Util
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.statusBarDarkModeSkin
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.GdtSdkHelper
import cn.calravio.common.log.LogCodes
import cn.calravio.common.pictureselector.PictureselectorManger
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.login.R
import cn.calravio.login.data.DefaultUserAvatarBean
import cn.calravio.login.data.NickNamePhrase
import cn.calravio.login.databinding.ModuleLoginActivityPerfectInfoBinding
import cn.calravio.login.vm.UserLoginViewModel
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlin.jvm.JvmField
import kotlin.random.Random
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 完善信息页面
 */
@Route(path = "/login/perfect_info_activity")
class PerfectInfoActivity(
    override var mLayoutId: Int = R.layout.module_login_activity_perfect_info
) : BaseActivity<ModuleLoginActivityPerfectInfoBinding>() {
    /**
     * Filled from the launching intent by the ARouter inject call in onCreate; when present it
     * seeds the nickname and is logged as the uid.
     */
    @Autowired
    @JvmField
    var id: String? = null

    private val viewModel: UserLoginViewModel by viewModel()

    private val pictureselectorManger = PictureselectorManger()

    /**
     * Replaced on each selectSex call while no custom avatar exists.
     */
    private var mHeadUrl = ""   //默认头像地址
    /**
     * Set to the URL returned by the upload; once non-empty it stops selectSex from changing the
     * avatar and overrides mHeadUrl at submit.
     */
    internal var mCutsomHeadUrl = ""  //自定义头像地址

    /**
     * -1 means nothing chosen and blocks submission; selectSex stores 1 for male and 2 for female.
     */
    private var mSex = -1

    /**
     * Null until getInitialAvatars succeeds; before then selectSex yields an empty default avatar
     * URL.
     */
    private var defaultUserAvatarBean: DefaultUserAvatarBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarDarkModeSkin(this)
        // 注入路由参数
        ARouter.getInstance().inject(this)
        binding?.run {
            // Posted so the clipboard check runs after the view hierarchy is attached rather than
            // inside onCreate.
            root.post { autoReadInvalteCode() }

            btnBack.setOnClickListener {
                finish()
            }

            maleLayout.setOnClickListener {
                //选择男性别
                selectSex(1)
            }

            femaleLayout.setOnClickListener {
                //选择女性别
                selectSex(2)
            }

            btnAccomplish.setOnClickListener {
                val inviteCode = inviteCodeInput.text.toString()

                if (mSex == -1) {
                    ToastUtils.show(getString(R.string.birth_no_select))
                    return@setOnClickListener
                }

                // Both URLs are empty if nothing was uploaded and no default avatar was assigned,
                // for example when the avatar list failed to load.
                if (mCutsomHeadUrl.isEmpty() && mHeadUrl.isEmpty()) {
                    ToastUtils.show(getString(R.string.module_login_select_avatar_first))
                    return@setOnClickListener
                }

                // Logged on every tap that passes validation, before the invite code outcome is
                // known.
                AliLogService2.addCustomDataLog(
                    LogCodes.APPREGIST,
                    hashMapOf("channel" to AppInfoUtils.getChannel())
                )
                // With no invite code the profile is submitted directly; otherwise binding must
                // succeed before updateUserInfo runs.
                if (inviteCode.isEmpty()) {
                    showLoading()
                    updateUserInfo()
                } else {
                    viewModel.bindInviteCode(
                        inviteCode,
                        {
                            updateUserInfo()   //更新用户信息到后台
                        },
                        {
                            // Code -31003 is shown as an invalid invite code and closes the
                            // loading dialog; any other error shows the server message. Both cases
                            // log the failure as code:message, e.g. -31003 followed by the
                            // message.
                            if (this.code == -31003) {
                                //无效邀请码
                                ToastUtils.show(getString(R.string.module_login_invite_code_invalid))
                                dismissLoadingDialog()
                            } else {
                                ToastUtils.show(this.errorMessage)
                            }
                            AliLogService2.addCustomDataLog(
                                LogCodes.REGISTERRESULT,
                                hashMapOf("fail" to "${this.code}:${this.errorMessage}")
                            )
                        })
                }


            }

        }


        // A routed id gives the nickname "用户" + id, e.g. id 42 becomes 用户42; without an id a
        // random phrase is used instead.
        if (!TextUtils.isEmpty(id)) {
            binding?.usernameInput?.setText(String.format("%s", "用户" + id))
        }


        //用户名
        if (TextUtils.isEmpty(id)) binding?.usernameInput?.setText(getRandomUserName())

        // Each tap replaces whatever the user typed with a new random phrase.
        binding?.btnRandom?.setOnClickListener {
            binding?.usernameInput?.setText(getRandomUserName())
        }

        // On success the bean is stored and, if it has a boy entry, male is preselected, which
        // also assigns a default avatar.
        viewModel.getInitialAvatars({
            this@PerfectInfoActivity.defaultUserAvatarBean = it
            if (it.boy != null) selectSex(1)
        }, {
            ToastUtils.show(this.errorMessage)
        })


        // Logged once per screen creation with the routed uid, separately from the log sent on
        // submit.
        AliLogService2.addCustomDataLog(
            LogCodes.APPREGIST,
            hashMapOf("channel" to AppInfoUtils.getChannel(), "uid" to id)
        )
    }

    override fun onCreated() {
        // Tapping the header opens the picker; the chosen file flows through openAlbum into the
        // upload.
        binding?.fHeader?.setOnClickListener {
            openAlbum()
        }
    }

    /**
     * 自动读取邀请码
     */
    private fun autoReadInvalteCode() {
        // The whole body is wrapped so that a malformed clipboard payload or a decoding error only
        // prints a stack trace.
        try {

            //非应用商店渠道不显示邀请码输入框
            if (!AppInfoUtils.isAppStoreChannel()) {
                // Outside app-store channels the invite field is hidden and no lookup happens at
                // all.
                binding?.inviteCodeInput?.visibility = View.GONE
                return
            }

            val text = getClipboardText(this)
            val clipboardText = text?.trim() ?: ""
            // A non-empty clipboard is expected to hold Base64 text of a JSON object with an
            // inviteCode field; if it lacks that field or decoding throws, the server lookup in
            // the else branch is not tried.
            if (!TextUtils.isEmpty(clipboardText)) {
                val bytes: ByteArray = Base64Util.decode(clipboardText)
                val inviteJson = String(bytes, Charsets.UTF_8).toSafeJsonObject()
                if (inviteJson?.has("inviteCode") == true) {
                    val code = inviteJson.optString("inviteCode")
                    binding?.inviteCodeInput?.setText(code)
                }
            } else {
                // Only with an empty clipboard is the server asked for a code; its failure
                // callback does nothing.
                viewModel.getInviteCode({
                    val inviteCode: String =
                        it["inviteCode"]?.toString() ?: ""
                    if (!TextUtils.isEmpty(inviteCode)) {
                        binding?.inviteCodeInput?.setText(inviteCode)
                    }
                }, {})
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 读取剪贴板内容
     */
    private fun getClipboardText(context: Context): String? {
        // Returns null when no clipboard manager, clip or item exists, and an empty string when
        // the first item has no text.
        val ss: String? = null
        val clipboard: Any? = context.getSystemService(Context.CLIPBOARD_SERVICE)
        if (clipboard is ClipboardManager) {
            if (clipboard.hasPrimaryClip()) {
                val clip = clipboard.primaryClip
                if (clip != null && clip.itemCount > 0) {
                    return (clip.getItemAt(0).text ?: "").toString()
                }
            }
        }
        return ss
    }

    /**
     * 获取随机用户名
     */
    private fun getRandomUserName(): String {
        val nickNamePhrase = NickNamePhrase
        // The upper bound of nextInt is exclusive, so every index is valid; an empty array would
        // make nextInt throw. The result is x + 的 + y, e.g. phrases A and B give A的B.
        val x = nickNamePhrase.arr1[Random.nextInt(0, nickNamePhrase.arr1.size)]
        val y = nickNamePhrase.arr2[Random.nextInt(0, nickNamePhrase.arr2.size)]
        return "$x" + "的" + y
    }


    /**
     * 打开相册
     */
    private fun openAlbum() {
        // Only the first picked file is used; its compressed path is preferred and realPath is the
        // fallback.
        pictureselectorManger.openAlbum(this, {
            if (it?.isNotEmpty() == true) {
                val fileName = it[0]?.fileName ?: ""
                var compressPath = it[0]?.compressPath ?: ""
                if (TextUtils.isEmpty(compressPath)) compressPath = it[0]?.realPath ?: ""
                val requestOptions = RequestOptions.circleCropTransform()
                /**
                 * Glide加载异常处理
                 */
                if (isFinishing() || isDestroyed()) return@openAlbum
                // The loading dialog is closed by the upload callbacks, not here.
                showLoading()
                AliOSSUpload.updaload(fileName, compressPath, {
                    // Stored before the finishing check, so the uploaded URL is kept even if the
                    // screen is closing.
                    mCutsomHeadUrl = it
                    if (isFinishing || isDestroyed) return@updaload
                    binding?.headerImage?.run {
                        post {
                            // Shows the local file, circle-cropped, rather than the uploaded URL.
                            Glide.with(this@PerfectInfoActivity).asBitmap().load(compressPath)
                                .apply(requestOptions)
                                .into(this)

                            ToastUtils.show(R.string.upload_successful)
                            dismissLoadingDialog()
                        }
                    }
                }, {
                    // The dialog closes 500 ms after the failure toast is shown.
                    binding?.fHeader?.postDelayed({
                        dismissLoadingDialog()
                    }, 500)
                    ToastUtils.show(R.string.upload_fail)
                })
            } else {
                // An empty or null selection shows a prompt; the second callback passed to the
                // picker is empty.
                ToastUtils.show(getString(R.string.module_login_selete_file))
            }
        }, {})
    }


    /**
     * 选择男女
     */
    private fun selectSex(sex: Int) {
        // Only 1 and 2 restyle the controls; any other value still updates the avatar and mSex.
        when (sex) {
            1 -> {
                //选择男性别
                binding?.maleText?.setTextColor(getColorResource(R.color.color_0FE7CC_skin_5C99FF))
                binding?.maleImage?.setImageDrawable(getDrawableResource(R.drawable.ic_male_selected))

                binding?.femaleText?.setTextColor(resources.getColor(R.color.color_c3c3c3))
                binding?.femaleImage?.setImageResource(R.drawable.ic_female)
            }
            2 -> {
                //选择女性别
                binding?.maleText?.setTextColor(resources.getColor(R.color.color_c3c3c3))
                binding?.maleImage?.setImageResource(R.drawable.ic_male)

                binding?.femaleText?.setTextColor(getColorResource(R.color.color_0FE7CC_skin_FF5679))
                binding?.femaleImage?.setImageDrawable(getDrawableResource(R.drawable.ic_female_selected))
            }
        }

        // A custom avatar stays fixed; otherwise each call asks the bean for an avatar for this
        // sex.
        if (TextUtils.isEmpty(mCutsomHeadUrl)) {
            mHeadUrl = defaultUserAvatarBean?.randomAvatar(sex) ?: ""
            binding?.headerImage?.let {
                GlideUtils.loadCircleImage(
                    this,
                    mHeadUrl,
                    it
                )
            }
        }

        mSex = sex

    }

    /**
     * 注册完成后更新用户信息到后台
     */
    internal fun updateUserInfo() {
        //编辑后的用户昵称
        val nick = binding?.usernameInput?.text.toString()
        // True only when the nickname contains all three characters 收, 银 and 台: 收银台小王 is rejected,
        // while 收银员 passes because 台 is missing.
        val isIncludeNick = (listOf(
            "收",
            "银",
            "台"
        )).all { //同时出现"收“”银“”台“字样不准注册
            nick.isNotEmpty() && nick.contains(it)
        }

        if (isIncludeNick) {
            dismissLoadingDialog()
            ToastUtils.showCenter("不可同时用“收、银、台“字样")
            return
        }


        // An uploaded avatar always wins over the default one.
        if (mCutsomHeadUrl.isNotEmpty()) mHeadUrl = mCutsomHeadUrl
        // Checked again because this method is also reached from the invite code callback, after
        // the click handler's own check.
        if (mHeadUrl.isEmpty()) {
            dismissLoadingDialog()
            ToastUtils.show(getString(R.string.module_login_select_avatar_first))
            return
        }

        //更新用户信息
        viewModel.updateUserInfo(nick, mHeadUrl, mSex, {
            // On success the uid is logged, the local user cache receives the same values, and the
            // main route replaces this screen.
            val userInfo = UserUtils.getUserInfo()
            AliLogService2.addCustomDataLog(
                LogCodes.REGISTERRESULT,
                hashMapOf("uid" to userInfo?.uid)
            )
            dismissLoadingDialog()
            UserUtils.updateUserInfo(nick, mHeadUrl, mSex)
            ARouter.getInstance().build("/app/main_activity").navigation()
            finish()
        }, {
            // Reports a failed REGISTER event, closes the dialog, shows the server message and
            // logs the failure code.
            GdtSdkHelper.uplogGDTLog("REGISTER", false)
            dismissLoadingDialog()
            ToastUtils.show(this.errorMessage)
            AliLogService2.addCustomDataLog(
                LogCodes.REGISTERRESULT,
                hashMapOf("fail" to "${this.code}:${this.errorMessage}")
            )
        })

    }


}
