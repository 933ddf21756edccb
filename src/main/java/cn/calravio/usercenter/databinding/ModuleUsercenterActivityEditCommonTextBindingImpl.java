/*
 * Binds the edit-common-text screen: a title, a text field with hint and max length, and a counter
 * of the form length/max. The text is kept in sync in both directions with the view model's
 * editTextContent LiveData. Setters OR a bit into mDirtyFlags under the lock and request a rebind;
 * executeBindings snapshots and clears the bits and refreshes only the views whose masks match.
 * Typing runs contentWatcher, which writes the text into the LiveData, and that change returns
 * through onFieldChange as bit 0x1 to update the counter and text.
 */
package cn.calravio.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.calravio.usercenter.BR;
import cn.calravio.usercenter.R;

public class ModuleUsercenterActivityEditCommonTextBindingImpl extends ModuleUsercenterActivityEditCommonTextBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps three expression-free ids to slots 4 to 6; slots 0 to 3 are found by their binding
     * tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.llBack, 5);
        sViewsWithIds.put(R.id.tvSave, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    // Writes the edited text back into viewModel.editTextContent
    public androidx.databinding.InverseBindingListener contentWatcher = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Called on each text change once setTextWatcher has attached it during a full rebind.
            java.lang.String textValueTxtContentAndroidTextAttrChanged = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(txtContent);
            // viewModel.editTextContent != null
            boolean viewModelEditTextContentJavaLangObjectNull = false;
            // viewModel.editTextContent
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEditTextContent = null;
            // viewModel
            cn.calravio.usercenter.vm.EditCommonInfoViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // A null view model or LiveData drops the typed text, and nothing is stored until one
            // is set.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelEditTextContent = viewModel.getEditTextContent();
                viewModelEditTextContentJavaLangObjectNull = (viewModelEditTextContent) != (null);
                if (viewModelEditTextContentJavaLangObjectNull) {




                    // Writing the LiveData here triggers onFieldChange with bit 0x1, so tvNum is
                    // recounted from the new value.
                    viewModelEditTextContent.setValue(((java.lang.String) (textValueTxtContentAndroidTextAttrChanged)));
                }
            }
        }
    };

    public ModuleUsercenterActivityEditCommonTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, the title, txtContent and tvNum from tags, then the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ModuleUsercenterActivityEditCommonTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the editTextContent LiveData, held in field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Clearing the tags removes the binding markers that mapBindings used to find these views.
        this.tvNum.setTag(null);
        this.txtContent.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x40, so the first pass sets every view and
        // attaches the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this bit alone redraws
                // everything.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false; a value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.b == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (BR.c == variableId) {
            setViewModel((cn.calravio.usercenter.vm.EditCommonInfoViewModel) variable);
        }
        else if (BR.d == variableId) {
            setEditable((java.lang.Boolean) variable);
        }
        else if (BR.e == variableId) {
            setMaxLength((java.lang.Integer) variable);
        }
        else if (BR.i == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.b);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable cn.calravio.usercenter.vm.EditCommonInfoViewModel ViewModel) {
        // Bit 0x10 makes executeBindings call getEditTextContent again and move the observer to
        // the returned LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.c);
        super.requestRebind();
    }
    @Override
    public void setEditable(@Nullable java.lang.Boolean Editable) {
        // Only stores the value: it sets no dirty bit, requests no rebind, and executeBindings
        // does not read mEditable.
        this.mEditable = Editable;
    }
    @Override
    public void setMaxLength(@Nullable java.lang.Integer MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            // Bit 0x4 reaches both setMaxLength calls and the counter text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.e);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.i);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0 exists; other ids return false, so no rebind is scheduled.
            case 0 :
                return onChangeViewModelEditTextContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelEditTextContent(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelEditTextContent, int fieldId) {
        // Only BR._all notifications mark the text dirty; returning true lets the base class
        // schedule the rebind.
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
        synchronized(this) {
            // The flags are read and reset under the lock, so bits that a setter sets during this
            // pass trigger the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer maxLength = mMaxLength;
        java.lang.String title = mTitle;
        cn.calravio.usercenter.vm.EditCommonInfoViewModel viewModel = mViewModel;
        java.lang.String hint = mHint;
        // read maxLength as int
        int maxLengthUnboxed = 0;
        // read viewModel.editTextContent().getValue()
        java.lang.String viewModelEditTextContentGetValue = null;
        // read ((String.valueOf(textLength)) + ("/")) + (maxLength)
        java.lang.String stringValueOfTextLengthJavaLangStringMaxLength = null;
        // 0x55 covers the LiveData, viewModel, maxLength and full-rebind bits, which are
        // everything the counter text depends on.
        if ((dirtyFlags & 0x55L) != 0) {

            if ((dirtyFlags & 0x44L) != 0) {
                    // safeUnbox maps a null maxLength to 0 instead of throwing.
                    maxLengthUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(maxLength);
            }
            // read viewModel.editTextContent()
            androidx.lifecycle.LiveData<java.lang.String> viewModelEditTextContent = null;
            // read String.valueOf(textLength)
            java.lang.String textLengthToString = null;
            // read viewModel.editTextContent().getValue().length()
            int viewModelEditTextContentGetValueLength = 0;
            // read (String.valueOf(textLength)) + ("/")
            java.lang.String stringValueOfTextLengthJavaLangString = null;

            if (viewModel != null) {
                // read viewModel.editTextContent()
                viewModelEditTextContent = viewModel.getEditTextContent();
            }

                // Runs with null too, which drops any earlier observer in slot 0.
                updateLiveDataRegistration(0, viewModelEditTextContent);


                if (viewModelEditTextContent != null) {
                    // read viewModel.editTextContent().getValue()
                    viewModelEditTextContentGetValue = viewModelEditTextContent.getValue();
                }

                // A null value counts as length 0, so the counter starts at 0.
                if (viewModelEditTextContentGetValue != null) {
                    // read viewModel.editTextContent().getValue().length()
                    viewModelEditTextContentGetValueLength = viewModelEditTextContentGetValue.length();
                }

            // read String.valueOf(viewModel.editTextContent().getValue().length())
            textLengthToString = java.lang.String.valueOf(viewModelEditTextContentGetValueLength);
            // read (String.valueOf(textLength)) + ("/")
            stringValueOfTextLengthJavaLangString = (textLengthToString) + ("/");
            // read ((String.valueOf(textLength)) + ("/")) + (maxLength)
            stringValueOfTextLengthJavaLangStringMaxLength = (stringValueOfTextLengthJavaLangString) + (maxLength);
        }

        if ((dirtyFlags & 0x55L) != 0) {

            // For text "hello" and maxLength 50 this sets "5/50"; a null maxLength yields
            // "5/null", because the boxed Integer is concatenated.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNum, stringValueOfTextLengthJavaLangStringMaxLength);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The hint variable only sets the hint; the field's text comes from the LiveData.
            this.txtContent.setHint(hint);
        }
        if ((dirtyFlags & 0x48L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x44L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.tvNum, maxLengthUnboxed);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.txtContent, maxLengthUnboxed);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // In the same pass this runs before the watcher is attached, so on the first pass the
            // initial text is not written back through contentWatcher; later equal values are
            // skipped by TextViewBindingAdapter.setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtContent, viewModelEditTextContentGetValue);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Attached only on a full rebind; with the three other callbacks null, contentWatcher
            // is the only code that reacts to edits.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.txtContent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentWatcher);
        }
    }
    // dirty flag bits: 0x1 editTextContent, 0x4 maxLength, 0x8 title, 0x10 viewModel, 0x20 hint, 0x40 rebind all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
