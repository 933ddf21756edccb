/*
 * Each bean is written with Java object serialization into an in-memory byte array and then read
 * back. The copy that comes back is a new object, so every assertion passes only when equals
 * compares by value. Every nested section the bean holds must also be serializable for the write
 * to succeed.
 */
package cn.calravio.common.core.data

import cn.calravio.usercenter.data.GameMasterRecommendDTO
import cn.calravio.usercenter.data.GameMasterRecommendInfoBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** Beans that go into a bundle or to disk come back equal, nested sections included. */
class JavaSerializationTest {

    /**
     * Closing the ObjectOutputStream through use flushes its buffered block data before
     * toByteArray is read, so the input stream sees the whole object.
     */
    private fun roundTrip(value: Serializable): Any? {
        val bytes = ByteArrayOutputStream()
        ObjectOutputStream(bytes).use { it.writeObject(value) }
        return ObjectInputStream(ByteArrayInputStream(bytes.toByteArray())).readObject()
    }

    @Test
    fun appContentConfigWithSkin() {
        // The skin is parsed with Gson so that its nested sections are filled in the same way a
        // JSON answer would fill them.
        val skin = Gson().fromJson(
            """{"white":{"topBarColor":"light"},"homeAd":{"homeAdStatus":"on"},"appSkinStatus":"on"}""",
            AppSkinConfigBean::class.java
        )
        val config = AppContentConfig(skin = skin)

        assertEquals(config, roundTrip(config))
    }

    @Test
    fun appContentConfigWithHomeAndRoomActivity() {
        val config = AppContentConfig(room = Room(activityp = ActivityPBean(status = "on")), home = Home(imgRoomLayer = "layer.png"))

        assertEquals(config, roundTrip(config))
    }

    @Test
    fun orderInfoWithCommodity() {
        val order = OrderInfo(amount = 30, count = 1, commodity = OrderSkill("王者荣耀", "logo.png", "局"), id = "o1")

        assertEquals(order, roundTrip(order))
    }

    @Test
    fun gameMasterRecommendListWithEntries() {
        val page = GameMasterRecommendDTO(recommendList = listOf(GameMasterRecommendInfoBean(uid = "u1", orderCount = 3)))

        assertEquals(page, roundTrip(page))
    }
}
