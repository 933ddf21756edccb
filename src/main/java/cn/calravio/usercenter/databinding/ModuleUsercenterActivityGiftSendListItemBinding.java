/*
 * Gives a row layout typed handles to a gift image, name, count and unit texts, two ImageViews
 * named giftSendAdd and giftSendSub, and an EditText named giveGiftCount. Rows come from the
 * inflate overloads or from bind on an existing root, all keyed to the same layout id. The seven
 * fields are final and set once in constructor order.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterActivityGiftSendListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView giftNameText;

  @NonNull
  public final TextView giftNumText;

  @NonNull
  public final ImageView giftSendAdd;

  @NonNull
  public final ImageView giftSendSub;

  @NonNull
  public final TextView giftUnitText;

  /**
   * The only EditText among the fields; the others are ImageView or TextView.
   */
  @NonNull
  public final EditText giveGiftCount;

  /**
   * giftNameText, giftNumText and giftUnitText are all TextView, and giftSendAdd and giftSendSub
   * are both ImageView, so swapped arguments compile but wire the wrong views.
   */
  public ModuleUsercenterActivityGiftSendListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView giftImg, TextView giftNameText, TextView giftNumText,
      ImageView giftSendAdd, ImageView giftSendSub, TextView giftUnitText, EditText giveGiftCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImg = giftImg;
    this.giftNameText = giftNameText;
    this.giftNumText = giftNumText;
    this.giftSendAdd = giftSendAdd;
    this.giftSendSub = giftSendSub;
    this.giftUnitText = giftUnitText;
    this.giveGiftCount = giveGiftCount;
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, null if none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the row to root; false uses root only for layout parameters.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivityGiftSendListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleUsercenterActivityGiftSendListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the row root's layout_ attributes give no LayoutParams until it is attached.
    return ViewDataBinding.<ModuleUsercenterActivityGiftSendListItemBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_gift_send_list_item, null, false, component);
  }

  public static ModuleUsercenterActivityGiftSendListItemBinding bind(@NonNull View view) {
    // Expects the root of this row layout, not a child view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivityGiftSendListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is checked against the view's tag before the cast.
    return (ModuleUsercenterActivityGiftSendListItemBinding)bind(component, view, R.layout.module_usercenter_activity_gift_send_list_item);
  }
}
