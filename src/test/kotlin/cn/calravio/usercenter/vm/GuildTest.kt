package cn.calravio.usercenter.vm

import cn.calravio.common.net.exception.ApiException
import cn.calravio.usercenter.UserCenterBackendTest
import cn.calravio.usercenter.data.JoinedGuildInfoBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Job 54: joining a guild needs real-name verification and the master's approval. */
class GuildTest : UserCenterBackendTest() {
    @Test
    fun joinAGuildOnceVerifiedAndApproved() {
        val master = newUser("13800000006", "会长")
        val guildId = backend.createGuild(master.uid, "果果公会")
        val guilds = viewModel<GuildViewModel>()
        val refused = assertThrows(ApiException::class.java) { await<Any> { ok, err -> guilds.joinGuild(guildId, ok, err) } }
        assertEquals(80003, refused.code)

        backend.verifyRealName(me.uid, "李四", "110101199003071234")
        await<Any> { ok, err -> guilds.joinGuild(guildId, ok, err) }
        assertEquals(false, await<JoinedGuildInfoBean> { ok, err -> guilds.isJoinedGuild(ok, err) }.isJoined)

        signIn(master)
        await<Any> { ok, err -> viewModel<GuildViewModel>().agreeToJoinTheGuild(me.uid, ok, err) }

        signIn(me)
        val joined = await<JoinedGuildInfoBean> { ok, err -> viewModel<GuildViewModel>().isJoinedGuild(ok, err) }
        assertEquals(true, joined.isJoined)
        assertEquals(guildId, joined.guildId)
    }
}
