package cn.calravio.usercenter.data

/**
 * 功能：录音状态
 */
public enum class VoiceRecordStatus constructor() {
    /**
     * Declaration order fixes ordinal values; reordering changes any ordinal-based comparisons.
     */
    START,//开始录制
    RECORDING,//正在录制
    RECORD_FINISH,//录制完成
    PLAYING,//正在播放
    PLAY_FINISH,//播放完成
}
