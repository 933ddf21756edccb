package cn.calravio.common.heartbeat

/**
 * 心跳恢复事件
 *
 * 当心跳从失败状态恢复成功时发布。
 */
class HeartbeatRecoveredEvent(val personalRoom: String?)
