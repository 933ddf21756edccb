/*
 * Holds ten id'd views of the dialog_publish_order layout: four TextViews, two LinearLayouts,
 * three RecyclerViews and an EditText. Static factories inflate the layout or bind an existing
 * instance of it. Factories without a component argument take the DataBindingUtil default
 * component and forward to deprecated overloads that pass R.layout.dialog_publish_order to
 * ViewDataBinding. The Impl subclass fills every field through the protected constructor, in the
 * parameter order declared here.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.chatroom.R;

public abstract class DialogPublishOrderBinding extends ViewDataBinding {
  /**
   * Filled from slot 1; the rest follow in declaration order up to zoneRecyclerView in slot 10.
   */
  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView delGuildMemberText;

  @NonNull
  public final LinearLayout gameLevelLayout;

  @NonNull
  public final LinearLayout gameZoneLayout;

  @NonNull
  public final TextView genderFemaleText;

  @NonNull
  public final TextView genderMaleText;

  @NonNull
  public final RecyclerView levelRecyclerView;

  /**
   * The only editable view; this binding attaches no listener to it, so its text is read from the
   * view directly.
   */
  @NonNull
  public final EditText markEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView zoneRecyclerView;

  /**
   * The ten view parameters must arrive in this order, since the subclass passes them positionally
   * from slots 1 to 10.
   */
  protected DialogPublishOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelText, TextView delGuildMemberText, LinearLayout gameLevelLayout, LinearLayout gameZoneLayout, TextView genderFemaleText, TextView genderMaleText, RecyclerView levelRecyclerView, EditText markEdit, RecyclerView recyclerView, RecyclerView zoneRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelText = cancelText;
    this.delGuildMemberText = delGuildMemberText;
    this.gameLevelLayout = gameLevelLayout;
    this.gameZoneLayout = gameZoneLayout;
    this.genderFemaleText = genderFemaleText;
    this.genderMaleText = genderMaleText;
    this.levelRecyclerView = levelRecyclerView;
    this.markEdit = markEdit;
    this.recyclerView = recyclerView;
    this.zoneRecyclerView = zoneRecyclerView;
  }

  @NonNull
  public static DialogPublishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component; attachToRoot only takes effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPublishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPublishOrderBinding>inflateInternal(inflater, R.layout.dialog_publish_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPublishOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPublishOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Component is forwarded as given, with a null parent and no attaching.
    return ViewDataBinding.<DialogPublishOrderBinding>inflateInternal(inflater, R.layout.dialog_publish_order, null, false, component);
  }

  public static DialogPublishOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPublishOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout id through the base class and casts it to this type.
    return (DialogPublishOrderBinding)bind(component, view, R.layout.dialog_publish_order);
  }
}
