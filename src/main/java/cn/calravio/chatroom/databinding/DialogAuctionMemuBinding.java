/*
 * Exposes sixteen views of the dialog_auction_memu layout as final fields, a mix of buttons, texts
 * and RelativeLayout groups, along with the static inflate and bind methods that create a binding
 * for it. Each method passes the layout id to ViewDataBinding; the concrete subclass it yields
 * fills the fields in its constructor and they are not reassigned afterwards. Callers inflate to
 * build new views, or bind to reach views already inflated.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class DialogAuctionMemuBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView okText;

  /**
   * Filled from the view with id btndijia; field names do not follow the ids, so check the mapping
   * in the subclass constructor before changing a field.
   */
  @NonNull
  public final Button lowPriceButton;

  @NonNull
  public final Button raisePriceButton;

  @NonNull
  public final Button rankButton;

  @NonNull
  public final Button durationButton;

  @NonNull
  public final RelativeLayout basePriceLayout;

  @NonNull
  public final RelativeLayout basePriceBackground;

  @NonNull
  public final TextView basePriceText;

  @NonNull
  public final TextView raisePriceText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RelativeLayout requirementLayout;

  @NonNull
  public final RelativeLayout requirementBackground;

  @NonNull
  public final TextView requirementText;

  /**
   * With sixteen views of repeated types, a swapped argument still compiles: two Buttons or two
   * TextViews in the wrong order would put the wrong view in a field with no error, so keep this
   * order matched to the subclass.
   */
  public DialogAuctionMemuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelText, TextView okText, Button lowPriceButton, Button raisePriceButton,
      Button rankButton, Button durationButton, RelativeLayout basePriceLayout,
      RelativeLayout basePriceBackground, TextView basePriceText, TextView raisePriceText,
      TextView rankText, TextView durationText, RelativeLayout titleLayout,
      RelativeLayout requirementLayout, RelativeLayout requirementBackground,
      TextView requirementText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.okText = okText;
    this.lowPriceButton = lowPriceButton;
    this.raisePriceButton = raisePriceButton;
    this.rankButton = rankButton;
    this.durationButton = durationButton;
    this.basePriceLayout = basePriceLayout;
    this.basePriceBackground = basePriceBackground;
    this.basePriceText = basePriceText;
    this.raisePriceText = raisePriceText;
    this.rankText = rankText;
    this.durationText = durationText;
    this.titleLayout = titleLayout;
    this.requirementLayout = requirementLayout;
    this.requirementBackground = requirementBackground;
    this.requirementText = requirementText;
  }

  @NonNull
  public static DialogAuctionMemuBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, possibly null, and no parent; the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionMemuBinding>inflateInternal(inflater, R.layout.dialog_auction_memu, null, false, component);
  }

  @NonNull
  public static DialogAuctionMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root at once; with false a non-null root only
    // lends its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogAuctionMemuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAuctionMemuBinding>inflateInternal(inflater, R.layout.dialog_auction_memu, root, attachToRoot, component);
  }

  public static DialogAuctionMemuBinding bind(@NonNull View view) {
    // Returns the binding for a view tree that was inflated from dialog_auction_memu, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This variant should be used by generated code only.
   * Developers should use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogAuctionMemuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this type.
    return (DialogAuctionMemuBinding)bind(component, view, R.layout.dialog_auction_memu);
  }
}
