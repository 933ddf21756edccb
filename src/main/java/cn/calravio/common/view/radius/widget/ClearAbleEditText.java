/*
 * Adds a tap-to-clear control to an EditText, reusing whatever drawable is at its end position
 * when it is constructed. A focus listener and a text watcher both call updateClearIcon. That
 * method shows the drawable only while the field has focus and holds text, and hides it otherwise.
 * onTouchEvent clears the text when a touch is released over that drawable. Clearing fires the
 * watcher, which hides the drawable again.
 */
package cn.calravio.common.view.radius.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText whose end compound drawable, when set, acts as a clear button: it shows while the
 * field has focus and text, and a tap on it clears the text.
 */
public class ClearAbleEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearAbleEditText(Context context) {
        this(context, null);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs) {
        // Passes AppCompat's editTextStyle as the default style, so the view keeps the normal
        // EditText look.
        this(context, attrs, androidx.appcompat.R.attr.editTextStyle);
    }

    public ClearAbleEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative array is the end drawable (start, top, end, bottom).
        clearDrawable = getCompoundDrawablesRelative()[2];
        if (clearDrawable != null) {
            // setCompoundDrawablesRelative draws with a drawable's own bounds, so these are set to
            // its intrinsic size; without them it could draw at zero size.
            clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        }
        // Applies the hidden state at once, since a new field has no focus.
        updateClearIcon();
        // View holds one focus listener, so a later setOnFocusChangeListener call from outside
        // replaces this one.
        setOnFocusChangeListener((v, hasFocus) -> updateClearIcon());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearIcon();
            }
        });
    }

    private void updateClearIcon() {
        // Returns early when there was no end drawable at construction, which leaves the end slot
        // as it is.
        if (clearDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawablesRelative();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        // Keeps the start, top and bottom drawables and swaps only the end slot.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The drawable is read from the end slot, so it is null whenever the icon is hidden, and
        // touches then fall through.
        Drawable end = getCompoundDrawablesRelative()[2];
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        // Only a release counts. In LTR the icon sits at the right: with width 600, paddingEnd 20
        // and icon width 48, an x of 532 or more hits. In RTL the end is the left edge, so x up to
        // 68 hits.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && (rtl ? event.getX() <= getPaddingEnd() + end.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingEnd() - end.getBounds().width())) {
            // This fires afterTextChanged, which hides the icon.
            setText("");
            // Consumes the release so the superclass does not also handle it.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
