/*
 * Gives typed access to the nine views with ids in the actvitiy_user_custom_servicer_center
 * layout. These are a TitleBar, a chat RecyclerView, five ImageViews, a ConstraintLayout for tools
 * and an EditText for message content. Instances come from the static inflate and bind methods,
 * which pass R.layout.actvitiy_user_custom_servicer_center to the data binding runtime. The
 * runtime builds a concrete subclass that assigns every final field once in its constructor. No
 * variables are declared, so callers work with the views directly.
 */
package com.galnoto.guoguo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.calravio.common.view.TitleBar;

import com.galnoto.guoguo.R;

public abstract class ActvitiyUserCustomServicerCenterBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar centerTitleBar;

  @NonNull
  public final RecyclerView chatRecyclerView;

  @NonNull
  public final ImageView ivAccountSecurity;

  @NonNull
  public final ImageView ivOnlineService;

  @NonNull
  public final ImageView ivReport;

  /**
   * Five ImageView fields share a type, so a subclass that supplied them in the wrong order would
   * not fail a cast; it would only mismatch fields.
   */
  @NonNull
  public final ImageView ivServiceCenterTopBg;

  @NonNull
  public final ImageView ivServiceCenterUser;

  @NonNull
  public final ConstraintLayout rclToolsLayout;

  @NonNull
  public final EditText txtMsgContent;

  /**
   * The nine view parameters are in alphabetical id order, which the subclass must follow when
   * passing found views; _localFieldCount goes on to ViewDataBinding.
   */
  protected ActvitiyUserCustomServicerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, TitleBar centerTitleBar, RecyclerView chatRecyclerView, ImageView ivAccountSecurity, ImageView ivOnlineService, ImageView ivReport, ImageView ivServiceCenterTopBg, ImageView ivServiceCenterUser, ConstraintLayout rclToolsLayout, EditText txtMsgContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.centerTitleBar = centerTitleBar;
    this.chatRecyclerView = chatRecyclerView;
    this.ivAccountSecurity = ivAccountSecurity;
    this.ivOnlineService = ivOnlineService;
    this.ivReport = ivReport;
    this.ivServiceCenterTopBg = ivServiceCenterTopBg;
    this.ivServiceCenterUser = ivServiceCenterUser;
    this.rclToolsLayout = rclToolsLayout;
    this.txtMsgContent = txtMsgContent;
  }

  @NonNull
  public static ActvitiyUserCustomServicerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default DataBindingComponent; attachToRoot decides whether the tree joins root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvitiyUserCustomServicerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates this layout through ViewDataBinding.inflateInternal and types the result as this
    // binding.
    return ViewDataBinding.<ActvitiyUserCustomServicerCenterBinding>inflateInternal(inflater, R.layout.actvitiy_user_custom_servicer_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActvitiyUserCustomServicerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so getRoot() stays detached until the caller adds it to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActvitiyUserCustomServicerCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActvitiyUserCustomServicerCenterBinding>inflateInternal(inflater, R.layout.actvitiy_user_custom_servicer_center, null, false, component);
  }

  public static ActvitiyUserCustomServicerCenterBinding bind(@NonNull View view) {
    // Binds a view tree of this layout that has already been inflated, starting from its root,
    // instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActvitiyUserCustomServicerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the runtime maps the view to actvitiy_user_custom_servicer_center.
    return (ActvitiyUserCustomServicerCenterBinding)bind(component, view, R.layout.actvitiy_user_custom_servicer_center);
  }
}
