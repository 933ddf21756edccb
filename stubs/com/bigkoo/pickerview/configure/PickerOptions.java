// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: the settings a builder gives a picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Typeface;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * Holds the settings both builders write; unlike the library's class it takes no picker type, so
 * layoutRes starts at 0, not that type's built-in layout.
 */
public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public int layoutRes;
    public CustomListener customListener;

    public boolean cyclic1;
    public boolean cyclic2;
    public boolean cyclic3;
    public String label1;
    public String label2;
    public String label3;

    public boolean[] type = {true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public int textSizeContent = 18;
    public int itemsVisibleCount = 9;
    public float lineSpacingMultiplier = 1.6f;
    public int textColorOut = 0xFFA8A8A8;
    public int textColorCenter = 0xFF2A2A2A;
    public int dividerColor = 0xFFD5D5D5;
    public int bgColorWheel = 0xFFFFFFFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorConfirm = 0xFF057DFF;
    public Typeface font = Typeface.MONOSPACE;
    public boolean cancelable = true;
    public boolean isAlphaGradient;
    public boolean isCenterLabel = true;
    public boolean isDialog;
}
