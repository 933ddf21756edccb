/*
 * Holds typed references to the four views of the dialog_auction_memu_zidingyi layout: a cancel
 * icon, an EditText for input, an OK text and a title text. An instance comes from inflate, which
 * inflates the layout resource, or from bind, which wraps a view already inflated from it. In both
 * cases the protected constructor receives the views from a concrete subclass.
 */
package cn.calravio.chatroom.databinding;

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

import cn.calravio.chatroom.R;

public abstract class DialogAuctionMemuZidingyiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView titleText;

  /**
   * Copies the four views into final fields. okText and titleText are both TextView, so their
   * argument order must match the subclass's call or they would swap silently.
   */
  protected DialogAuctionMemuZidingyiBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelIcon, EditText inputEdit, TextView okText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.inputEdit = inputEdit;
    this.okText = okText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogAuctionMemuZidingyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionMemuZidingyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_auction_memu_zidingyi, attaching to root only if attachToRoot is
    // true, and casts the result to this binding type.
    return ViewDataBinding.<DialogAuctionMemuZidingyiBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_zidingyi, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuctionMemuZidingyiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: uses the default component with the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionMemuZidingyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root view unattached, so the caller must place it in a
    // container.
    return ViewDataBinding.<DialogAuctionMemuZidingyiBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_zidingyi, null, false, component);
  }

  public static DialogAuctionMemuZidingyiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuctionMemuZidingyiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the layout id resolves to a different binding.
    return (DialogAuctionMemuZidingyiBinding)bind(component, view, R.layout.dialog_auction_memu_zidingyi);
  }
}
