/*
 * Gives typed access to the four id-bearing views of module_gift_item_gift, plus static factories
 * that inflate the layout or bind an already inflated view. Each overload without a component
 * passes DataBindingUtil.getDefaultComponent() to a deprecated overload that takes one. That
 * overload calls inflateInternal or bind with R.layout.module_gift_item_gift, and the object
 * returned is the ModuleGiftItemGiftBindingImpl that DataBinderMapperImpl builds for that layout.
 */
package cn.calravio.gift.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.gift.R;

public abstract class ModuleGiftItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final ImageView giftImage;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * The view fields are final and assigned only here, from the views the subclass located in the
   * inflated tree.
   */
  protected ModuleGiftItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView giftImage, TextView giftName, TextView giftPrice, LinearLayout itemLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
    this.itemLayout = itemLayout;
  }

  @NonNull
  public static ModuleGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModuleGiftItemGiftBinding>inflateInternal(inflater, R.layout.module_gift_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleGiftItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent given, the inflated root is unattached and gets no layout params from a
    // parent until it is added to one.
    return ViewDataBinding.<ModuleGiftItemGiftBinding>inflateInternal(inflater, R.layout.module_gift_item_gift, null, false, component);
  }

  public static ModuleGiftItemGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleGiftItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already carry this layout's root tag; an untagged view or another layout's tag
    // makes the mapper throw.
    return (ModuleGiftItemGiftBinding)bind(component, view, R.layout.module_gift_item_gift);
  }
}
