/*
 * Adapts the swipe-refresh interface to a handler that also receives a fixed source id, so one
 * handler can serve several layouts.
 */
package com.quaronia.accurate.weather.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull-to-refresh listener of a binding: passes each refresh to the binding with the listener's
 * id.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The binding that handles the refresh.
     */
    public interface RefreshHandler {
        void onRefresh(int sourceId);
    }

    /**
     * Both fields are set once at construction, so each layout needs its own listener, while one
     * handler can be shared.
     */
    private final RefreshHandler handler;
    private final int sourceId;

    public RefreshListener(RefreshHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onRefresh() {
        handler.onRefresh(sourceId);
    }
}
