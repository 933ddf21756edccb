package cn.calravio.chatroom.fragment

import androidx.lifecycle.ViewModel

/**
 *
 * 礼物
 *
 */
class GiftViewModel : ViewModel()
