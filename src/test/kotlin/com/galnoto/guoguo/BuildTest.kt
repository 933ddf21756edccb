/*
 * Checks under Robolectric that the merged manifest and compiled resources reach the running
 * application: the package name, the launcher label equal to the app_name string, and ProcessUtils
 * treating the test process as the main one.
 */
package com.galnoto.guoguo

import org.robolectric.RuntimeEnvironment
import cn.calravio.common.utils.ProcessUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The build's manifest and aapt-built resources, read through the app's own process check. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun manifestAndResourcesReachTheApp() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("com.galnoto.guoguo", app.packageName)
        assertEquals(app.getString(R.string.app_name), app.applicationInfo.loadLabel(app.packageManager).toString())
        assertTrue(ProcessUtils.isMainProcess(app))
    }
}
