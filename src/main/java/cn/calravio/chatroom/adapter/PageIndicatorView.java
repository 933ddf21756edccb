/*
 * Shows a centered horizontal row of dots marking the current page. Every constructor chains into
 * init, which converts dot size and margin from dp to pixels. setPageCount then builds one dot per
 * page, and setSelectedPage restyles those dots, so it does nothing until setPageCount has run.
 */
package cn.calravio.chatroom.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import cn.calravio.chatroom.R;

import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class PageIndicatorView extends LinearLayout {
    public Context context = null;
    public int dotSize = 5;
    public int dotMargin = 5;

    public List<View> indicators = null;

    public PageIndicatorView(Context context) {
        this(context, null);
    }
    public PageIndicatorView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }
    /**
     * All constructors end here, so init runs once per instance.
     */
    public PageIndicatorView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.init(context);
    }

    /**
     * 初始化内部参数
     * @param context
     */
    public final void init(Context context) {
        this.context = context;
        this.setGravity(Gravity.CENTER);
        this.setOrientation(HORIZONTAL);
        // Runs once per construction, so from here on dotSize and dotMargin hold what SizeUtils.dp2px
        // returns; the initial 5 is only its input.
        this.dotSize = SizeUtils.dp2px(this.dotSize);
        dotMargin = SizeUtils.dp2px(dotMargin);
    }
    /**
     * Rebuilds from scratch: old dots are cleared from both the list and the layout, so repeated
     * calls do not stack dots. A pageCount of zero or less leaves the row empty.
     */
    public void setPageCount(int pageCount) {
        if(this.indicators == null)
            this.indicators = new ArrayList<>();
        else
            {
            this.indicators.clear();
            this.removeAllViews();
        }
        // One LayoutParams instance is shared by every dot: a square of dotSize pixels with
        // dotMargin on all four sides.
        LayoutParams params =
                new LayoutParams(this.dotSize, this.dotSize);
        params.setMargins(
                this.dotMargin, this.dotMargin, this.dotMargin, this.dotMargin);

        for(int i=0; i<pageCount; i++){
            View indicator = new View(this.context);
            indicator.setBackgroundResource(android.R.drawable.presence_invisible);
            this.addView(indicator, params);
            this.indicators.add(indicator);
        }
        // Highlights the first dot at start; the size check avoids get(0) on an empty list.
        if(this.indicators.size()>0){
            this.indicators.get(0).setBackgroundResource(
                    android.R.drawable.presence_online);
        }
    }
    /**
     * Returns early before setPageCount or for a negative position. A position past the last dot
     * gives every dot the unselected background. With 3 dots, position 1 highlights the middle
     * one.
     */
    public void setSelectedPage(int position) {
        if(this.indicators == null || position < 0){
            return;
        }

        for(int i=0; i< this.indicators.size(); i++){
            if(i == position){
                this.indicators.get(i).setBackgroundResource(
                        R.drawable.bg_shape_presence_invisible_select);
            } else {
                this.indicators.get(i).setBackgroundResource(
                        R.drawable.bg_presence_online_noml);
            }
        }
    }
}
