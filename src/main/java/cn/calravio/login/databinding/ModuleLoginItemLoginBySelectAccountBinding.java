/*
 * Gives typed access to the avatar, check image, content container and tvID text of the
 * module_login_item_login_by_select_account layout. Each static inflate overload resolves to
 * inflateInternal with this layout's resource id and uses the default binding component when the
 * caller passes none. bind attaches to a view already inflated from that layout. The concrete
 * subclass supplies the field values through the constructor, and they never change after it.
 */
package cn.calravio.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.common.view.radius.widget.RadiusImageView;
import cn.calravio.login.R;

public abstract class ModuleLoginItemLoginBySelectAccountBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvID;

  /**
   * The arguments come in field order, and the subclass's super call maps its slot array onto
   * exactly this order, so the two must change together.
   */
  public ModuleLoginItemLoginBySelectAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView imgAvatar, AppCompatImageView imgCheck,
      LinearLayout llContent, TextView tvID) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = imgAvatar;
    this.imgCheck = imgCheck;
    this.llContent = llContent;
    this.tvID = tvID;
  }

  @NonNull
  public static ModuleLoginItemLoginBySelectAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleLoginItemLoginBySelectAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false gives the item its layout parameters from that
    // parent, while adding the view is left to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModuleLoginItemLoginBySelectAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ModuleLoginItemLoginBySelectAccountBinding>inflateInternal(inflater, R.layout.module_login_item_login_by_select_account, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ModuleLoginItemLoginBySelectAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ModuleLoginItemLoginBySelectAccountBinding>inflateInternal(inflater, R.layout.module_login_item_login_by_select_account, null, false, component);
  }

  public static ModuleLoginItemLoginBySelectAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleLoginItemLoginBySelectAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout, because the layout id
    // decides which binding class is returned.
    return (ModuleLoginItemLoginBySelectAccountBinding)bind(component, view, R.layout.module_login_item_login_by_select_account);
  }
}
