// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: told the picked positions of an options picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
