// Stand-in for Android-PickerView's wheelview (com.contrarywind), which the Maven registry here does not serve:
// an item that tells the wheel its own text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
