/*
 * Concrete binding for the homepage layout that holds only the root LinearLayout and a dirty flag.
 * The first constructor asks ViewDataBinding.mapBindings for a one-slot array, with slot 0 holding
 * the root, and hands it to the second constructor. That constructor stores the root, tags it and
 * marks the binding dirty. executeBindings later just clears the flag, since no variables or views
 * are bound.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ModuleUsercenterActivityPersonalHomepageBindingImpl
		extends ModuleUsercenterActivityPersonalHomepageBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = null;
	}
	
	@NonNull
	public final LinearLayout rootLayout;
	
	/**
	 * Starts at -1, with every bit set, but the constructor's invalidateAll resets it to 1; zero
	 * means no rebind is pending.
	 */
	public long mDirtyFlags = -1L;
	
	public ModuleUsercenterActivityPersonalHomepageBindingImpl(
			@Nullable DataBindingComponent component, @NonNull View view
	) {
		this(
				component, view,
				ViewDataBinding.mapBindings(
						component, view, 1,
						includedLayouts, viewsWithIds
				)
		);
	}
	
	public ModuleUsercenterActivityPersonalHomepageBindingImpl(
			DataBindingComponent component, View view, Object[] bindings
	) {
		super(component, view, 0);
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags =
					1L;
		}
		requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}
	
	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}
}
