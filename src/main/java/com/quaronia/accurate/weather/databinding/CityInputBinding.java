/*
 * Base binding for the rename dialog: it keeps the two buttons, the text field with its
 * TextInputLayout, and one bindable DialogActionListener. Subclasses implement setCallback, and
 * getCallback returns mCallback, which is null until a subclass assigns it.
 */
package com.quaronia.accurate.weather.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quaronia.accurate.weather.ui.cityselect.EditNameDialog;

/**
 * Views of dialog_edit_name (the name field, OK and Cancel) and its callback variable.
 */
public abstract class CityInputBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton btnCancel;
    @NonNull
    public final MaterialButton btnOk;
    /**
     * With Material text fields, error and hint text are set on the TextInputLayout, while the
     * typed text is read from the TextInputEditText, so both references are kept.
     */
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final TextInputLayout lyTextInput;

    @Bindable
    protected EditNameDialog.DialogActionListener mCallback;

    protected CityInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton btnCancel, MaterialButton btnOk, TextInputEditText editText,
            TextInputLayout lyTextInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.editText = editText;
        this.lyTextInput = lyTextInput;
    }

    public abstract void setCallback(@Nullable EditNameDialog.DialogActionListener callback);

    @Nullable
    public EditNameDialog.DialogActionListener getCallback() {
        return mCallback;
    }
}
