/*
 * Gives each RecyclerView card its own Lifecycle so it can observe LiveData. The package-private
 * resume, pause and stop, and the protected onAttach and onDetach, are driven by BaseCardAdapter
 * and all go through moveTo. moveTo walks the registry one state at a time, calling onStart,
 * onResume, onPause or onStop on the way. requestBind defers bindData until the card is at least
 * STARTED, so data that arrives while the card is off screen is drawn when it comes back.
 */
package com.quaronia.accurate.weather.ui.common;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A card of a card list with a lifecycle of its own: STARTED while its view is attached, RESUMED
 * while the list is also resumed and visible, DESTROYED once the list lets the card go. LiveData
 * observed with the card as owner follows that lifecycle.
 */
public abstract class BaseCardHolder extends RecyclerView.ViewHolder implements LifecycleOwner {

    /**
     * Created with the holder and never replaced; once it is DESTROYED the holder has no way back.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);

    /**
     * Set when a bind was requested while the card was below STARTED. onAttach consumes it and
     * onRecycle drops it.
     */
    private boolean pendingBind = false;

    public BaseCardHolder(@NonNull View itemView) {
        super(itemView);
        // Starting at CREATED means the first attach takes the CREATED to STARTED step and calls
        // onStart.
        lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public Lifecycle.State getLifecycleState() {
        return lifecycleRegistry.getCurrentState();
    }

    /**
     * Binds now when started, else as soon as the card is attached again.
     */
    protected void requestBind() {
        // Example: a LiveData update while the card is detached (CREATED) only sets the flag. The
        // next onAttach moves the card to STARTED and calls bindData once.
        if (getLifecycleState().isAtLeast(Lifecycle.State.STARTED)) {
            pendingBind = false;
            bindData();
        } else {
            pendingBind = true;
        }
    }

    /**
     * Shows the card's data; cards that bind something override it.
     */
    protected void bindData() {
    }

    /**
     * True keeps the card out of the list's recycling, so it lives as long as the list.
     */
    protected boolean shouldKeepAlive() {
        // A subclass that returns false lets RecyclerView reuse its view; onRecycle then clears
        // any pending bind.
        return true;
    }

    /**
     * The card's view has been attached to the list.
     */
    @CallSuper
    protected void onAttach() {
        moveTo(Lifecycle.State.STARTED);
        if (pendingBind) {
            // moveTo has just reached STARTED, so this binds at once and clears the flag.
            requestBind();
        }
    }

    /**
     * The list has let the card go; observers are removed and the card is not used again.
     */
    @CallSuper
    protected void onDetach() {
        moveTo(Lifecycle.State.DESTROYED);
    }

    /**
     * The list is about to reuse the card's view.
     */
    @CallSuper
    protected void onRecycle() {
        pendingBind = false;
    }

    protected void onStart() {
    }

    protected void onResume() {
    }

    protected void onPause() {
    }

    protected void onStop() {
    }

    /**
     * WRAP_CONTENT lets the card take its content's height again after collapse set it to zero.
     */
    protected void expand() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(params);
        }
        itemView.setVisibility(View.VISIBLE);
    }

    /**
     * Zero height together with GONE hides the card without removing its row from the adapter.
     */
    protected void collapse() {
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if (params != null) {
            params.height = 0;
            itemView.setLayoutParams(params);
        }
        itemView.setVisibility(View.GONE);
    }

    void resume() {
        moveTo(Lifecycle.State.RESUMED);
    }

    void pause() {
        moveTo(Lifecycle.State.STARTED);
    }

    void stop() {
        moveTo(Lifecycle.State.CREATED);
    }

    /**
     * Steps the lifecycle one state at a time, calling the hook of each step.
     */
    private void moveTo(Lifecycle.State target) {
        Lifecycle.State current = getLifecycleState();
        // DESTROYED is final, and a move to the current state calls no hooks.
        if (current == Lifecycle.State.DESTROYED || current == target) {
            return;
        }
        if (target == Lifecycle.State.DESTROYED) {
            // From STARTED or RESUMED the card steps down first, so for example RESUMED to
            // DESTROYED calls onPause, then onStop, before the state becomes DESTROYED.
            if (current.isAtLeast(Lifecycle.State.STARTED)) {
                moveTo(Lifecycle.State.CREATED);
            }
            lifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            return;
        }
        // Moving up, the state is set before each hook runs. For example, CREATED to RESUMED sets
        // STARTED, calls onStart, sets RESUMED, then calls onResume.
        if (target.isAtLeast(current)) {
            if (current == Lifecycle.State.CREATED) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
                onStart();
            }
            if (target == Lifecycle.State.RESUMED) {
                lifecycleRegistry.setCurrentState(Lifecycle.State.RESUMED);
                onResume();
            }
        } else {
            // Moving down, each hook runs before the state drops. For example, RESUMED to CREATED
            // calls onPause, sets STARTED, calls onStop, then sets CREATED.
            if (current == Lifecycle.State.RESUMED) {
                onPause();
                lifecycleRegistry.setCurrentState(Lifecycle.State.STARTED);
            }
            if (target == Lifecycle.State.CREATED) {
                onStop();
                lifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
            }
        }
    }
}
