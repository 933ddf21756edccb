package cn.calravio.chatroom.event

/**
 * 拍卖入口显示事件
 */
class ShowAuctionMenuEvent
