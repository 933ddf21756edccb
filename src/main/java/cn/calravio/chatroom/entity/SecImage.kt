package cn.calravio.chatroom.entity

// 定义一个新的数据类，用于存储数字和对应的图片资源
data class SecImage(val image: Int, val num: Int)
