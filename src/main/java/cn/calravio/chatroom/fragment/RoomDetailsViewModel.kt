/*
 * Declares an empty ViewModel with no state or behavior of its own.
 */
package cn.calravio.chatroom.fragment

import androidx.lifecycle.ViewModel

class RoomDetailsViewModel : ViewModel()
