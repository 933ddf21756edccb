/*
 * Defines two integer event codes, one for a permission-request return and one for a cancel.
 */
package cn.calravio.common.extension

const val EVENT_REQUEST_PERMISSION_RETURN = 1001;

const val EVENT_REQUEST_PERMISSION_CANCEL = 1002;
