/*
 * Declares typed handles for the three views of the module_chartroom_dialog_subject_talk layout: a
 * ScrollView and two TextViews. It also provides static entry points to inflate that layout or
 * bind an existing view of it. Overloads without a component argument supply DataBindingUtil's
 * default component and delegate to deprecated overloads, which call inflateInternal or bind with
 * this layout resource.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ModuleChartroomDialogSubjectTalkBinding extends ViewDataBinding {
  /**
   * The field is a ScrollView despite its name; the Impl fills it from bindings slot 2.
   */
  @NonNull
  public final ScrollView gitTopRecyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topicContent;

  /**
   * The Impl passes ScrollView, title and topicContent in this order, taken from slots 2, 1 and 3.
   */
  public ModuleChartroomDialogSubjectTalkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ScrollView gitTopRecyclerView, TextView title, TextView topicContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gitTopRecyclerView = gitTopRecyclerView;
    this.title = title;
    this.topicContent = topicContent;
  }

  @NonNull
  public static ModuleChartroomDialogSubjectTalkBinding inflateLayout(
      @NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which uses no parent and does not attach, so the
    // caller must add the returned root.
    return inflateLayout(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChartroomDialogSubjectTalkBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return inflateLayout(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogSubjectTalkBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout resource is fixed here, so every overload inflates the same layout.
    return ViewDataBinding.<ModuleChartroomDialogSubjectTalkBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_subject_talk, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChartroomDialogSubjectTalkBinding inflateLayout(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent, layout parameters on the layout's root are not resolved.
    return ViewDataBinding.<ModuleChartroomDialogSubjectTalkBinding>inflateInternal(inflater, cn.calravio.chatroom.R.layout.module_chartroom_dialog_subject_talk, null, false, component);
  }

  public static ModuleChartroomDialogSubjectTalkBinding bindLayout(@NonNull View view) {
    // Binds a view that is already the root of this layout, using the default component.
    return bindLayout(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChartroomDialogSubjectTalkBinding bindLayout(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout resource.
    return (ModuleChartroomDialogSubjectTalkBinding)bind(component, view, cn.calravio.chatroom.R.layout.module_chartroom_dialog_subject_talk);
  }
}
