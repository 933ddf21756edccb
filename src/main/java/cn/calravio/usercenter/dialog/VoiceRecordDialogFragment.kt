/*
 * Runs a bottom-sheet flow that records a voice clip, checks it, lets the user replay it, uploads
 * it and hands the resulting URL and duration to the caller. A single `status` field moves from
 * START to RECORDING, then either to RECORD_FINISH or back to START, and between
 * RECORD_FINISH/PLAY_FINISH and PLAYING; `setViewStatus` draws the UI for it and
 * `clickRecordAction` chooses the next step from it. Stopping a recording schedules
 * `checkRecordAfterStop` 300 ms later, which validates the file and sets the length used for
 * playback and upload. Recording, playback and the current file path all live in the shared
 * `AudioPlayer` singleton, so each step reads the path back from it.
 */
package cn.calravio.usercenter.dialog

import android.media.MediaMetadataRetriever
import android.view.View
import cn.calravio.common.base.BaseBottomSheetDialogFragment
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
import cn.calravio.common.utils.FixedCountDownTimer
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.VoiceRecordStatus
import cn.calravio.usercenter.databinding.ModuleUsercenterDialogVoiceRecordBinding
import java.io.File
import kotlin.math.max

/**
 * 录音Dialog
 */
class VoiceRecordDialogFragment(override val mlayoutId: Int = R.layout.module_usercenter_dialog_voice_record): BaseBottomSheetDialogFragment<ModuleUsercenterDialogVoiceRecordBinding>() {
    companion object{
        fun newInstance(): VoiceRecordDialogFragment {
            return VoiceRecordDialogFragment()
        }
    }

    /**
     * Runs at construction, before any view exists, so only the navigation-bar colour is set here;
     * views are configured in `initView`.
     */
    init {
        setDialogNavBarColor(getColorResource(R.color.white_skin_1E1C36))
    }

    /**
     * Receives the uploaded URL and a duration in milliseconds, capped at `maxRecordTimeMillis`;
     * invoked from `confirm` or from a successful upload in `postVoice`.
     */
    var onConfirm: ((voiceUrl: String, recordDuration: Int) -> Unit)? = null
    /**
     * The single state both the button dispatcher and the view renderer switch on; player
     * callbacks compare against it to ignore events that arrive after the state has moved on.
     */
    private var status: VoiceRecordStatus = VoiceRecordStatus.START
    private var mCountDownTimer: FixedCountDownTimer? = null
    /**
     * Elapsed recording time in whole seconds expressed as milliseconds, updated only by recording
     * ticks, so 6.7 s of recording leaves 6000 here.
     */
    private var recordDuration: Long = 0
    private var voiceUrl: String = ""
    /**
     * Path of the current take; blank means none, in which case callers fall back to
     * `AudioPlayer.getPath()`.
     */
    private var recordFilePath: String = ""
    /**
     * Validated clip length in milliseconds, set by `finishRecord` and then replaced in
     * `checkRecordAfterStop`; it also sets the playback countdown and progress animation length.
     */
    private var finalRecordDuration: Int = 0
    /**
     * Blocks a second upload while one is in flight; cleared by both upload callbacks, by reset
     * and by cancel.
     */
    private var isUploading = false
    /**
     * Holds the delayed post-stop check so it can be removed if the user stops again or the view
     * goes away.
     */
    private var checkRecordAfterStopRunnable: Runnable? = null
    private var startTime: Long = 0
    var minRecordTimeMillis: Int = 6000
    var maxRecordTimeMillis: Long = 20000
    /**
     * Slack added to a measured duration before comparing with the minimum, so with 6000 ms a 5750
     * ms clip passes (6050) and 5600 ms fails (5900).
     */
    private val minRecordToleranceMillis: Int = 300

