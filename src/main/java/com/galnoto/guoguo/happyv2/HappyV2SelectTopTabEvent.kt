/*
 * Immutable value holding the id of the top tab to select.
 */
package com.galnoto.guoguo.happyv2

data class HappyV2SelectTopTabEvent(val tabId: String)
