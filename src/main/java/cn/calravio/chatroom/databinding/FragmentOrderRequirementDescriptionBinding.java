/*
 * Holds typed references to the image and the three text views of the
 * fragment_order_requirement_description layout, and offers static factories that either inflate
 * that layout or attach to a view already inflated from it. Each inflate or bind overload without
 * a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its overload
 * that takes one. That makes the four-argument inflate, the two-argument inflate and the
 * two-argument bind the only places that reach the library. The class is abstract, and the object
 * returned is built by the data binding library from the layout id.
 */
package cn.calravio.chatroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.chatroom.R;

public abstract class FragmentOrderRequirementDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView peopleNum;

  /**
   * Stores the views a subclass found while mapping the tree. _localFieldCount tells the base how
   * many observable fields this binding watches, and
   * FragmentOrderRequirementDescriptionBindingImpl passes 0.
   */
  public FragmentOrderRequirementDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, TextView content, TextView name,
      TextView peopleNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.content = content;
    this.name = name;
    this.peopleNum = peopleNum;
  }

  @NonNull
  public static FragmentOrderRequirementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderRequirementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add the
    // returned root view to a parent itself.
    return ViewDataBinding.<FragmentOrderRequirementDescriptionBinding>inflateInternal(inflater, R.layout.fragment_order_requirement_description, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderRequirementDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderRequirementDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned tree is detached and its root
    // layout params are not resolved against any container.
    return ViewDataBinding.<FragmentOrderRequirementDescriptionBinding>inflateInternal(inflater, R.layout.fragment_order_requirement_description, null, false, component);
  }

  public static FragmentOrderRequirementDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderRequirementDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup is keyed on the fragment_order_requirement_description id, so view is expected to
    // be the root of that layout; the cast narrows the base result to this type.
    return (FragmentOrderRequirementDescriptionBinding)bind(component, view, R.layout.fragment_order_requirement_description);
  }
}
