package cn.calravio.common.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A banner's "values" array reads as text, numbers included. */
@RunWith(RobolectricTestRunner::class)
class GsonUtilsTest {

    @Test
    fun listWithoutElementClassReadsEveryValueAsText() {
        val values: List<String> = GsonUtils.jsonToList("[\"Bob\", 5]")

        assertEquals(listOf("Bob", "5"), values)
    }
}
