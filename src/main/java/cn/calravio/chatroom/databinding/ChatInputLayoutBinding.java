/*
 * A typed holder for the ten child views of chat_input_layout. Each view is a public final,
 * non-null field set once in the constructor. The static inflate overloads create the views
 * through inflateInternal with that layout id, and bind attaches to a view that already exists.
 * The subclass decides which mapped slot goes into each constructor argument.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class ChatInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View bottomline;

  @NonNull
  public final ImageView btnDanmu;

  @NonNull
  public final ImageView btnEmoji;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout guizushuliangbg;

  @NonNull
  public final EditText inputMessage;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvDanmuTip;

  @NonNull
  public final TextView tvMoreFanction;

  @NonNull
  public final TextView tvUpdateGuizu;

  /**
   * The arguments arrive in name order, not in the slot order of the mapping, so bottomline comes
   * first although it sits in slot 4.
   */
  protected ChatInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomline, ImageView btnDanmu, ImageView btnEmoji, TextView btnSend, LinearLayout guizushuliangbg, EditText inputMessage, LinearLayout llImage, TextView tvDanmuTip, TextView tvMoreFanction, TextView tvUpdateGuizu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomline = bottomline;
    this.btnDanmu = btnDanmu;
    this.btnEmoji = btnEmoji;
    this.btnSend = btnSend;
    this.guizushuliangbg = guizushuliangbg;
    this.inputMessage = inputMessage;
    this.llImage = llImage;
    this.tvDanmuTip = tvDanmuTip;
    this.tvMoreFanction = tvMoreFanction;
    this.tvUpdateGuizu = tvUpdateGuizu;
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // This is the default-component form, and it delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the view is added to it.
    return ViewDataBinding.<ChatInputLayoutBinding>inflateInternal(inflater, R.layout.chat_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The shortest form: no parent, no attaching, and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatInputLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // It always inflates with no parent and without attaching.
    return ViewDataBinding.<ChatInputLayoutBinding>inflateInternal(inflater, R.layout.chat_input_layout, null, false, component);
  }

  public static ChatInputLayoutBinding bind(@NonNull View view) {
    // It delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from chat_input_layout.
    return (ChatInputLayoutBinding)bind(component, view, R.layout.chat_input_layout);
  }
}
