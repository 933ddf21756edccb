/*
 * Shows a bubble popup with three selectable rows, each with its own check icon. Tapping a row
 * shows that row's icon and hides the other two. When a listener is set, the tap also closes the
 * popup and reports a code string: "" for the llAll row, "0" for llFeMale and "1" for llMale.
 */
package com.galnoto.guoguo.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.galnoto.guoguo.R;
import com.lxj.xpopup.core.BubbleAttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CustomBubbleAttachPopup extends BubbleAttachPopupView {
    public OnItemListener onItemListener = null;

    public CustomBubbleAttachPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_bubble_attach_popup_select_gender;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        //设置气泡箭头大小
        setArrowWidth(XPopupUtils.dp2px(getContext(), 0F));
        setArrowHeight(XPopupUtils.dp2px(getContext(), 0F));

        // Views are looked up after super.onCreate(), so the layout from getImplLayoutId is
        // already inflated.
        LinearLayout llAll = findViewById(R.id.llAll);
        AppCompatImageView imgAllChecked = findViewById(R.id.imgAllChecked);

        LinearLayout llFeMale = findViewById(R.id.llFeMale);
        AppCompatImageView imgFemaleChecked = findViewById(R.id.imgFemaleChecked);


        LinearLayout llMale = findViewById(R.id.llMale);
        AppCompatImageView imgMaleChecked = findViewById(R.id.imgMaleChecked);

        //全部
        llAll.setOnClickListener(view -> {
            imgAllChecked.setVisibility(View.VISIBLE);
            imgFemaleChecked.setVisibility(View.INVISIBLE);
            imgMaleChecked.setVisibility(View.INVISIBLE);
            // The check icons change even with no listener, but without one the popup stays open
            // and nothing is reported.
            if (onItemListener != null) {
                // The dialog is dismissed before the callback runs, so the listener sees the popup
                // already closing.
                dialog.dismiss();
                onItemListener.onItemSelected("");
            }
        });

        //女性
        llFeMale.setOnClickListener(view -> {
            imgAllChecked.setVisibility(View.INVISIBLE);
            imgFemaleChecked.setVisibility(View.VISIBLE);
            imgMaleChecked.setVisibility(View.INVISIBLE);
            if (onItemListener != null) {
                dialog.dismiss();
                onItemListener.onItemSelected("0");
            }
        });


        //男性
        llMale.setOnClickListener(view -> {
            imgAllChecked.setVisibility(View.INVISIBLE);
            imgFemaleChecked.setVisibility(View.INVISIBLE);
            imgMaleChecked.setVisibility(View.VISIBLE);
            if (onItemListener != null) {
                dialog.dismiss();
                onItemListener.onItemSelected("1");
            }
        });
    }

    /**
     * A new call replaces the previous listener; passing null turns off both reporting and
     * auto-dismiss.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    public interface OnItemListener {
        void onItemSelected(String data);
    }
}
