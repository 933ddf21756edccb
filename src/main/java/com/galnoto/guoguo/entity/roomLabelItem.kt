/*
 * Pairs an icon string with a text string; both default to empty.
 */
package com.galnoto.guoguo.entity

data class roomLabelItem(
        var icon:String? = "",
        var text:String? = ""
   )
