// Stand-in for Android-PickerView's wheelview (com.contrarywind), which the Maven registry here does not serve:
// told the index a wheel came to rest on.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
