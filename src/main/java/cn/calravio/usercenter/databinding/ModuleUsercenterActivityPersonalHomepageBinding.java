/*
 * Typed entry point for the personal homepage layout. The inflateView overloads inflate
 * module_usercenter_activity_personal_homepage through ViewDataBinding.inflateInternal, and the
 * bindView overloads wrap a view that was already inflated from that layout. Each overload without
 * a component argument fetches DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload that takes one, so every path ends in one of the same two library calls. The
 * class exposes no view fields; the Impl subclass supplies the concrete binding.
 */
package cn.calravio.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

/**
 * 个人主页
 */
@SuppressWarnings("unused")
public abstract class ModuleUsercenterActivityPersonalHomepageBinding extends ViewDataBinding {
	@NonNull
	public static ModuleUsercenterActivityPersonalHomepageBinding inflateView(
			@NonNull LayoutInflater inflater
	) {
		// Same as inflateView(inflater, null, false) with the default component, because the
		// overload it reaches passes a null parent and attachToRoot false.
		return inflateView(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ModuleUsercenterActivityPersonalHomepageBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot
	) {
		return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalHomepageBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalHomepageBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personal_homepage,
				null, false, component
		);
	}

	@Deprecated
	@NonNull
	public static ModuleUsercenterActivityPersonalHomepageBinding inflateView(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
			@Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalHomepageBinding) ViewDataBinding.inflateInternal(
				inflater,
				R.layout.module_usercenter_activity_personal_homepage,
				root, attachToRoot, component
		);
	}

	/**
	 * Wraps an existing view instead of inflating one; the cast below assumes the view came from
	 * this layout.
	 */
	public static ModuleUsercenterActivityPersonalHomepageBinding bindView(
			@NonNull View view
	) {
		return bindView(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	public static ModuleUsercenterActivityPersonalHomepageBinding bindView(
			@NonNull View view, @Nullable Object component
	) {
		return (ModuleUsercenterActivityPersonalHomepageBinding) ViewDataBinding.bind(
				component, view,
				R.layout.module_usercenter_activity_personal_homepage
		);
	}

	public ModuleUsercenterActivityPersonalHomepageBinding(
			Object _bindingComponent, View _root, int _localFieldCount
	) {
		// Subclasses call this; the local field count goes straight to ViewDataBinding and sets
		// how many observed local fields it tracks.
		super(_bindingComponent, _root, _localFieldCount);
	}
}
