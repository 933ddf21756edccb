/*
 * Holds the four id'd views of the dialog_password_red_packet_record layout as final fields and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Each factory without a component argument looks up the DataBindingUtil default component and
 * forwards to its deprecated twin. That twin passes R.layout.dialog_password_red_packet_record to
 * ViewDataBinding, and the concrete subclass then fills every view field once, in its constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogPasswordRedPacketRecordBinding extends ViewDataBinding {
  /**
   * Set once from slot 1 of the mapped views and never reassigned, as are the other three view
   * fields.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View outside;

  @NonNull
  public final RecyclerView recordList;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; each view argument is
   * stored exactly as passed.
   */
  protected DialogPasswordRedPacketRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, TextView emptyText, View outside, RecyclerView recordList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.emptyText = emptyText;
    this.outside = outside;
    this.recordList = recordList;
  }

  @NonNull
  public static DialogPasswordRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; when attachToRoot is true and root is non-null, the
    // inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordRedPacketRecordBinding>inflateInternal(inflater, R.layout.dialog_password_red_packet_record, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPasswordRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same layout with no parent, so the result is unattached and its root layout params are not
    // resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPasswordRedPacketRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogPasswordRedPacketRecordBinding>inflateInternal(inflater, R.layout.dialog_password_red_packet_record, null, false, component);
  }

  public static DialogPasswordRedPacketRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPasswordRedPacketRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up through the base class by layout id and narrows the result to this
    // type.
    return (DialogPasswordRedPacketRecordBinding)bind(component, view, R.layout.dialog_password_red_packet_record);
  }
}
