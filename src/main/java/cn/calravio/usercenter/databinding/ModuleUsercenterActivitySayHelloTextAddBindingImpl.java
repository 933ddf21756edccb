/*
 * Keeps the add-text screen's views in step with its bound values and with
 * viewModel.editTextContent, in both directions. The maxLength, hint, text and viewModel setters
 * store a value, OR a bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock and refreshes only the views whose bits are set.
 * Changes to editTextContent arrive through observer slot 0 and onFieldChange. Typed text travels
 * back through editTextListener. The counter in mboundView4 and the enabled state of txtMatar are
 * both derived from the current text length.
 */
package cn.calravio.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

/**
 * Binds the add-text screen. Hint, max length and the title text are pushed to views,
 * viewModel.editTextContent is shown in viewEditTxt and user edits are written back to it. Dirty
 * bits: 0x1 editTextContent value, 0x2 maxLength, 0x4 hint, 0x10 text, 0x20 viewModel, 0x40 all.
 */
public class ModuleUsercenterActivitySayHelloTextAddBindingImpl extends ModuleUsercenterActivitySayHelloTextAddBinding  {

    /**
     * No layouts are included through include tags, so mapBindings gets null here.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives the views that have no binding expression fixed slots 5 to 9 in the array that
     * mapBindings fills. Slots 0 to 4 hold the root and the four views the bindings write to.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 5);
        sViewsWithIds.put(R.id.flTxtContent, 6);
        sViewsWithIds.put(R.id.tvAddImage, 7);
        sViewsWithIds.put(R.id.ivAddImage, 8);
        sViewsWithIds.put(R.id.imgRmove, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView4;
    // writes the edited text back into viewModel.editTextContent
    public InverseBindingListener editTextListener = new InverseBindingListener() {
        // Runs after each edit of viewEditTxt. It reads the view's current text and copies it into
        // viewModel.editTextContent.
        @Override
        public void onChange() {
            // Inverse of viewModel.editTextContent.getValue()
            //         is viewModel.editTextContent.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(viewEditTxt);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            cn.calravio.usercenter.vm.SayHelloTextViewModel viewModel = mViewModel;
            // viewModel.editTextContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditTextContent = null;
            // viewModel.editTextContent != null
            boolean viewModelEditTextContentJavaLangObjectNull1 = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If there is no view model or no LiveData, the typed text is simply not stored
            // anywhere. The view keeps it.
            if (viewModelJavaLangObjectNull) {

                viewModelEditTextContent = viewModel.getEditTextContent();

                viewModelEditTextContentJavaLangObjectNull1 = (viewModelEditTextContent) != (null);
                if (viewModelEditTextContentJavaLangObjectNull1) {

                    // LiveData.setValue notifies the slot-0 observer. That leads to onFieldChange
                    // setting bit 0x1 and to a rebind that pushes the same text back to the view.
                    viewModelEditTextContent.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ModuleUsercenterActivitySayHelloTextAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into a 10-element array, placing each view at the
        // index the bindings or sViewsWithIds assign to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivitySayHelloTextAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observer slot, index 0, later used for
        // editTextContent. Slots are handed over in the superclass's parameter order, not by
        // index. For example, bindings[6] (flTxtContent) goes first and bindings[5] (toolBar) goes
        // fourth.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears each bound view's tag after mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.txtMatar.setTag(null);
        this.viewEditTxt.setTag(null);
        // Links the root view to this binding so that binding lookups on the view return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass. That pass is also the only kind that installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is contained in every mask executeBindings tests (0x63, 0x50, 0x61, 0x44,
                // 0x42, 0x40), so a full pass refreshes every view. Plain assignment is enough
                // because 0x40 already covers the finer bits.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters and executeBindings use, so a half-updated value is
        // never seen.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.maxLength == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (BR.hint == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.agreed == variableId) {
            setAgreed((java.lang.Boolean) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((cn.calravio.usercenter.vm.SayHelloTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.maxLength);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }
    @Override
    public void setAgreed(@Nullable java.lang.Boolean Agreed) {
        this.mAgreed = Agreed;
    }
    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.calravio.usercenter.vm.SayHelloTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditTextContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditTextContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditTextContent, int fieldId) {
        // LiveData changes are reported with BR._all, so only that id marks bit 0x1. Other ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together, so a setter running during the pass sets bits for a
        // later pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer maxLength = mMaxLength;
        java.lang.String hint = mHint;
        java.lang.String text = mText;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEditTextContent = null;
        cn.calravio.usercenter.vm.SayHelloTextViewModel viewModel = mViewModel;
        int viewModelEditTextContentGetValueJavaLangStringLength = 0;
        java.lang.String viewModelEditTextContentGetValue = null;
        java.lang.String countTextSetTextJavaLangStringMaxLength = null;
        boolean agreedCountEnabledBoolean0 = false;
        int maxLengthSafeUnboxMaxLength = 0;

        // 0x63 is all, viewModel, maxLength or editTextContent, the inputs that the counter, the
        // text and the enabled state depend on.
        if ((dirtyFlags & 0x63L) != 0) {

                // Unboxes only when maxLength or all changed. Otherwise the local stays 0, but it
                // is used only under the same 0x42 mask.
                if ((dirtyFlags & 0x42L) != 0) {
                        // read maxLength != null ? maxLength : 0
                    maxLengthSafeUnboxMaxLength = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
                }

                if (viewModel != null) {
                        // read viewModel.editTextContent
                        viewModelEditTextContent = viewModel.getEditTextContent();
                }

            // Registering null, when there is no view model, drops the previous observer.
            // Registering a new LiveData replaces the old one, so only the current view model's
            // text triggers onFieldChange.
            updateLiveDataRegistration(0, viewModelEditTextContent);

                if (viewModelEditTextContent != null) {
                        // read viewModel.editTextContent.getValue()
                        viewModelEditTextContentGetValue = viewModelEditTextContent.getValue();
                }

                // Null text counts as length 0, so the counter starts at "0/…" and txtMatar stays
                // disabled.
                if (viewModelEditTextContentGetValue != null) {
                        // read viewModel.editTextContent.getValue().length()
                        viewModelEditTextContentGetValueJavaLangStringLength = viewModelEditTextContentGetValue.length();
                }

            // txtMatar is enabled only while the entered text is non-empty.
            if ((dirtyFlags & 0x61L) != 0 && viewModelEditTextContentGetValueJavaLangStringLength > 0) {
                    agreedCountEnabledBoolean0 = true;
            }

                    // read length + "/" + maxLength
                    countTextSetTextJavaLangStringMaxLength = ((viewModelEditTextContentGetValueJavaLangStringLength) + ("/")) + maxLength;
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // mboundView1 shows text whenever text (0x10) or everything (0x40) changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, text);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // Example: with text "hello" and maxLength 50, the counter reads "5/50". Because the
            // boxed maxLength is concatenated, a null maxLength shows as "5/null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, countTextSetTextJavaLangStringMaxLength);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.txtMatar.setEnabled(agreedCountEnabledBoolean0);
            // TextViewBindingAdapter.setText leaves the view untouched when its content already
            // matches. As a result, the rebind caused by editTextListener's own write does not
            // reset the cursor or loop back into onChange.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewEditTxt, viewModelEditTextContentGetValue);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            // Applied only when the hint or everything changed.
            this.viewEditTxt.setHint(hint);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            // A null maxLength arrives here as 0 through safeUnbox.
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.viewEditTxt, maxLengthSafeUnboxMaxLength);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Runs only on full passes. It attaches editTextListener as the inverse-binding
            // callback so that every edit calls onChange. The three null callbacks add no other
            // listeners.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.viewEditTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
