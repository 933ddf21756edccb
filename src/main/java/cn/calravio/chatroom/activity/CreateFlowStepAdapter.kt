/*
 * Factory function that builds a new AuctionFlowAdapter on every call instead of reusing one.
 */
package cn.calravio.chatroom.activity

import cn.calravio.chatroom.adapter.AuctionFlowAdapter

internal object CreateFlowStepAdapter : () -> AuctionFlowAdapter { override fun invoke() = AuctionFlowAdapter() }
