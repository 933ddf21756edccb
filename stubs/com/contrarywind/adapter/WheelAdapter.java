// Stand-in for Android-PickerView's wheelview (com.contrarywind), which the Maven registry here does not serve:
// the items a wheel shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
