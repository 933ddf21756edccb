// Stand-in for Android-PickerView (com.bigkoo.pickerview), which the Maven registry here does not serve: given the picker's view once the caller's layout is inflated into it.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
