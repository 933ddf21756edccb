/*
 * Gives typed access to eleven views of the dialog_auction_memu_dijia layout: a cancel image, an
 * ok text, a title group and four numbered pairs of a RelativeLayout with its TextView, plus
 * static inflate and bind methods. All methods end in a ViewDataBinding call carrying that layout
 * id, and the concrete subclass the library returns fills the final fields once.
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

public abstract class DialogAuctionMemuDijiaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView okText;

  /**
   * panelLayout1 through panelLayout4 pair by number with panelText1 through panelText4; the
   * subclass fills each pair from btnpanelN and btnpaneltextN.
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
   * Arguments arrive as all four layouts and then all four texts, not in pairs; a caller must keep
   * that grouping, since swapping two views of the same type still compiles.
   */
  public DialogAuctionMemuDijiaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cancelIcon, TextView okText, RelativeLayout panelLayout1,
      RelativeLayout panelLayout2, RelativeLayout panelLayout3, RelativeLayout panelLayout4,
      TextView panelText1, TextView panelText2, TextView panelText3, TextView panelText4,
      RelativeLayout titleLayout) {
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
  public static DialogAuctionMemuDijiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with the default component, which may be null, and no parent, so the root comes
    // back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionMemuDijiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionMemuDijiaBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_dijia, null, false, component);
  }

  @NonNull
  public static DialogAuctionMemuDijiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root right away; false uses a non-null root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionMemuDijiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionMemuDijiaBinding>inflateInternal(inflater, R.layout.dialog_auction_memu_dijia, root, attachToRoot, component);
  }

  public static DialogAuctionMemuDijiaBinding bind(@NonNull View view) {
    // Returns the binding of a view tree already inflated from dialog_auction_memu_dijia, using
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogAuctionMemuDijiaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library mapping this layout id to a subclass of this type.
    return (DialogAuctionMemuDijiaBinding)bind(component, view, R.layout.dialog_auction_memu_dijia);
  }
}
