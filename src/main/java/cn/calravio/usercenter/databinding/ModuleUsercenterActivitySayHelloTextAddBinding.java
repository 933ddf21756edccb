/*
 * Gives typed, final references to the seven id-bearing views of the say-hello text layout. It
 * also holds five bindable variables: text, hint, an agreed flag, a maximum length and a
 * SayHelloTextViewModel. Static inflate and bind overloads fill in the default component when none
 * is given, then hand the layout resource to ViewDataBinding. Each variable has a getter that
 * returns the stored field, while writes go through abstract setters that a concrete subclass
 * implements.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;
import cn.calravio.usercenter.vm.SayHelloTextViewModel;

public abstract class ModuleUsercenterActivitySayHelloTextAddBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout containerGroup;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarSubTitle;

  @NonNull
  public final TextView txtMatar;

  @NonNull
  public final EditText viewEditTxt;

  /**
   * Bindable fields are public and non-final, so assigning one directly skips whatever its setter
   * does; set values through the setters.
   */
  @Bindable
  public String mText;

  @Bindable
  public String mHint;

  /**
   * Boxed, so null is a possible value and is the default before any setter runs.
   */
  @Bindable
  public Boolean mAgreed;

  @Bindable
  public Integer mMaxLength;

  @Bindable
  public SayHelloTextViewModel mViewModel;

  public ModuleUsercenterActivitySayHelloTextAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout containerGroup, AppCompatImageView imageView3,
      ImageView imageView4, Toolbar toolbar, TextView toolbarSubTitle, TextView txtMatar,
      EditText viewEditTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerGroup = containerGroup;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.toolbar = toolbar;
    this.toolbarSubTitle = toolbarSubTitle;
    this.txtMatar = txtMatar;
    this.viewEditTxt = viewEditTxt;
  }

  @NonNull
  public static ModuleUsercenterActivitySayHelloTextAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivitySayHelloTextAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; a non-null root also supplies the
    // top view's layout params.
    return ViewDataBinding.<ModuleUsercenterActivitySayHelloTextAddBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_say_hello_text_add, root, attachToRoot, component);
  }

  @NonNull
  public static ModuleUsercenterActivitySayHelloTextAddBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ModuleUsercenterActivitySayHelloTextAddBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the caller attaches the returned root view itself.
    return ViewDataBinding.<ModuleUsercenterActivitySayHelloTextAddBinding>inflateInternal(inflater, R.layout.module_usercenter_activity_say_hello_text_add, null, false, component);
  }

  public static ModuleUsercenterActivitySayHelloTextAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModuleUsercenterActivitySayHelloTextAddBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the say-hello layout resource mapping to this binding class.
    return (ModuleUsercenterActivitySayHelloTextAddBinding)bind(component, view, R.layout.module_usercenter_activity_say_hello_text_add);
  }

  @Nullable
  public String getText() {
    return mText;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getHint() {
    return mHint;
  }

  public abstract void setHint(@Nullable String hint);

  /**
   * May return null; unboxing the result straight into a boolean then throws NullPointerException.
   */
  @Nullable
  public Boolean getAgreed() {
    return mAgreed;
  }

  public abstract void setAgreed(@Nullable Boolean agreed);

  /**
   * Null until set; assigning the result to an int unboxes it and throws NullPointerException when
   * it is null.
   */
  @Nullable
  public Integer getMaxLength() {
    return mMaxLength;
  }

  public abstract void setMaxLength(@Nullable Integer maxLength);

  /**
   * Returns the stored view model or null; the binding does not create one.
   */
  @Nullable
  public SayHelloTextViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable SayHelloTextViewModel viewModel);
}
