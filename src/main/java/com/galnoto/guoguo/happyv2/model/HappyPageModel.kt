/*
 * The page layouts a top tab can use.
 */
package com.galnoto.guoguo.happyv2.model

enum class HappyPageModel {
    RECOMMEND,
    SELECTED,
    ALL,
}
