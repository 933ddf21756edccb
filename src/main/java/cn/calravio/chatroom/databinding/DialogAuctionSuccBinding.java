/*
 * Holds typed references to the eight views of the dialog_auction_succ layout: a close image, a
 * diamond text, two head images, a mingcheng text, two name texts and a tianshu text. inflate
 * creates them from the layout resource, and bind wraps a view already inflated from it. Either
 * way, a concrete subclass passes the views to the protected constructor.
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

public abstract class DialogAuctionSuccBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView diamondText;

  @NonNull
  public final ImageView headImage1;

  @NonNull
  public final ImageView headImage2;

  @NonNull
  public final TextView mingchengText;

  @NonNull
  public final TextView nameText1;

  @NonNull
  public final TextView nameText2;

  @NonNull
  public final TextView tianshuText;

  /**
   * Assigns by position. Three ImageViews and five TextViews share types, so an argument order
   * differing from the subclass's call would wire, for example, nameText1 to another text view
   * without a compile error.
   */
  protected DialogAuctionSuccBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeImage, TextView diamondText, ImageView headImage1, ImageView headImage2, TextView mingchengText, TextView nameText1, TextView nameText2, TextView tianshuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.diamondText = diamondText;
    this.headImage1 = headImage1;
    this.headImage2 = headImage2;
    this.mingchengText = mingchengText;
    this.nameText1 = nameText1;
    this.nameText2 = nameText2;
    this.tianshuText = tianshuText;
  }

  @NonNull
  public static DialogAuctionSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and calls the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.dialog_auction_succ into root when attachToRoot is true, and casts the
    // result to this binding type.
    return ViewDataBinding.<DialogAuctionSuccBinding>inflateInternal(inflater, R.layout.dialog_auction_succ, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuctionSuccBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: uses the default component with the detached inflate below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionSuccBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the view unattached, so the caller must add it to a
    // container.
    return ViewDataBinding.<DialogAuctionSuccBinding>inflateInternal(inflater, R.layout.dialog_auction_succ, null, false, component);
  }

  public static DialogAuctionSuccBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuctionSuccBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the binding found for this layout id is of another type.
    return (DialogAuctionSuccBinding)bind(component, view, R.layout.dialog_auction_succ);
  }
}
