/*
 * Shows up to six digits in a row of bordered boxes by mirroring the text of an invisible EditText
 * laid over them. The EditText takes focus, the keyboard and all input. After every change, its
 * watcher copies each character into the matching box. It then tells the listener either that the
 * code is complete or that the input changed.
 */
package cn.calravio.common.view.vciv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A code input of 6 boxes: one transparent EditText takes the digits and the boxes show them.
 */
public class VerificationCodeInputView extends FrameLayout {
    /**
     * Both the box count and the maximum input length; the loops and the length filter all use it.
     */
    private static final int NUMBER = 6;

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final EditText editText;
    private final LinearLayout boxes;
    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < NUMBER; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(8 * density);
            bg.setStroke((int) density, Color.parseColor("#FFDDDDDD"));
            box.setBackground(bg);
            // Zero width with weight 1 shares the row equally among the boxes; each box is 48 dp
            // tall with 4 dp side margins.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, (int) (48 * density), 1f);
            lp.setMargins((int) (4 * density), 0, (int) (4 * density), 0);
            boxes.addView(box, lp);
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        editText = new EditText(context);
        editText.setBackground(null);
        // The text and cursor are hidden, so only the boxes show the digits.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setCursorVisible(false);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, including pasted text, is cut to six characters, so the watcher never sees
        // more than NUMBER.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(NUMBER)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Rewrites every box, which also handles deletions. Example: with "123", the first
                // three boxes show 1, 2 and 3 and the rest are cleared.
                for (int i = 0; i < NUMBER; i++) {
                    ((TextView) boxes.getChildAt(i)).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (onInputListener != null) {
                    // onComplete fires whenever the text reaches exactly six characters; every
                    // other change, including deletions and clearing, reports onInput.
                    if (s.length() == NUMBER) {
                        onInputListener.onComplete(s.toString());
                    } else {
                        onInputListener.onInput();
                    }
                }
            }
        });
        // Added after the boxes so it lies on top and receives the touches.
        addView(editText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }

    /**
     * The change goes through the watcher, so all boxes clear and the listener gets onInput.
     */
    public void setEmpty() {
        editText.setText("");
    }
}
