/*
 * Gives typed access to the item_publish_order_game_gategory layout's img, name and rootLayout
 * views. Unlike the other items here, rootLayout is the layout's own root, so the binding exposes
 * the top view as a typed field. inflate and bind pass the layout id to ViewDataBinding, and
 * ItemPublishOrderGameGategoryBindingImpl fills the fields through the protected constructor.
 * Overloads without a component forward to the deprecated ones with DataBindingUtil's default
 * component.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ItemPublishOrderGameGategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Holds bindings[0], the root that mapBindings finds, so it is the same view as getRoot(), typed
   * as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * The subclass passes img and name from slots 1 and 2 and rootLayout from slot 0, in this
   * parameter order.
   */
  protected ItemPublishOrderGameGategoryBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView img, TextView name, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.name = name;
    this.rootLayout = rootLayout;
  }

  /**
   * attachToRoot false leaves adding the item to the caller; root still shapes its layout params.
   */
  @NonNull
  public static ItemPublishOrderGameGategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOrderGameGategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishOrderGameGategoryBinding>inflateInternal(inflater, R.layout.item_publish_order_game_gategory, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout_ attributes on the root element are dropped by LayoutInflater.
   */
  @NonNull
  public static ItemPublishOrderGameGategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPublishOrderGameGategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPublishOrderGameGategoryBinding>inflateInternal(inflater, R.layout.item_publish_order_game_gategory, null, false, component);
  }

  /**
   * Pass the root of an already inflated item_publish_order_game_gategory view; the layout id
   * selects the binding class.
   */
  public static ItemPublishOrderGameGategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPublishOrderGameGategoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPublishOrderGameGategoryBinding)bind(component, view, R.layout.item_publish_order_game_gategory);
  }
}