    /**
     * The apply button: with no URL yet it delegates to `postVoice`, whose success path confirms
     * and dismisses on its own; otherwise it re-checks the length and confirms with the existing
     * URL.
     */
    private fun confirm(){
        if(voiceUrl.isBlank()){
            postVoice()
        }else{
            var recordPath = recordFilePath
            if(recordPath.isBlank()){
                recordPath = AudioPlayer.getInstance().getPath() ?: ""
            }
            val duration = getRecordDurationForUpload(recordPath)
            if(duration + minRecordToleranceMillis < minRecordTimeMillis){
                ToastUtils.show(getString(R.string.record_voice_too_short))
                AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                    "status" to "confirm",
                    "type" to "说话时间太短",
                    "duration" to duration.toString()
                ))
                return
            }
            // Duration is capped so a file whose metadata reports 20400 ms with the 20000 ms
            // maximum is reported as 20000.
            onConfirm?.invoke(voiceUrl, duration.coerceAtMost(maxRecordTimeMillis.toInt()))
            stopCountDownTime()
            dismissAllowingStateLoss()
        }
    }

    /**
     * Stops only the activity that `status` says is running, then dismisses without waiting for
     * any pending upload.
     */
    private fun cancelAndDismiss(){
        stopCountDownTime()
        when (status) {
            VoiceRecordStatus.RECORDING -> {
                AudioPlayer.getInstance().stopRecord()
            }
            VoiceRecordStatus.PLAYING -> {
                AudioPlayer.getInstance().stopPlay()
            }
            else -> {}
        }
        isUploading = false
        dismissAllowingStateLoss()
    }

    /**
     * One button serves every state: start recording, stop recording, play, or stop playing.
     */
    private fun clickRecordAction(){
        when (status) {
            VoiceRecordStatus.START -> {
                requestPermissionAndStartRecord()
            }
            VoiceRecordStatus.RECORDING -> {
                finishRecord()
            }
            VoiceRecordStatus.RECORD_FINISH,
            VoiceRecordStatus.PLAY_FINISH -> {
                startPlayRecord()
            }
            VoiceRecordStatus.PLAYING -> {
                stopPlayRecord()
            }
            else -> {}
        }
    }

    /**
     * Stops whatever is active and clears every per-take field, including the URL, so the next
     * confirm must upload again; the recorded file itself is left on disk.
     */
    private fun reset(){
        when (status) {
            VoiceRecordStatus.RECORDING -> {
                AudioPlayer.getInstance().stopRecord()
            }
            VoiceRecordStatus.PLAYING -> {
                AudioPlayer.getInstance().stopPlay()
            }
            else -> {}
        }
        stopCountDownTime()
        isUploading = false
        recordDuration = 0
        finalRecordDuration = 0
        voiceUrl = ""
        recordFilePath = ""
        startTime = 0
        status = VoiceRecordStatus.START
        setViewStatus()
    }

    /**
     * Validates the take in order (path present, file exists, at least 1024 bytes, long enough)
     * before uploading; each failure shows a toast and returns with nothing uploaded.
     */
    private fun postVoice(){
        if (isUploading) {
            return
        }

        var path = recordFilePath
        if (path.isBlank()) {
            path = AudioPlayer.getInstance().getPath() ?: ""
        }
        if (path.isBlank()) {
            ToastUtils.show(getString(R.string.record_voice_too_short))
            return
        }

        val file = File(path)
        if (!file.exists()) {
            ToastUtils.show("录音文件不存在，请重新录制")
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "postVoice",
                "type" to "录音文件不存在",
                "path" to path
            ))
            return
        }

        val fileSize = file.length()
        if (fileSize < 1024) {
            ToastUtils.show("录音文件异常，请重新录制")
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "postVoice",
                "type" to "录音文件异常",
                "fileSize" to fileSize.toString()
            ))
            return
        }

        // `fileDuration` is read separately only for the debug log; the decision uses
        // `getRecordDurationForUpload`, which prefers the same metadata value.
        val fileDuration = getAudioFileDurationMillis(path)
        val duration = getRecordDurationForUpload(path)
        val debugInfo = "postVoice beforeCheck: finalRecordDuration=$finalRecordDuration, recordDuration=$recordDuration, audioPlayerDuration=${AudioPlayer.getInstance().getDuration()}, fileDuration=$fileDuration, durationForCheck=$duration, minRecordTimeMillis=$minRecordTimeMillis, fileSize=$fileSize, path=$path"

        // This check uses the same tolerance as the post-recording check, so 5800 ms passes with a 6000 ms minimum.
        if (duration + minRecordToleranceMillis < minRecordTimeMillis) {
            ToastUtils.show(getString(R.string.record_voice_too_short))
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "postVoice",
                "type" to "说话时间太短",
                "log" to debugInfo
            ))
            return
        }

        // Computed before the upload starts so the success callback reports the length checked
        // here, not a value changed later.
        val uploadDuration = duration.coerceAtMost(maxRecordTimeMillis.toInt())
        AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
            "status" to "postVoice",
            "type" to "updaload开始上传",
            "log" to debugInfo
        ))

        isUploading = true
        showLoadingDialog()
        // The current time in milliseconds serves as the upload key, so two uploads in the same
        // millisecond would share a key.
        val key = System.currentTimeMillis().toString()

        // Both callbacks are posted through `tvPost` so their UI and state changes run on that
        // view's thread; if the binding is already gone they are not run.
        AliOSSUpload.updaload(key, path, { url ->
            binding?.tvPost?.post {
                isUploading = false
                dismissLoadingDialog()
                ToastUtils.show(getString(R.string.upload_successful))
                voiceUrl = url
                AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                    "status" to "postVoice",
                    "type" to "updaload上传成功",
                    "voiceUrl" to voiceUrl
                ))
                onConfirm?.invoke(voiceUrl, uploadDuration)
                dismissAllowingStateLoss()
            }
        }, {
            binding?.tvPost?.post {
                isUploading = false
                dismissLoadingDialog()
                ToastUtils.show(getString(R.string.upload_fail))
                AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                    "status" to "postVoice",
                    "type" to "updaload上传失败"
                ))
            }
        })
    }

    /**
     * Returns the dialog to START after a failed or refused start; the path is captured first
     * because `discardRecordFile` clears `recordFilePath`, and the log needs the old value.
     */
    private fun rejectRecordStart(type: String, message: String, error: Throwable? = null, clearFailedFile: Boolean = false){
        val failedRecordFilePath = recordFilePath
        stopCountDownTime()
        if (clearFailedFile) {
            discardRecordFile(failedRecordFilePath)
        }
        recordDuration = 0
        finalRecordDuration = 0
        startTime = 0
        status = VoiceRecordStatus.START
        setViewStatus()
        ToastUtils.showCenter(message)
        AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
            "status" to "startRecord",
            "type" to type,
            "log" to "hasPermission=${PermissionUtil.hasAudioPermission()}, canUseMicrophone=${PermissionUtil.canUseMicrophone()}, isSelfOnMic=${LiveRoomHolder.isSelfOnMic()}, path=$failedRecordFilePath, error=${error?.message.orEmpty()}"
        ))
    }

    /**
     * Checks run in order: being on a mic seat blocks recording; a usable microphone starts at
     * once; permission granted but microphone unusable shows a hint instead of asking again;
     * otherwise permission is requested.
     */
    private fun requestPermissionAndStartRecord(){
        if(LiveRoomHolder.isSelfOnMic()){
            rejectRecordStart("用户仍在麦位", "您当前正在麦位上，需要下麦后才可以录音")
            return
        }

        if(PermissionUtil.canUseMicrophone()){
            startRecord()
        }else{
            if (PermissionUtil.hasAudioPermission()) {
                rejectRecordStart("系统麦克风不可用", "请开启系统麦克风权限后重试")
                return
            }

            PermissionManager.getInstance().requestAudioPermission(activity, object : PermissionResultCallback {
                override fun onGranted() {
                    // The permission result may arrive after the dialog was removed, when touching
                    // its views or state would be pointless.
                    if (!isAdded) {
                        return
                    }
                    if (PermissionUtil.canUseMicrophone()) {
                        startRecord()
                    } else {
                        rejectRecordStart("授权后麦克风仍不可用", "请开启系统麦克风权限后重试")
                    }
                }

                override fun onDenied() {
                    PermissionManager.getInstance().showNecessaryAuthorizePermissionDialog(activity, "麦克风权限")
                }
            })
        }
    }

    /**
     * Repeats the seat and microphone checks because it is also reached from the asynchronous
     * permission callback, when either may have changed.
     */
    private fun startRecord(){
        if(LiveRoomHolder.isSelfOnMic()){
            rejectRecordStart("启动前用户回到麦位", "您当前正在麦位上，需要下麦后才可以录音")
            return
        }

        if (!PermissionUtil.canUseMicrophone()) {
            rejectRecordStart("启动前麦克风不可用", "请开启系统麦克风权限后重试")
            return
        }

        // Clears the previous take's fields before starting so a failed start cannot leave an old
        // file or URL to be posted.
        try {
            recordDuration = 0L
            finalRecordDuration = 0
            voiceUrl = ""
            recordFilePath = ""
            startTime = 0

            val started = AudioPlayer.getInstance().tryStartRecord(60L) {}
            // The path is read even when starting failed so the failure branch can delete the
            // partial file.
            recordFilePath = AudioPlayer.getInstance().getPath() ?: ""
            if(started){
                startTime = System.currentTimeMillis()
                status = VoiceRecordStatus.RECORDING
                setViewStatus()
                // Recording counts up toward `maxRecordTimeMillis`; when the timer finishes,
                // `onFinish` calls `finishRecord`.
                startCountDownTime(maxRecordTimeMillis, false)
            }else{
                rejectRecordStart("MediaRecorder启动失败", "录音启动失败，请检查麦克风后重试", clearFailedFile = true)
            }
        } catch (e: Exception) {
            rejectRecordStart("录音启动异常", "录音启动失败，请重试", e, true)
        }
    }

    /**
     * Does not change `status` itself; the move to PLAYING happens in `onStart`, so a play that
     * never starts leaves the view unchanged.
     */
    private fun startPlayRecord(){
        val path = recordFilePath
        if(path.isBlank()){
            ToastUtils.show(getString(R.string.play_error_tip))
            return
        }

        AudioPlayer.getInstance().startPlay(path, object : AudioPlayer.OnAudioPlayListener{
            override fun onCompletion(success: Boolean?) {
                // Ignores completions that arrive after playback was stopped or the dialog reset,
                // so they cannot overwrite START or PLAY_FINISH.
                if(status != VoiceRecordStatus.PLAYING){
                    return
                }
                status = VoiceRecordStatus.PLAY_FINISH
                setViewStatus()
                stopCountDownTime()
            }

            override fun onStart() {
                if(status != VoiceRecordStatus.RECORD_FINISH && status != VoiceRecordStatus.PLAY_FINISH){
                    return
                }
                status = VoiceRecordStatus.PLAYING
                setViewStatus()
                // Playback counts down from the validated length; with 7300 ms the first ticks
                // show 7s or 6s depending on the remaining time.
                startCountDownTime(finalRecordDuration.toLong(), true)
            }
        })
    }

    private fun stopPlayRecord(){
        // Status is set before `stopPlay` so any `onCompletion` arriving afterward sees
        // PLAY_FINISH and returns early.
        status = VoiceRecordStatus.PLAY_FINISH
        AudioPlayer.getInstance().stopPlay()
        setViewStatus()
        stopCountDownTime()
    }

    /**
     * Called both by the button and by the countdown's `onFinish` when the maximum is reached.
     */
    fun finishRecord(){
        stopRecord()
        val path = AudioPlayer.getInstance().getPath()
        recordFilePath = path ?: ""
        val endTime = System.currentTimeMillis()
        val realDuration = endTime - startTime
        // Takes the larger of tick time and wall-clock time, capped; recordDuration 5000 and
        // realDuration 5640 give 5640, while 21000 with a 20000 maximum gives 20000.
        finalRecordDuration = max(recordDuration.toInt(), realDuration.toInt()).coerceAtMost(maxRecordTimeMillis.toInt())
        // Removes any earlier pending check so only one validation runs per stop.
        cancelPendingRecordCheck()
        val runnable = Runnable {
            checkRecordAfterStopRunnable = null
            // The runnable clears its own reference first, then skips validation if the fragment
            // is no longer attached or has no view.
            if (isAdded && view != null) {
                checkRecordAfterStop(realDuration)
            }
        }
        // 延迟300ms后再校验录音文件
        val root = binding?.root
        // The runnable is stored only when it was actually posted, so `cancelPendingRecordCheck`
        // removes exactly what is queued.
        if(root != null){
            root.postDelayed(runnable, 300L)
            checkRecordAfterStopRunnable = runnable
        }
    }

    private fun cancelPendingRecordCheck(){
        // With nothing pending the elvis `return` leaves the method before touching the view.
        binding?.root?.removeCallbacks(checkRecordAfterStopRunnable ?: return)
        checkRecordAfterStopRunnable = null
    }

    /**
     * Rejects the take in three steps (missing or empty file, under 8 KB after at least 5000 ms,
     * no readable duration from either source), then applies the minimum-length rule; each
     * rejection discards the file and returns to START.
     */
    private fun checkRecordAfterStop(realDuration: Long){
        if (!isAdded || view == null || context == null) {
            return
        }

        var path = recordFilePath
        if (path.isBlank()) {
            path = AudioPlayer.getInstance().getPath() ?: ""
        }

        val file = File(path)
        val exists = file.exists()
        val fileSize = if (exists) file.length() else 0L
        val fileDuration = getAudioFileDurationMillis(path)
        // The player's duration is trusted only when the player still points at the same file;
        // otherwise 0 stands in.
        val audioPlayerDuration = if ((AudioPlayer.getInstance().getPath() ?: "") == path) {
            AudioPlayer.getInstance().getDuration()
        } else {
            0
        }
        val debugInfo = "checkRecordAfterStop: recordDuration=$recordDuration, realDuration=$realDuration, finalRecordDuration=$finalRecordDuration, audioPlayerDuration=$audioPlayerDuration, fileDuration=$fileDuration, path=$path, fileExists=$exists, fileSize=$fileSize"

        if (!exists || fileSize <= 0L) {
            discardRecordFile(path)
            finalRecordDuration = 0
            recordDuration = 0
            status = VoiceRecordStatus.START
            ToastUtils.show("录音文件异常，请重新录制")
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "checkRecordAfterStop",
                "type" to "录音文件不存在或为空",
                "log" to debugInfo
            ))
            setViewStatus()
            return
        }

        // A file of 8 KB or more passes this step; a short take below 5000 ms is not judged by
        // size here.
        if (realDuration >= 5000L && fileSize < 8 * 1024) {
            discardRecordFile(path)
            finalRecordDuration = 0
            recordDuration = 0
            status = VoiceRecordStatus.START
            ToastUtils.show("录音文件异常，请重新录制")
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "checkRecordAfterStop",
                "type" to "录音文件过小",
                "log" to debugInfo
            ))
            setViewStatus()
            return
        }

        if (fileDuration <= 0 && audioPlayerDuration <= 0) {
            discardRecordFile(path)
            finalRecordDuration = 0
            recordDuration = 0
            status = VoiceRecordStatus.START
            ToastUtils.show("录音文件异常，请重新录制")
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "checkRecordAfterStop",
                "type" to "录音文件无法解析",
                "log" to debugInfo
            ))
            setViewStatus()
            return
        }

        // 播放器时长小于1000时按秒换算成毫秒
        val checkDuration = when {
            // For example, no metadata and a player duration of 5 gives 5000; a player duration of
            // 5400 is used as is.
            fileDuration > 0 -> fileDuration
            audioPlayerDuration in 1..999 -> audioPlayerDuration * 1000
            audioPlayerDuration > 0 -> audioPlayerDuration
            else -> finalRecordDuration
        }

        // Unlike the earlier rejections this one keeps the file on disk and does not clear
        // `recordFilePath`.
        if (checkDuration + minRecordToleranceMillis < minRecordTimeMillis) {
            finalRecordDuration = 0
            recordDuration = 0
            status = VoiceRecordStatus.START
            ToastUtils.show(AppResourcesUtil.getString(R.string.voice_short_prompt) ?: return)
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "checkRecordAfterStop",
                "type" to "说话时间太短",
                "log" to debugInfo
            ))
        } else {
            // The measured length replaces the stop-time estimate, so playback timing and upload
            // use the file's own duration.
            finalRecordDuration = checkDuration.coerceAtMost(maxRecordTimeMillis.toInt())
            status = VoiceRecordStatus.RECORD_FINISH
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "checkRecordAfterStop",
                "type" to "完成录制",
                "log" to debugInfo
            ))
        }
        setViewStatus()
    }

    /**
     * Delete errors are swallowed; the player's path is reset only when it names the same file,
     * and `recordFilePath` is cleared in every case.
     */
    private fun discardRecordFile(path: String){
        if (path.isNotBlank()) {
            try {
                File(path).delete()
            } catch (_: Throwable) {
            }
        }
        if (AudioPlayer.getInstance().getPath() == path) {
            AudioPlayer.getInstance().retPath()
        }
        recordFilePath = ""
    }

    /**
     * Returns 0 for a blank, missing or empty path, a missing or non-numeric duration, or any
     * extraction error; the retriever is always released in `finally`, with release errors
     * ignored.
     */
    private fun getAudioFileDurationMillis(path: String): Int{
        if(path.isBlank()){
            return 0
        }
        val file = File(path)
        if(!file.exists() || file.length() <= 0){
            return 0
        }
        var retriever: MediaMetadataRetriever? = null
        return try {
            retriever = MediaMetadataRetriever().apply {
                setDataSource(path)
            }
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toIntOrNull() ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            AliLogService2.addCustomDataLog(LogCodes.VoiceRecord, hashMapOf(
                "status" to "getAudioFileDurationMillis",
                "type" to "说话时间太短",
                "log" to "getAudioFileDurationMillis error: path=$path  e:$e"
            ))
            0
        } finally {
            retriever?.run {
                try {
                    release()
                } catch (_: Throwable) {
                }
            }
        }
    }

    /**
     * Priority is file metadata, then the validated `finalRecordDuration`, then the player's value
     * with 1..999 treated as seconds, so 0 means nothing usable was found.
     */
    private fun getRecordDurationForUpload(path: String): Int{
        val fileDuration = getAudioFileDurationMillis(path)
        if(fileDuration > 0){
            return fileDuration
        }
        if(finalRecordDuration > 0){
            return finalRecordDuration
        }
        val playerDuration = AudioPlayer.getInstance().getDuration()
        return when{
            playerDuration in 1..999 -> playerDuration * 1000
            playerDuration > 0 -> playerDuration
            else -> 0
        }
    }

    /**
     * Stops the recorder before the timer so no further ticks update `recordDuration` after the
     * stop.
     */
    private fun stopRecord(){
        AudioPlayer.getInstance().stopRecord()
        stopCountDownTime()
    }

    /**
     * Any previous timer is cancelled first so only one drives the label; recording shows elapsed
     * seconds and playback shows remaining seconds, each tick every 1000 ms.
     */
    private fun startCountDownTime(timeMillis: Long = maxRecordTimeMillis, isPlaying: Boolean = false){
        mCountDownTimer?.cancel()
        mCountDownTimer = FixedCountDownTimer(timeMillis,1000L).apply {
            setListener(object : FixedCountDownTimer.Listener {
                override fun onTick(fixedMillisUntilFinished: Long) {
                    var seconds: Long = 0
                    if(!isPlaying){
                        // With 20000 ms total and 13500 ms left, elapsed is 6500 and integer
                        // division gives 6, so the label shows 6s and `recordDuration` becomes
                        // 6000.
                        seconds = (timeMillis - fixedMillisUntilFinished)/1000
                        recordDuration = seconds * 1000
                    }else{
                        seconds = fixedMillisUntilFinished/1000
                    }
                    binding?.tvTime?.text = String.format("%ss", seconds)
                }

                // Playback also reaches here when its countdown expires, but only a RECORDING
                // state triggers `finishRecord`.
                override fun onFinish() {
                    if(status == VoiceRecordStatus.RECORDING){
                        finishRecord()
                    }

                    stopProgressAnim()
                }
            })
        }
        // The animation length is read from `status`, so callers must set PLAYING or RECORDING
        // before starting the countdown, as `startRecord` and `onStart` do.
        startProgressAnim()
        mCountDownTimer?.start()
    }

    private fun stopCountDownTime(){
        stopProgressAnim()
        mCountDownTimer?.cancel()
        mCountDownTimer = null
    }

    /**
     * Maps each state to the time label, the two view groups, the prompt text and the button icon;
     * RECORDING and PLAYING share the same stop icon and prompt.
     */
    private fun setViewStatus() {
        when(status){
            VoiceRecordStatus.START -> {
                binding?.apply {
                    tvTime.visibility = View.INVISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.INVISIBLE
                    tvRecordStatus.text = "点击录制"
                    imgRecordStatus.setImageDrawable(getDrawableResource(cn.calravio.usercenter.R.mipmap.module_uercenter_icon_record_start))
                }
            }
            VoiceRecordStatus.RECORDING -> {
                binding?.apply {
                    tvTime.visibility = View.VISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.VISIBLE
                    tvRecordStatus.text = "点击完成"
                    imgRecordStatus.setImageDrawable(getDrawableResource(cn.calravio.usercenter.R.mipmap.module_usercenter_icon_record_suspend))
                }
            }
            VoiceRecordStatus.RECORD_FINISH,
            VoiceRecordStatus.PLAY_FINISH -> {
                binding?.apply {
                    tvTime.visibility = View.INVISIBLE
                    group1.visibility = View.VISIBLE
                    group2.visibility = View.INVISIBLE
                    tvRecordStatus.text = "点击试听"
                    imgRecordStatus.setImageDrawable(getDrawableResource(cn.calravio.usercenter.R.mipmap.module_usercenter_icon_record_play))
                }
            }
            VoiceRecordStatus.PLAYING -> {
                binding?.apply {
                    tvTime.visibility = View.VISIBLE
                    group1.visibility = View.INVISIBLE
                    group2.visibility = View.VISIBLE
                    tvRecordStatus.text = "点击完成"
                    imgRecordStatus.setImageDrawable(getDrawableResource(cn.calravio.usercenter.R.mipmap.module_usercenter_icon_record_suspend))
                }
            }
            else -> {}
        }
    }

    /**
     * The icon and text of each action share one handler, so both targets behave the same.
     */
    private fun setListener(){
        binding?.apply {
            imgReset.setOnClickListener {
                reset()
            }
            tvReset.setOnClickListener {
                reset()
            }
            imgPost.setOnClickListener {
                postVoice()
            }
            tvPost.setOnClickListener {
                postVoice()
            }
            tvApply.setOnClickListener {
                confirm()
            }
            tvCancel.setOnClickListener {
                cancelAndDismiss()
            }
            imgRecordStatus.setOnClickListener {
                clickRecordAction()
            }
        }
    }


    /**
     * The observer is attached before the first draw, and listeners are bound after the START view
     * is drawn.
     */
    override fun initView() {
        binding?.circleProgressBar?.setLifecycleObserver()
        setViewStatus()
        setListener()
    }

    private fun startProgressAnim(){
        binding?.circleProgressBar?.startProgressAnim(if (status == VoiceRecordStatus.PLAYING) finalRecordDuration.toLong() else maxRecordTimeMillis)
    }

    fun stopProgressAnim(){
        binding?.circleProgressBar?.stopProgressAnim()
    }

    /**
     * Cancels the pending check and timer, then stops whichever audio activity `status` shows is
     * still running, so the shared player is not left recording or playing.
     */
    override fun onDestroy() {
        cancelPendingRecordCheck()
        stopCountDownTime()
        when (status) {
            VoiceRecordStatus.RECORDING -> {
                AudioPlayer.getInstance().stopRecord()
            }
            VoiceRecordStatus.PLAYING -> {
                AudioPlayer.getInstance().stopPlay()
            }
            else -> {}
        }
        super.onDestroy()
    }

    /**
     * The pending check is posted on the root view, so it is removed when that view is destroyed,
     * even if the fragment itself survives.
     */
    override fun onDestroyView() {
        cancelPendingRecordCheck()
        super.onDestroyView()
    }
}
