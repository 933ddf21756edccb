/*
 * Pairs charm and wealth ranking data; either half may be null on its own.
 */
package com.galnoto.guoguo.entity

data class RkAWhData(
    val rankCharmData: RankCharmData?,
    val rankWealthData: RankWealthData?
)
