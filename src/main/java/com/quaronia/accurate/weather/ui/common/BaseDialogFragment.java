/*
 * Abstract base for the app's dialogs, built on the AppCompat dialog fragment. Its onViewCreated
 * only passes through to the parent, so subclasses that call super get the stock behavior.
 */
package com.quaronia.accurate.weather.ui.common;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.View;

public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
