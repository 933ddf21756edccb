/*
 * Carries safe-area insets and viewport size in CSS pixels, serialized to JSON tagged with unit
 * css-px, and the companion rescales such JSON inside page JavaScript.
 */
package com.torsalix.quleban

import org.json.JSONObject

/**
 * WebView-local safe-area measurement, serialized in CSS pixels.
 */
internal data class QulebanSafeArea(
    val top: Double,
    val bottom: Double,
    val left: Double,
    val right: Double,
    val viewportWidth: Double,
    val viewportHeight: Double,
) {
    fun toJson(): JSONObject = JSONObject()
        .put("unit", "css-px")
        .put("top", top)
        .put("bottom", bottom)
        .put("left", left)
        .put("right", right)
        .put("viewportWidth", viewportWidth)
        .put("viewportHeight", viewportHeight)

    /**
     * The embedded function scales top and bottom by the height ratio and left and right by the
     * width ratio, so a top of 20 at snapshot height 800 becomes 30 at innerHeight 1200, while a
     * zero or non-numeric inner size falls back to the snapshot size, giving ratio 1.
     */
    companion object {
        /** JS expression that rescales a snapshot to the page's current innerWidth/innerHeight. */
        fun cssExpression(snapshotJson: String): String = """(function(a){
            var w=Number(window.innerWidth)||a.viewportWidth;
            var h=Number(window.innerHeight)||a.viewportHeight;
            var sx=w/a.viewportWidth,sy=h/a.viewportHeight;
            return {unit:'css-px',top:a.top*sy,bottom:a.bottom*sy,left:a.left*sx,right:a.right*sx,viewportWidth:w,viewportHeight:h};
        })($snapshotJson)""".trimIndent()
    }
}
