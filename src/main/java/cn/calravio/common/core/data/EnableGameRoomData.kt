package cn.calravio.common.core.data

/**游戏是否可用*/
data class EnableGameRoomData(val isEnable:Boolean=false)
