/*
 * Gives typed access to the single RecyclerView in the item_gift_page layout. It builds that
 * access either from an already inflated view or by inflating the layout. The bind and inflate
 * overloads without a component argument fill in the default binding component. All of them end in
 * two library entry points keyed by R.layout.item_gift_page, whose result is cast back to this
 * abstract type.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class ItemGiftPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass the RecyclerView found in the inflated tree; the local field count goes
   * straight to the parent constructor.
   */
  public ItemGiftPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static ItemGiftPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGiftPageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the view against the item_gift_page layout id; the cast holds only when that id
    // maps to a subclass of this type.
    return (ItemGiftPageBinding)bind(component, view, R.layout.item_gift_page);
  }

  @NonNull
  public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemGiftPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_page, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemGiftPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a view
    // hierarchy itself.
    return (ItemGiftPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_page, null, false, component);
  }
}
