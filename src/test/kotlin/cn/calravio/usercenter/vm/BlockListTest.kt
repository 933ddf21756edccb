/*
 * Blocks a newly made user through UserViewModel, then reads the block list, which must hold just
 * that user's name. After unblocking, the same list must come back null or empty.
 */
package cn.calravio.usercenter.vm

import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.BlockListDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A blocked user is on my block list until I unblock them. */
class BlockListTest : UserCenterBackendTest() {
    @Test
    fun blockThenUnblock() {
        val pest = newUser("13800000003", "路人")
        val users = viewModel<UserViewModel>()
        await<Any> { ok, err -> users.block(pest.uid, ok, err) }
        // Both reads pass the same empty argument, so the list is asked for in the same way before
        // and after the unblock.
        val list = await<BlockListDTO> { ok, err -> users.getBlockList("", ok, err) }
        assertEquals(listOf("路人"), list.usersInfo!!.map { it.name })

        await<Any> { ok, err -> users.unBlock(pest.uid, ok, err) }
        val after = await<BlockListDTO> { ok, err -> users.getBlockList("", ok, err) }
        // An empty list may arrive as null or as an empty list; the check accepts both.
        assertTrue(after.usersInfo.isNullOrEmpty())
    }
}
