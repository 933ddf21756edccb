/*
 * Holds adjustable timing and count limits for showing gifts.
 */
package cn.calravio.chatroom.view.giftview

class Options {
    //礼物消失定时检测间隔
    var  giftClearTimerInterval = 1500L
    //礼物消失间隔
    var  giftClearInterval = 3000L
    //默认最多显示2条礼物。
    var  giftMaxNumber = 2
}
