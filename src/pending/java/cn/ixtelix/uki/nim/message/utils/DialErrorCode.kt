/*
 * Integer codes for dial-call failures and notices, numbered consecutively from 1001 to 1006.
 */
package cn.ixtelix.uki.nim.message.utils

const val DIAL_START_CALL_MESSAGE_ERROR = 1001

const val DIAL_START_CALL_ID_ERROR = 1002

const val DIAL_ANSWER_CALL_NO_LOG_ERROR = 1003

const val DIAL_FINISH_CALL_NOT_AGAIN_ERROR = 1004

const val DIAL_NOTIFY_CALL_NEWEST = 1005

const val DIAL_NOTIFY_CALL_IS_EMPTY_ERROR = 1006
