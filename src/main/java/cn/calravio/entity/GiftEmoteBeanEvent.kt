/*
 * Event wrapping an optional string-keyed map payload.
 */
package cn.calravio.entity

class GiftEmoteBeanEvent(var map: Map<String,Any>?=null)
