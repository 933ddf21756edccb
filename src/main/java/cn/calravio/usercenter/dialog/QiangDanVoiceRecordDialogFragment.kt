/*
 * Runs a bottom-sheet flow where the user records a short voice clip, may play it back, then
 * uploads it and submits it with orderId through FindBuddyModel.qiangDan. One status field drives
 * everything: the record button calls clickRecordAction, which moves status through START,
 * RECORDING, RECORD_FINISH, PLAYING and PLAY_FINISH, and setViewStatus redraws the views after
 * each change. A CountDownTimer shows elapsed or remaining seconds and clicks the record button
 * itself when the shown value reaches 10. A separate flow countdown started in initView updates
 * the title and closes the dialog when it ends. Posting uploads the AudioPlayer singleton's file,
 * calls qiandDan with the returned URL, and reports 1 or 2 through onConfirm.
 */
package cn.calravio.usercenter.dialog

import android.Manifest
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.coroutineScope
import org.koin.androidx.viewmodel.ext.android.getViewModel
import cn.calravio.chatroom.vm.FindBuddyModel
import cn.calravio.common.base.BaseBottomSheetDialogFragment
import cn.calravio.common.dialog.CommDialog
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.log.AliLogService2
import cn.calravio.common.log.LogCodes
import cn.calravio.common.permission.PermissionManager
import cn.calravio.common.permission.PermissionResultCallback
import cn.calravio.common.permission.PermissionUtil
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.upload.AliOSSUpload
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AudioPlayer
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.VoiceRecordStatus
import cn.calravio.usercenter.databinding.ModuleQiangdanDialogVoiceRecordBinding
import com.blankj.utilcode.util.PermissionUtils
import kotlinx.coroutines.Job
import unnamed.countDownByFlow

/**
 * describe: 语音抢单弹窗
 */
