/*
 * Adapts the platform click interface to a callback that also receives a fixed source id, so one
 * handler can tell the clicked views apart.
 */
package com.quaronia.accurate.weather.generated.callback;

import android.view.View;

/**
 * Click listener of a binding: passes each click to the binding with the id of the view's
 * listener, so one binding method handles the clicks of all its views.
 */
public final class ClickListener implements View.OnClickListener {

    /**
     * The binding that handles the clicks.
     */
    public interface Callback {
        void onClick(int sourceId, View view);
    }

    /**
     * Both fields are set once at construction, so each view needs its own listener, while one
     * callback can be shared.
     */
    private final Callback callback;
    private final int sourceId;

    public ClickListener(Callback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
