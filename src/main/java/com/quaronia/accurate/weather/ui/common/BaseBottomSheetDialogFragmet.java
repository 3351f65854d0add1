package com.quaronia.accurate.weather.ui.common;

import android.support.design.widget.BottomSheetDialogFragment;

/**
 * Shared base type for bottom-sheet dialogs; it adds no behaviour of its own.
 */
public abstract class BaseBottomSheetDialogFragmet extends BottomSheetDialogFragment {
}
