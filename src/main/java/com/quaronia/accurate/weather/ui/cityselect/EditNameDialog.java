/*
 * Shows a centered, title-less dialog with a text field prefilled from the given name, and passes
 * a newly typed name to a NameEnteredListener. showEditDialog stores the name and callback on a
 * new instance before showing it. onViewCreated wires cancel and confirm actions on the binding,
 * keeps the OK button enabled only while text is present, and records each edit in newName for
 * confirm to deliver.
 */
package com.quaronia.accurate.weather.ui.cityselect;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.CityInputBinding;
import com.quaronia.accurate.weather.ui.common.BaseDialogFragment;
import com.quaronia.accurate.weather.util.FragmentScopedHolder;

public class EditNameDialog extends BaseDialogFragment {

  private FragmentScopedHolder<CityInputBinding> binding;
  private NameEnteredListener callback;

  private String name;
  private String newName;

  /**
   * Any exception from show is caught and printed, so a failed show leaves the caller with no
   * dialog and no callback.
   */
  public static void showEditDialog(FragmentManager fragmentManager, String name, NameEnteredListener callback) {
    try {
      EditNameDialog fragment = new EditNameDialog();
      fragment.name = name;
      fragment.callback = callback;
      fragment.show(fragmentManager, "");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    CityInputBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_edit_name, container, false);
    // The binding is kept in a FragmentScopedHolder tied to this fragment; later code reaches it
    // through getValue().
    this.binding = new FragmentScopedHolder<>(this, binding);
    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onStop() {
    super.onStop();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.getValue().setCallback(new DialogActionListener() {
      @Override
      public void onCancel() {
        EditNameDialog.this.dismissAllowingStateLoss();
      }

      @Override
      public void onConfirm() {
        // Dismisses first, then delivers the name only when a listener exists and newName is
        // non-empty.
        EditNameDialog.this.dismissAllowingStateLoss();
        if (callback != null && !TextUtils.isEmpty(newName)) {
          callback.onNameEntered(newName);
        }
      }
    });

    binding.getValue().btnOk.setEnabled(!TextUtils.isEmpty(name));
    binding.getValue().editText.setText(name);
    binding.getValue().editText.requestFocus(View.FOCUS_DOWN);
    // The watcher is added after setText, so the prefilled name never reaches newName; confirming
    // an untouched field dismisses without calling the listener.
    binding.getValue().editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        binding.getValue().btnOk.setEnabled(s.length() > 0);
        newName = s.toString();
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
  }

  @Override
  public void setupDialog(@NonNull Dialog dialog, int style) {
    try {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      Window window = dialog.getWindow();
      if (window != null) {
        // ColorDrawable(0) is fully transparent, so the window draws no background of its own
        // around the layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.CENTER);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public interface DialogActionListener {
    void onCancel();
    void onConfirm();
  }

  public interface NameEnteredListener {
    void onNameEntered(String name);
  }
}
