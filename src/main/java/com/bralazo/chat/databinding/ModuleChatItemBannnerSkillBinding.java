/*
 * Holds the four views of the skill banner item and offers static ways to bind an existing view
 * tree or to inflate R.layout.module_chat_item_bannner_skill. The chains all end in
 * ViewDataBinding.bind or inflateInternal, with the result cast to this type. The variants without
 * a component argument pass the default from DataBindingUtil.
 */
package com.bralazo.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralazo.chat.R;

public abstract class ModuleChatItemBannnerSkillBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInvite;

  @NonNull
  public final AppCompatImageView imgSkill;

  @NonNull
  public final TextView tvSkillName;

  @NonNull
  public final TextView tvSkillPrice;

  /**
   * The view fields are final and assigned once here. The views a subclass passes in therefore
   * stay fixed for the life of the binding.
   */
  public ModuleChatItemBannnerSkillBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInvite, AppCompatImageView imgSkill, TextView tvSkillName,
      TextView tvSkillPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInvite = btnInvite;
    this.imgSkill = imgSkill;
    this.tvSkillName = tvSkillName;
    this.tvSkillPrice = tvSkillPrice;
  }

  public static ModuleChatItemBannnerSkillBinding bindWithDefault(@NonNull View view) {
    // getDefaultComponent returns whatever was set as the app-wide default, or null if none was
    // set.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleChatItemBannnerSkillBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind treats view as the root of this layout id. The returned binding is cast to this type.
    return (ModuleChatItemBannnerSkillBinding) ViewDataBinding.bind(component, view, R.layout.module_chat_item_bannner_skill);
  }

  @NonNull
  public static ModuleChatItemBannnerSkillBinding inflateWithDefault(@NonNull LayoutInflater inflater
  ) {
    // Same as inflateWithComponent with the default component. The layout is inflated with no
    // parent and is not attached.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModuleChatItemBannnerSkillBinding inflateWithRoot(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated layout is added to root. If it is false, root only
    // supplies layout parameters.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemBannnerSkillBinding inflateWithRootAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ModuleChatItemBannnerSkillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_bannner_skill, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ModuleChatItemBannnerSkillBinding inflateWithComponent(@NonNull LayoutInflater inflater
      , @Nullable Object component) {
    // A null parent and false attach mean the inflated root carries no parent layout parameters.
    return (ModuleChatItemBannnerSkillBinding) ViewDataBinding.inflateInternal(inflater, R.layout.module_chat_item_bannner_skill, null, false, component);
  }
}
