package com.galnoto.guoguo.entity

//解析
data class VisitCountBean(
    val count: Int?=0,
    val countUnshown: Int?=0,
)
