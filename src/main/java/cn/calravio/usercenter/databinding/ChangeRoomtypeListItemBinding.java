/*
 * Exposes the button, the two image views and the text view of the change_roomtype_list_item
 * layout as final fields, and builds the holder by inflating that layout or by wrapping an
 * existing view. The overloads without a component argument add
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads, which are the only ones
 * that name the layout id.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public abstract class ChangeRoomtypeListItemBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView giftImg;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView selectedIcon;

  /**
   * The fields receive the views by argument position, so the caller must pass them in the order
   * actionButton, giftImg, nameText, selectedIcon.
   */
  public ChangeRoomtypeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView giftImg, TextView nameText, ImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.giftImg = giftImg;
    this.nameText = nameText;
    this.selectedIcon = selectedIcon;
  }

  @NonNull
  public static ChangeRoomtypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeRoomtypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is given but attachToRoot is false, root only supplies layout params and the
    // caller adds the returned root itself.
    return ViewDataBinding.<ChangeRoomtypeListItemBinding>inflateInternal(inflater, R.layout.change_roomtype_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeRoomtypeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeRoomtypeListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ChangeRoomtypeListItemBinding>inflateInternal(inflater, R.layout.change_roomtype_list_item, null, false, component);
  }

  public static ChangeRoomtypeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeRoomtypeListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree instead of inflating a new one, so the view must come from
    // change_roomtype_list_item for its ids to resolve.
    return (ChangeRoomtypeListItemBinding)bind(component, view, R.layout.change_roomtype_list_item);
  }
}
