/*
 * Gives a row layout typed handles to a gift image, name and count texts and a background view. A
 * row is created with one of the inflate overloads, or wrapped with bind when the view already
 * exists, and each path hands the same layout id to the library. The four fields are final and set
 * once, so one binding belongs to exactly one inflated row.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityGiftSendDetailListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftNumText;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View itemBgView;

  /**
   * Both text parameters are TextView, so passing them in the wrong order compiles but swaps the
   * name and count views.
   */
  public ModuleUsercenterActivityGiftSendDetailListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImg, TextView giftNameText, TextView giftNumText,
      View itemBgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImg = giftImg;
    this.giftNameText = giftNameText;
    this.giftNumText = giftNumText;
    this.itemBgView = itemBgView;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent supplies only layout parameters and the row is not added
    // to it.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendDetailListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send_detail_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendDetailListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent the row root's layout_ attributes produce no LayoutParams.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendDetailListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send_detail_list_item, null, false, component);
  }

  public static ModuleUsercenterActivityGiftSendDetailListItemBinding bind(@NonNull View view) {
    // The view must be the root of this row layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftSendDetailListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library checks the layout id against the view's tag before the cast.
    return (ModuleUsercenterActivityGiftSendDetailListItemBinding)bind(component, view, R.layout.module_usercenter_activity_gift_send_detail_list_item);
  }
}
