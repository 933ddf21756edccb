/*
 * A typed holder for the eleven child views of dialog_auction_memu_jiajia: a cancel icon, an OK
 * text, four panel layouts, four panel texts and a title layout. Each is a public final, non-null
 * field set once by the constructor. The inflate overloads build the views through inflateInternal
 * with that layout id and the default binding component, and bind wraps a view that is already
 * inflated.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogAuctionMemuJiajiaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView okText;

  /**
   * In the subclass, panelLayout1 to panelLayout4 and panelText1 to panelText4 fill slots 3 to 10.
   */
  @NonNull
  public final RelativeLayout panelLayout1;

  @NonNull
  public final RelativeLayout panelLayout2;

  @NonNull
  public final RelativeLayout panelLayout3;

  @NonNull
  public final RelativeLayout panelLayout4;

  @NonNull
  public final TextView panelText1;

  @NonNull
  public final TextView panelText2;

  @NonNull
  public final TextView panelText3;

  @NonNull
  public final TextView panelText4;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * The arguments follow the subclass's slot order, from cancelIcon in slot 1 through titleLayout
   * in slot 11.
   */
  protected DialogAuctionMemuJiajiaBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cancelIcon, TextView okText, RelativeLayout panelLayout1, RelativeLayout panelLayout2, RelativeLayout panelLayout3, RelativeLayout panelLayout4, TextView panelText1, TextView panelText2, TextView panelText3, TextView panelText4, RelativeLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.okText = okText;
    this.panelLayout1 = panelLayout1;
    this.panelLayout2 = panelLayout2;
    this.panelLayout3 = panelLayout3;
    this.panelLayout4 = panelLayout4;
    this.panelText1 = panelText1;
    this.panelText2 = panelText2;
    this.panelText3 = panelText3;
    this.panelText4 = panelText4;
    this.titleLayout = titleLayout;
  }

  @NonNull
  public static DialogAuctionMemuJiajiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // It delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionMemuJiajiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true.
    return ViewDataBinding.<DialogAuctionMemuJiajiaBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_jiajia, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAuctionMemuJiajiaBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAuctionMemuJiajiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached.
    return ViewDataBinding.<DialogAuctionMemuJiajiaBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_jiajia, null, false, component);
  }

  public static DialogAuctionMemuJiajiaBinding bind(@NonNull View view) {
    // It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAuctionMemuJiajiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout.
    return (DialogAuctionMemuJiajiaBinding)bind(component, view, R.layout.dialog_auction_memu_jiajia);
  }
}
