// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: told the picked date of a time picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
