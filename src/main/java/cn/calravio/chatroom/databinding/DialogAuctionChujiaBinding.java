/*
 * Gives typed access to the four views of the dialog_auction_chujia layout, two images and two
 * texts, together with the static inflate and bind methods that produce a binding. Every method
 * ends in a ViewDataBinding call with that layout id, and the concrete subclass the library
 * returns fills the final fields once in its constructor.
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

public abstract class DialogAuctionChujiaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView moneyText;

  @NonNull
  public final TextView nameText;

  /**
   * The subclass chooses which found view each parameter receives; the parameter order (close,
   * head, money, name) must stay in step with what it passes.
   */
  public DialogAuctionChujiaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView headImage, TextView moneyText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.headImage = headImage;
    this.moneyText = moneyText;
    this.nameText = nameText;
  }

  @NonNull
  public static DialogAuctionChujiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, which may be null, and with no parent, so the returned
    // root is not attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionChujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionChujiaBinding>inflateInternal(inflater, R.layout.dialog_auction_chujia, null, false, component);
  }

  @NonNull
  public static DialogAuctionChujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the views are added to root right away; otherwise a non-null root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionChujiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionChujiaBinding>inflateInternal(inflater, R.layout.dialog_auction_chujia, root, attachToRoot, component);
  }

  public static DialogAuctionChujiaBinding bind(@NonNull View view) {
    // For a view tree already inflated from dialog_auction_chujia, returns its binding through the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogAuctionChujiaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogAuctionChujiaBinding)bind(component, view, R.layout.dialog_auction_chujia);
  }
}
