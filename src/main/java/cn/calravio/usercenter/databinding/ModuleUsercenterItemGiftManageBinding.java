/*
 * Gives typed access to four views of the module_usercenter_item_gift_manage layout: a Button, an
 * AppCompatImageView and two TextViews. The static inflate overloads build a new hierarchy, while
 * bind wraps one that already exists. All of them pass this layout's resource id to
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() unless a component is supplied, and
 * return the result typed as this class. A subclass supplies the views through the constructor,
 * which keeps them in final fields.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ModuleUsercenterItemGiftManageBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFocus;

  @NonNull
  public final AppCompatImageView imgGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPath;

  /**
   * Views arrive in field declaration order: btnFocus, imgGift, tvGiftName, tvGiftPath. tvGiftName
   * and tvGiftPath share a type, so swapping them would still compile and would silently exchange
   * the two labels.
   */
  public ModuleUsercenterItemGiftManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnFocus, AppCompatImageView imgGift, TextView tvGiftName,
      TextView tvGiftPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFocus = btnFocus;
    this.imgGift = imgGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPath = tvGiftPath;
  }

  @NonNull
  public static ModuleUsercenterItemGiftManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component-taking overload with a null parent, so the returned root view is
    // detached and carries no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleUsercenterItemGiftManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument may be null. In that case attachToRoot has no parent to add to, and the
    // view comes back detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGiftManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves the layout by R.layout.module_usercenter_item_gift_manage, and inflateInternal
    // performs the inflation and creates the binding. The result is returned typed as this class.
    return ViewDataBinding.<ModuleUsercenterItemGiftManageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_gift_manage, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterItemGiftManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleUsercenterItemGiftManageBinding>inflateInternal(inflater, R.layout.module_usercenter_item_gift_manage, null, false, component);
  }

  public static ModuleUsercenterItemGiftManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterItemGiftManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the binding produced for this layout id is an instance of this
    // class. Otherwise a ClassCastException is thrown.
    return (ModuleUsercenterItemGiftManageBinding)bind(component, view, R.layout.module_usercenter_item_gift_manage);
  }
}
