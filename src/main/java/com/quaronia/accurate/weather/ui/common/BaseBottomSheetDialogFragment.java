/*
 * Abstract base that the app's bottom sheet dialogs extend; it adds nothing to the Material class.
 */
package com.quaronia.accurate.weather.ui.common;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {
}
