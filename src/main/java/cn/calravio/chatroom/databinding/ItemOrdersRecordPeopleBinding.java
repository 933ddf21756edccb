/*
 * Holds a RadiusImageView and three TextViews of the item_orders_record_people layout as typed
 * fields. It can wrap an inflated view or inflate the layout itself. The overloads without a
 * component argument insert the default binding component. Each path ends in a library call keyed
 * by R.layout.item_orders_record_people, and the result is cast back to this abstract type.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;
import cn.calravio.common.view.radius.widget.RadiusImageView;

public abstract class ItemOrdersRecordPeopleBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgAvatar;

  @NonNull
  public final TextView tvDiamonds;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Parameter names differ from field names. avatar fills imgAvatar, diamonds fills tvDiamonds,
   * nickName fills tvNickName and orderNum fills tvOrderNum. Subclasses must pass the three
   * TextViews in exactly this order, since a swap still compiles.
   */
  public ItemOrdersRecordPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadiusImageView avatar, TextView diamonds, TextView nickName,
      TextView orderNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAvatar = avatar;
    this.tvDiamonds = diamonds;
    this.tvNickName = nickName;
    this.tvOrderNum = orderNum;
  }

  public static ItemOrdersRecordPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrdersRecordPeopleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the layout id resolves to a subclass of this binding.
    return (ItemOrdersRecordPeopleBinding)bind(component, view, R.layout.item_orders_record_people);
  }

  @NonNull
  public static ItemOrdersRecordPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrdersRecordPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent; with false, parent only
    // contributes layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOrdersRecordPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemOrdersRecordPeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_orders_record_people, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ItemOrdersRecordPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, leaving the caller to place the root in a hierarchy.
    return (ItemOrdersRecordPeopleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_orders_record_people, null, false, component);
  }
}
