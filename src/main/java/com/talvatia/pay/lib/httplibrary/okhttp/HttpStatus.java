/*
 * Carries the outcome of one HTTP call. The no-argument constructor starts every status as a
 * failure, with result code "-1", HTTP code -1 and a generic failure message. HttpManager then
 * fills in the HTTP code, the data, success and the server's own code and message.
 */
package com.talvatia.pay.lib.httplibrary.okhttp;

import org.json.JSONObject;

/**
 * 返回http状态码
 */
public class HttpStatus<T> {

	public static final String DEFAULT_RESULT_CODE = "-1";

	/**
	 * 服务器返回码
	 */
	public String resultCode;

	/**
	 * http状态码
	 */
	public int httpCode;

	/**
	 * 是否成功
	 */
	public boolean success;

	/**
	 * 提示信息
	 */
	public String message;

	/**
	 * 返回数据
	 */
	public T data;

	public String decryptedData;

	/**
	 * 请求标识TAG
	 */
	public String tag;

	/**
	 * 返回数据
	 */
	public JSONObject json;

	/**
	 * 初始化回复状态
	 */
	public HttpStatus() {
		resultCode = DEFAULT_RESULT_CODE;
		httpCode = -1;
		success = false;
		message = "请求失败";
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}

	public boolean cancelled;

	/**
	 * Unlike the no-argument constructor, this one leaves message null.
	 */
	public HttpStatus(String resultCode) {
		success = false;
		httpCode = -1;
		this.resultCode = resultCode;
	}

	public HttpStatus(String resultCode, String message) {
		success = false;
		httpCode = -1;
		this.message = message;
		this.resultCode = resultCode;
	}
}
