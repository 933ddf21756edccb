/*
 * A popup built from the popup_price_short layout whose three text items report the choice 0, 1 or
 * 2 through mCallBack.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.widget.TextView

import cn.calravio.common.base.BasePopupWindow

import com.galnoto.guoguo.R

class SelePricePopupView(context: Context) : BasePopupWindow(context) {

    override val resourceId: Int
        get() = R.layout.popup_price_short

    override fun initData() {
        // The !! makes a missing id fail here with an exception.
        contentView.findViewById<TextView>(R.id.tvPirceType)!!.setOnClickListener {
            mCallBack?.invoke(0)
        }
        contentView.findViewById<TextView>(R.id.tvPirceType1)!!.setOnClickListener {
            mCallBack?.invoke(1)
        }
        contentView.findViewById<TextView>(R.id.tvPirceType2)!!.setOnClickListener {
            mCallBack?.invoke(2)
        }
    }

    /**
     * It is read at tap time, so it may be set after the popup is built; while it is null, taps do
     * nothing.
     */
    var mCallBack: ((Int) -> Unit)? = null
}
