/*
 * Card size styles; NEWCOMER gets larger cards, and the others share one size.
 */
package com.galnoto.guoguo.happyv2.ui

enum class HappyHorizontalStyle {
    FEATURED,
    CATEGORY,
    NEWCOMER,
}