class QiangDanVoiceRecordDialogFragment(override val mlayoutId: Int = R.layout.module_qiangdan_dialog_voice_record) :
    BaseBottomSheetDialogFragment<ModuleQiangdanDialogVoiceRecordBinding>() {

    /**
     * newInstance takes no arguments; orderId and onConfirm are public vars set on the returned
     * object, and orderId is read both by initView, into the log map, and by qiandDan.
     */
    companion object {
        fun newInstance() = QiangDanVoiceRecordDialogFragment()
    }

    /**
     * Both flags return false; the exits this class drives itself are the confirmed cancel in
     * showTipsDialog, a successful grab, and the end of the title countdown.
     */
    override val cancelAble: Boolean
        get() = false
    override val touchOutSideDismiss: Boolean
        get() = false

    /**
     * Holds the one active CountDownTimer. startCountDownTime cancels and replaces it, and
     * stopCountDownTime cancels and clears it, so null means no countdown is running.
     */
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Job of the title countdown from initView; it is cancelled before a new one is made, when it
     * completes, and in onDestroy.
     */
    private var mJobTime: Job? = null

    /**
     * Called with 1 after a successful grab and with 2 when the grab fails with code 53005 or
     * 53010; other failures do not call it.
     */
    var onConfirm: ((Int) -> Unit)? = null

    /**
     * Wall-clock start of the latest recording, used by postVoice when the player's duration is
     * under the minimum.
     */
    private var startTime: Long = 0
    /**
     * Starts at 11 and is passed to startRecord. While recording, each tick overwrites it with
     * whole elapsed seconds times 1000, e.g. 7000 after seven seconds, and playback uses it as the
     * countdown length; reset leaves it unchanged.
     */
    private var recordDuration: Long = 11

    // 当前录音状态 点击开始录音，点击结束，播放录音，点击修改
    private var status: VoiceRecordStatus =
        VoiceRecordStatus.START
    /**
     * Set to the URL of the last successful upload.
     */
    private var voiceUrl: String? = ""

    /**
     * Resolved from Koin on first access; LazyThreadSafetyMode.NONE relies on first use from one
     * thread, here the main-thread post made in postVoice.
     */
    private val findBuddyModel: FindBuddyModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }

    /**
     * Sent as orderId in the grab request and logged; an empty value makes qiandDan stop before
     * any request.
     */
    var orderId = ""
    /**
     * Shared log fields: orderId is written in initView, the qiandDan key in qiandDan, and type,
     * voiceUrl and error fields on failure, then the whole map goes to AliLogService2. Entries
     * persist, so a later failure overwrites the same keys.
     */
    private val hashMap = HashMap<String, String>()

    /**
     * Runs at construction, before any view exists, setting the navigation bar color through the
     * base class.
     */
    init {
        setDialogNavBarColor(getColorResource(R.color.white_skin_1E1C36))
    }

    /**
     * 点击录制按钮
     */
    private fun clickRecordAction() {
        // Any exception in a branch is printed and swallowed; status may already have moved, since
        // the START branch sets RECORDING before recording begins.
        try {
            when (status) {
                VoiceRecordStatus.START -> { // 开始录音.
                    // Status and views switch to RECORDING before the permission check.
                    status = VoiceRecordStatus.RECORDING
                    setViewStatus()
                    // Without the audio permission, startRecord asks for it and records once
                    // granted; with it, recording starts here directly with the argument 60,
                    // followed by the same startTime and countdown setup.
                    if (!PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                        startRecord()
                    } else {
                        AudioPlayer.getInstance()
                            .startRecord(60) {}
                        startTime = System.currentTimeMillis()
                        startCountDownTime()
                    }
                }
                VoiceRecordStatus.RECORDING -> { // 结束录音
                    stopRecord()
                    // Takes shorter than minRecordTimeMillis (5000) return to START with a toast:
                    // a duration of 3200 goes back to START, while 5000 becomes RECORD_FINISH.
                    if (AudioPlayer.getInstance().getDuration() < minRecordTimeMillis) {
                        status = VoiceRecordStatus.START
                        ToastUtils.show(AppResourcesUtil.getString(R.string.voice_short_prompt5))
                    } else {
                        status = VoiceRecordStatus.RECORD_FINISH
                    }
                    setViewStatus()
                }
                VoiceRecordStatus.PLAY_FINISH, VoiceRecordStatus.RECORD_FINISH -> { // 开始播放
                    // Plays the file at the player's current path; status becomes PLAYING only in
                    // onStart, so the view changes once playback actually starts.
                    val mCurrentAudioPath: String? = AudioPlayer.getInstance().getPath()
                    AudioPlayer.getInstance().startPlay(mCurrentAudioPath,
                        object : AudioPlayer.OnAudioPlayListener {

                            override fun onStart() {
                                status = VoiceRecordStatus.PLAYING
                                setViewStatus()
                                // Counts down from recordDuration with isPlaying true, so
                                // tvTimeText shows seconds remaining rather than elapsed.
                                startCountDownTime(recordDuration, true)
                            }

                            // isCompletion is not checked; any completion call leads to
                            // PLAY_FINISH and stops the timer.
                            override fun onCompletion(isCompletion: Boolean?) {
                                status = VoiceRecordStatus.PLAY_FINISH
                                setViewStatus()
                                stopCountDownTime()
                            }
                        })
                }
                // Tapping during playback stops it and returns to PLAY_FINISH, from which another
                // tap plays again.
                VoiceRecordStatus.PLAYING -> {
                    status = VoiceRecordStatus.PLAY_FINISH
                    AudioPlayer.getInstance().stopPlay()
                    setViewStatus()
                    stopCountDownTime()
                }
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送语音
     */
    private fun postVoice() {
        var recordTime = AudioPlayer.getInstance().getDuration()
        val time = System.currentTimeMillis() - startTime

        // Example: a duration of 0 with 12500 ms since startTime gives recordTime 12500, which the
        // cap below turns into 10000; with only 3000 ms of wall time the too-short toast shows and
        // nothing is uploaded.
        if (minRecordTimeMillis > 0 && recordTime < minRecordTimeMillis) {
            if (time < minRecordTimeMillis) {
                ToastUtils.show(AppResourcesUtil.getString(R.string.record_voice_too_short))
                return
            } else {
                recordTime = time.toInt()
                // Wall-clock values of 11000 or more are capped at 10000; values from 5000 to
                // 10999 pass through unchanged.
                if (recordTime >= 11 * 1000) {
                    recordTime = 10 * 1000
                }
            }
        }
        // The loading dialog shown here is closed by the upload failure callback or by either
        // outcome of qiandDan.
        showLoadingDialog()
        val mCurrentAudioPath: String = AudioPlayer.getInstance().getPath()

        // The current millisecond time is the first argument and the player's current path the
        // file; the next two lambdas are the success and failure callbacks.
        AliOSSUpload.updaload(
            System.currentTimeMillis().toString(),
            mCurrentAudioPath,
            {
                // The upload callbacks are posted through a view of the dialog. Here
                // `it` is the uploaded URL. If binding is already null, neither branch runs.
                binding?.tvPostText?.post {
                    voiceUrl = it
                    qiandDan(it, recordTime)
                }
            },
            {
                binding?.tvPostText?.post {
                    dismissLoadingDialog()
                    ToastUtils.show(AppResourcesUtil.getString(R.string.upload_fail))
                }
            })
    }

    /**
     * 抢单
     */
    private fun qiandDan(url: String, recordTime: Int) {
        // With no orderId nothing is sent, and the loading dialog shown by postVoice is closed.
        if (TextUtils.isEmpty(orderId)) {
            dismissLoadingDialog()
            ToastUtils.show(AppResourcesUtil.getString(R.string.orderId_error))
            return
        }
        // Records which order was grabbed under the qiandDan key for the failure log.
        hashMap["qiandDan"] = orderId
        val fieldsMap = HashMap<String, Any>()
        fieldsMap["orderId"] = orderId
        fieldsMap["voice"] = url
        // Sends whole seconds: recordTime 7400 becomes 7, and zero or negative becomes 0.
        fieldsMap["voiceDuration"] = if (recordTime > 0) recordTime / 1000 else 0
        // The first lambda runs on success; the second runs on failure with an object carrying
        // code and errorMessage.
        findBuddyModel.qiangDan(fieldsMap, {
            ToastUtils.show(AppResourcesUtil.getString(R.string.send_successful))
            onConfirm?.invoke(1)
            // Success closes this dialog with state loss allowed, then the loading dialog.
            dismissAllowingStateLoss()
            dismissLoadingDialog()
        }, {
            dismissLoadingDialog()
            hashMap["type"] = "voice"
            hashMap["voiceUrl"] = url
            hashMap["errorcode"] = "${it.code}"
            hashMap["errorMessage"] = "${it.errorMessage}"
            // Logs the whole map under LogCodes.QIANGDAN before showing the server message.
            AliLogService2.addCustomDataLog(LogCodes.QIANGDAN, hashMap)
            ToastUtils.show(it.errorMessage)
            // Only these two codes report the failure through onConfirm(2); the dialog stays open
            // either way.
            if (it.code == 53005 ||
                it.code == 53010
            ) {
                onConfirm?.invoke(2)
            }
        })
    }

    private fun setListener() {
        // Icon and text views share a handler in pairs, so each pair behaves the same;
        // clickWithTrigger wraps every listener.
        binding?.apply {
            // 录音中 -> 重录
            imgResetView.clickWithTrigger {
                reset()
            }

            // 录音中 -> 重录
            tvResetText.clickWithTrigger {
                reset()
            }

            // 已录制， 播放中-> 抢单
            imgPostView.clickWithTrigger {
                postVoice()
            }

            tvPostText.clickWithTrigger {
                postVoice()
            }

            // 取消
            tvCancelText.clickWithTrigger {
                showTipsDialog()
            }

            // This is the listener the countdown triggers through performClick.
            imgRecordStatusView.clickWithTrigger {
                clickRecordAction()
            }
        }
    }

    /**
     * reset stops the recorder, playback and timer, then changes status and views.
     */
    private fun reset() {
        // Cancelling the timer stops further ticks from clicking the record button once status is
        // back at START.
        stopCountDownTime()
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
        status = VoiceRecordStatus.START
        setViewStatus()
    }

    private fun setViewStatus() {
        // Maps each status to the visibility of tvTimeText, group1 and group2, the label and the
        // button icon; group1 shows only in the two finished states, group2 only in RECORDING and
        // PLAYING.
        when (status) {
            VoiceRecordStatus.START -> { // 开始录音
                binding?.run {
                    tvTimeText.visibility = View.INVISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.INVISIBLE
                    tvRecordStatusText.text = "点击录制"
                    imgRecordStatusView.setImageDrawable(getDrawableResource(R.mipmap.module_uercenter_icon_record_start))
                }
            }
            VoiceRecordStatus.RECORDING -> { // 录音中
                binding?.run {
                    tvTimeText.visibility = View.VISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.VISIBLE
                    tvRecordStatusText.text = "点击完成"
                    imgRecordStatusView.setImageDrawable(getDrawableResource(R.mipmap.module_usercenter_icon_record_suspend))
                }
            }
            VoiceRecordStatus.PLAY_FINISH, VoiceRecordStatus.RECORD_FINISH -> { //录制完成 ， 播放结束

                binding?.run {
                    tvTimeText.visibility = View.INVISIBLE
                    group1.visibility = View.VISIBLE
                    group2.visibility = View.INVISIBLE
                    tvRecordStatusText.text = "点击试听"
                    imgRecordStatusView.setImageDrawable(getDrawableResource(R.mipmap.module_usercenter_icon_record_play))
                }
            }
            VoiceRecordStatus.PLAYING -> { // 播放中

                binding?.run {
                    tvTimeText.visibility = View.VISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.VISIBLE
                    tvRecordStatusText.text = "点击完成"
                    imgRecordStatusView.setImageDrawable(getDrawableResource(R.mipmap.module_usercenter_icon_record_suspend))
                }
            }
            else -> {}
        }
    }

    private fun showTipsDialog() {
        // The left button only closes the tip; confirming stops the timer and recorder, closes
        // both dialogs, calls retPath and stops playback.
        val dialog = CommDialog.newInstance()
        dialog.setListener("提示",
            "是否取消当前抢单", {
                dialog.dismissAllowingStateLoss()
            }, {
                stopCountDownTime()
                AudioPlayer.getInstance().stopRecord()
                dialog.dismissAllowingStateLoss()
                dismissAllowingStateLoss()
                AudioPlayer.getInstance().retPath()
                AudioPlayer.getInstance().stopPlay()
            }, false, "再想想", "确认取消")
        // Shown through childFragmentManager, so it belongs to this dialog fragment.
        dialog.showDialog(childFragmentManager, "tips")
    }


    /**
     * 开始倒计时.
     */
    private fun startCountDownTime(
        timeMillis: Long = 11000L,
        isPlaying: Boolean = false
    ) {
        // Cancel any earlier timer first, so only one timer drives tvTimeText and the auto-click.
        mCountDownTimer?.cancel()
        // Ticks every 1000 ms over timeMillis: the default 11000 when recording, recordDuration
        // when playing.
        mCountDownTimer = object : CountDownTimer(timeMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                var leftTime: Long = 0
                if (!isPlaying) {
                    // Recording shows elapsed whole seconds: with timeMillis 11000 and 3998 left,
                    // (11000 - 3998) / 1000 = 7.
                    leftTime = (timeMillis - millisUntilFinished) / 1000
                    recordDuration = leftTime * 1000
                } else {
                    // Playback shows remaining whole seconds, rounded down.
                    leftTime = millisUntilFinished / 1000
                }
                binding?.tvTimeText?.text = String.format("%ss", leftTime)

                // Reaching 10 clicks the record button, which runs clickRecordAction for the
                // current status; while recording this ends the take at about ten seconds elapsed.
                if (leftTime >= 10) {
                    binding?.imgRecordStatusView?.performClick()
                }
            }

            // onFinish only stops the progress animation; it does not change status.
            override fun onFinish() {
                stopProgressAnim()
            }
        }
        // The animation gets the same length as the timer and starts just before it.
        startProgressAnim(timeMillis)
        mCountDownTimer?.start()
    }

    var maxRecordTimeMillis = 11000L

    private fun startProgressAnim(timeMillis: Long) {
        // The progress animation spans the countdown: maxRecordTimeMillis while recording, the
        // recording length during playback.
        binding?.circleProgressBar?.startProgressAnim(timeMillis)
    }


    /**
     * 开始语音录制。
     *
     */
    private fun startRecord() {
        // Same start sequence as the granted callback: start the recorder with recordDuration,
        // note startTime, start the elapsed countdown.
        if (PermissionUtil.hasAudioPermission()) {
            AudioPlayer.getInstance().startRecord(recordDuration) {}
            startTime = System.currentTimeMillis()
            startCountDownTime()
        } else {
            PermissionManager.getInstance()
                .requestAudioPermission(activity, object : PermissionResultCallback {
                    // On denial a dialog asking for the permission is shown with the label passed
                    // here; no recording starts.
                    override fun onDenied() {
                        PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(
                            activity,
                            "麦克风以"
                        )
                    }

                    override fun onGranted() {
                        AudioPlayer.getInstance()
                            .startRecord(recordDuration) {}
                        startTime = System.currentTimeMillis()
                        startCountDownTime()
                    }
                })
        }
    }

    /**
     * 结束倒计时.
     */
    private fun stopCountDownTime() {
        // Also reached from stopRecord, reset, the cancel dialog and onDestroy; clearing the field
        // lets startCountDownTime build a fresh timer.
        stopProgressAnim()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    private fun stopProgressAnim() {
        binding?.circleProgressBar?.stopProgressAnim()
    }

    /**
     * 停止录制
     */
    private fun stopRecord() {
        // The recorder stops before the timer, and the RECORDING branch then reads the player's
        // duration.
        AudioPlayer.getInstance().stopRecord()
        stopCountDownTime()
    }

    /**
     * Minimum length in milliseconds, checked when a take ends and in postVoice; a value of 0 or
     * less turns off the postVoice check.
     */
    private var minRecordTimeMillis = 5000
    /**
     * Passed to countDownByFlow as its count; each tick hands `second` to the title text.
     */
    private val CountDownTimeMillis = 120

    override fun initView() {
        // Sets the progress bar observer, draws the START views and attaches listeners before the
        // title countdown starts.
        binding?.circleProgressBar?.setLifecycleObserver()
        setViewStatus()
        setListener()
        // Cancelling first keeps a single title countdown if initView runs again.
        mJobTime?.cancel()
        hashMap["orderId"] = orderId
        // Runs in the lifecycle coroutine scope, so it also ends with the lifecycle; on completion
        // the dialog dismisses itself.
        mJobTime = countDownByFlow(
            CountDownTimeMillis,
            lifecycle.coroutineScope,
            { second ->
                binding?.tvTitleText?.text = String.format("语音抢单(%ss）", second)
            }, {
                mJobTime?.cancel()
                dismissAllowingStateLoss()
            })
    }

    override fun onDestroy() {
        // Stops the title job and the record countdown when the fragment is destroyed; audio
        // cleanup happens in onDestroyView.
        super.onDestroy()
        mJobTime?.cancel()
        stopCountDownTime()
    }

    /**
     * Recording and playback are stopped and the player path handled when the view goes, even if
     * the dialog is closed some other way.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Same three player calls as the confirmed cancel, with retPath first here.
        AudioPlayer.getInstance().retPath()
        AudioPlayer.getInstance().stopRecord()
        AudioPlayer.getInstance().stopPlay()
    }
}
