/*
 * Lists service-center questions, one row per QuestionBean, showing its question text beside a
 * small dot. The dot's background is a single shape drawable, built once when the adapter is
 * created from a fixed colour and a 6dp size, and the same instance is assigned to every row.
 */
package com.galnoto.guoguo.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.entity.QuestionBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.galnoto.guoguo.R
import com.luck.picture.lib.utils.DensityUtil

class ServiceCenterQuestionAdapter :BaseQuickAdapter<QuestionBean,BaseViewHolder>(R.layout.custom_servicer_center_qa_item){

    /**
     * dip2px converts 6dp to pixels through the application context.
     */
    private val drawale = ShapeDrawableUtil.getShapeDrawable(
        Color.parseColor("#0FE7CC"), DensityUtil.dip2px(
            AppUtils.getContext(),
            6f
        )
    )

    override fun convert(holder:BaseViewHolder,item: QuestionBean) {

        holder.getView<TextView>(R.id.tvQuestion).text = item.question
        holder.getView<View>(R.id.vGreenPoint).background = drawale
        
    }

}
