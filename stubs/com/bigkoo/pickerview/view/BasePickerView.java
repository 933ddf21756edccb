// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: the frame of a picker, shown at the bottom of the activity (or in a Dialog) and dismissed again.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final Context context;
    protected final PickerOptions mPickerOptions;
    protected final ViewGroup contentContainer;
    private ViewGroup rootView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        context = options.context;
        mPickerOptions = options;
        contentContainer = new FrameLayout(context);
        if (options.isDialog) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCanceledOnTouchOutside(options.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            rootView = new FrameLayout(context);
            rootView.setBackgroundColor(0x60000000);
            rootView.addView(contentContainer, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            contentContainer.setClickable(true);
            rootView.setOnClickListener(v -> {
                if (options.cancelable) dismiss();
            });
        }
    }

    /**
     * Inflates the caller's layout and finds its wheels by their id names, or lays out a plain picker with
     * cancel and confirm buttons above that many wheels.
     */
    protected WheelView[] inflateWheels(String... names) {
        WheelView[] wheels = new WheelView[names.length];
        if (mPickerOptions.customListener != null) {
            LayoutInflater.from(context).inflate(mPickerOptions.layoutRes, contentContainer);
            for (int i = 0; i < names.length; i++) {
                int id = context.getResources().getIdentifier(names[i], "id", context.getPackageName());
                wheels[i] = id == 0 ? null : contentContainer.findViewById(id);
            }
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.addView(button("取消", mPickerOptions.textColorCancel, v -> dismiss()));
            bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
            bar.addView(button("确定", mPickerOptions.textColorConfirm, v -> {
                returnData();
                dismiss();
            }));
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < names.length; i++) {
                wheels[i] = new WheelView(context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            column.addView(bar);
            column.addView(row);
            contentContainer.addView(column);
        }
        boolean background = false;
        for (WheelView wheel : wheels) {
            if (wheel == null) continue;
            wheel.setTextSize(mPickerOptions.textSizeContent);
            wheel.setItemsVisibleCount(mPickerOptions.itemsVisibleCount);
            wheel.setLineSpacingMultiplier(mPickerOptions.lineSpacingMultiplier);
            wheel.setTextColorOut(mPickerOptions.textColorOut);
            wheel.setTextColorCenter(mPickerOptions.textColorCenter);
            wheel.setDividerColor(mPickerOptions.dividerColor);
            wheel.setAlphaGradient(mPickerOptions.isAlphaGradient);
            wheel.isCenterLabel(mPickerOptions.isCenterLabel);
            wheel.setTypeface(mPickerOptions.font);
            if (!background && wheel.getParent() instanceof View) {
                ((View) wheel.getParent()).setBackgroundColor(mPickerOptions.bgColorWheel);
                background = true;
            }
        }
        if (mPickerOptions.customListener != null) mPickerOptions.customListener.customLayout(contentContainer);
        return wheels;
    }

    private TextView button(String text, int color, View.OnClickListener onClick) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(onClick);
        return button;
    }

    /** Hands the picked values to the caller's listener. */
    public abstract void returnData();

    /**
     * Adds the picker to the activity at once, with no slide-in animation; the library, outside a
     * Dialog, slides the picker up from the bottom.
     */
    public void show() {
        if (mDialog != null) {
            mDialog.show();
            return;
        }
        if (isShowing()) return;
        Context current = context;
        while (!(current instanceof Activity) && current instanceof ContextWrapper) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        if (!(current instanceof Activity)) throw new IllegalStateException("A picker needs an activity to show in");
        ((ViewGroup) ((Activity) current).getWindow().getDecorView()).addView(rootView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Removes the picker at once, whereas the library first plays a slide-out animation and
     * removes the view only when that animation ends.
     */
    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    /** Whether the picker is on the activity; a picker in a Dialog reports through {@link #getDialog()}. */
    public boolean isShowing() {
        return mDialog == null && rootView.getParent() != null;
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
