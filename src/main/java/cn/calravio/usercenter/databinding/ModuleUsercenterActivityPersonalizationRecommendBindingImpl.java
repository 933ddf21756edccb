/*
 * Concrete binding for the personalization recommendation layout. Its static table places llBack,
 * tvContent and btnSwitchCompat1 in slots 1, 2 and 3, and mapBindings builds a four-slot array
 * with the root in slot 0. The second constructor hands slots 3, 1 and 2 to the superclass before
 * keeping slot 0 as rootLayout. There are no variables or observable fields, so the flag methods
 * only record whether the first rebind has run.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityPersonalizationRecommendBindingImpl
		extends ModuleUsercenterActivityPersonalizationRecommendBinding {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	
	@Nullable
	public static final SparseIntArray viewsWithIds;
	
	static {
		includedLayouts = null;
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.llBack, 1);
		viewsWithIds.put(R.id.tvContent, 2);
		viewsWithIds.put(R.id.btnSwitchCompat1, 3);
	}
	
	@NonNull
	public final LinearLayout rootLayout;
	
	public long mDirtyFlags = -1L;
	
	public ModuleUsercenterActivityPersonalizationRecommendBindingImpl(
			@Nullable DataBindingComponent component, @NonNull View view
	) {
		this(
				component, view,
				ViewDataBinding.mapBindings(
						component, view, 4,
						includedLayouts, viewsWithIds
				)
		);
	}
	
	public ModuleUsercenterActivityPersonalizationRecommendBindingImpl(
			DataBindingComponent component, View view, Object[] bindings
	) {
		super(
				component, view, 0,
				(SwitchCompat) bindings[3],
				(LinearLayout) bindings[1],
				(TextView) bindings[2]
		);
		// This runs after the super call because Java allows no field access before it.
		// setTag(null) drops the tag that data binding used to find the root, and setRootTag links
		// this binding to view.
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
