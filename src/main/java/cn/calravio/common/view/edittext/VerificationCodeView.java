/*
 * Builds a horizontal row of four single-digit EditTexts in its constructor and serves as the
 * TextWatcher and key listener of every box. afterTextChanged moves focus to the next box when a
 * digit is entered, then reports the joined text of all boxes, and also calls onComplete once
 * every box holds a digit. onKey handles delete in an empty box by clearing the previous box and
 * moving to it. The setters style each child after construction, and setEmpty resets the row
 * without producing change events.
 */
package cn.calravio.common.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-digit boxes (4 by default). Typing moves to the next box, delete to the previous;
 * the listener hears every change and the completed code.
 */
public class VerificationCodeView extends LinearLayout implements TextWatcher, View.OnKeyListener {
    /**
     * This is the number of boxes built in the constructor. The other methods walk getChildCount()
     * and cast each child to EditText.
     */
    private static final int DEFAULT_NUMBER = 4;

    /**
     * onTextChange fires on every edit with the current code, and onComplete follows it when the
     * code length equals the number of boxes.
     */
    public interface OnCodeFinishListener {
        void onTextChange(View view, String content);

        void onComplete(View view, String content);
    }

    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // The boxes are 48dp square with 6dp side margins, converted to pixels for the current
        // density, so 144 and 18 px at density 3.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < DEFAULT_NUMBER; i++) {
            EditText editText = new EditText(context);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            editText.setLayoutParams(lp);
            editText.setGravity(Gravity.CENTER);
            // Numeric password input brings up a number keypad and masks the digits.
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // LengthFilter(1) keeps one character per box, so a full box refuses a second
            // character.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            editText.setCursorVisible(true);
            // One watcher and one key listener serve all boxes. The watcher finds the active box
            // through focus, and the key listener through the view passed in.
            editText.addTextChangedListener(this);
            editText.setOnKeyListener(this);
            addView(editText);
        }
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    public void setmEtTextColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            ((EditText) getChildAt(i)).setTextColor(color);
        }
    }

    public void setmEtTextBgDrwable(Drawable drawable) {
        for (int i = 0; i < getChildCount(); i++) {
            // Each box gets its own mutated copy from the drawable's constant state, so state
            // changes such as focus on one box do not show on the others. A drawable without a
            // constant state, or null, is set on every box as is.
            Drawable.ConstantState state = drawable == null ? null : drawable.getConstantState();
            getChildAt(i).setBackground(state != null ? state.newDrawable().mutate() : drawable);
        }
    }

    public void setCursorDraDrawable(Drawable drawable) {
        // setTextCursorDrawable exists only from API 29, so on older systems this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (int i = 0; i < getChildCount(); i++) {
                ((EditText) getChildAt(i)).setTextCursorDrawable(drawable);
            }
        }
    }

    public void firstRequestFocus() {
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    public void showSoftKeyBroad() {
        View focus = findFocus();
        // Falls back to the first box when nothing in the row has focus.
        View target = focus != null ? focus : getChildAt(0);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && target != null) {
            imm.showSoftInput(target, 0);
        }
    }

    public void hidSoftKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding uses this view's window token, so it works whichever box has focus.
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    /**
     * Clears every box and focuses the first.
     */
    public void setEmpty() {
        // The watcher is detached around each setText, so clearing fires no onTextChange or
        // onComplete.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            EditText editText = (EditText) getChildAt(i);
            editText.removeTextChangedListener(this);
            editText.setText("");
            editText.addTextChangedListener(this);
        }
        firstRequestFocus();
    }

    /**
     * Joins the boxes in order. Empty boxes add nothing, so boxes holding "1", "" and "3" give
     * "13".
     */
    private String content() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            sb.append(((EditText) getChildAt(i)).getText());
        }
        return sb.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A deletion leaves s empty and never moves focus; it only reports the new content.
        if (s.length() > 0) {
            View focus = findFocus();
            // Focus is taken to be on the edited box. The last box keeps focus after its digit,
            // because no later box exists.
            int index = focus == null ? -1 : indexOfChild(focus);
            if (index >= 0 && index < getChildCount() - 1) {
                getChildAt(index + 1).requestFocus();
            }
        }
        String content = content();
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onTextChange(this, content);
            // The length equals the box count only when every box holds one character, since the
            // filter allows no more than one in each.
            if (content.length() == getChildCount()) {
                onCodeFinishListener.onComplete(this, content);
            }
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only a delete pressed in an already empty box moves back. In a box that holds a digit,
        // the key deletes normally and afterTextChanged reports the change.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                && ((EditText) v).getText().length() == 0) {
            int index = indexOfChild(v);
            if (index > 0) {
                EditText previous = (EditText) getChildAt(index - 1);
                // Clearing the previous box fires afterTextChanged, which reports the shorter code
                // before focus moves there.
                previous.setText("");
                previous.requestFocus();
                // Returning true consumes the delete key so the empty box does not also handle it.
                return true;
            }
        }
        return false;
    }
}
