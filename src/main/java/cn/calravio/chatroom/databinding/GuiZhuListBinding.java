/*
 * Gives typed access to the icon, arrow, UserHeaderView, name text and divider of the gui_zhu_list
 * layout, and offers static inflate and bind factories for it. Overloads without a component fill
 * in DataBindingUtil.getDefaultComponent() and forward. As a result, inflateInternal and the base
 * bind are called only from the overloads that take a component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.UserHeaderView;

public abstract class GuiZhuListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView arrow;

  /**
   * userHeader is typed as UserHeaderView, a view class from cn.calravio.common.view rather than a
   * framework widget.
   */
  @NonNull
  public final UserHeaderView userHeader;

  @NonNull
  public final TextView nameText;

  /**
   * divider is held as a plain View, so without a cast only View methods such as setVisibility are
   * available on it.
   */
  @NonNull
  public final View divider;

  /**
   * Subclasses pass the five views in this order after mapping the tree. They are stored once and
   * never reassigned.
   */
  public GuiZhuListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView arrow, UserHeaderView userHeader, TextView nameText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.arrow = arrow;
    this.userHeader = userHeader;
    this.nameText = nameText;
    this.divider = divider;
  }

  @NonNull
  public static GuiZhuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuiZhuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the returned
    // root view.
    return ViewDataBinding.<GuiZhuListBinding>inflateInternal(inflater, R.layout.gui_zhu_list, root, attachToRoot, component);
  }

  @NonNull
  public static GuiZhuListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GuiZhuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GuiZhuListBinding>inflateInternal(inflater, R.layout.gui_zhu_list, null, false, component);
  }

  public static GuiZhuListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuiZhuListBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on the gui_zhu_list id, so view should be the root of that layout.
    return (GuiZhuListBinding)bind(component, view, R.layout.gui_zhu_list);
  }
}
