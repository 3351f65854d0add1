/*
 * Drives each BaseCardHolder's lifecycle from RecyclerView callbacks and from the host's resume,
 * pause and visibility calls. Every created holder is remembered until the adapter leaves its
 * RecyclerView, while attachedHolders tracks the ones currently on screen; only those are resumed
 * or paused. A card reaches RESUMED only while resume() has been called and setVisibleToUser(true)
 * holds, in either order.
 */
package com.quaronia.accurate.weather.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Adapter of lifecycle-aware cards: it starts a card while its view is attached, resumes the
 * attached cards while the list is resumed and visible, and destroys every card when it leaves
 * its RecyclerView.
 */
public abstract class BaseCardAdapter<H extends BaseCardHolder> extends RecyclerView.Adapter<H> {

    private final List<H> holders = new ArrayList<>();
    private final Set<H> attachedHolders = new HashSet<>();
    private boolean visibleToUser = false;
    private boolean resumed = false;

    @NonNull
    protected abstract H createCardHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public final H onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        H holder = createCardHolder(parent, viewType);
        // Cards that keep themselves alive stay out of the recycled pool, so their observers and
        // bound state survive scrolling off screen.
        holder.setIsRecyclable(!holder.shouldKeepAlive());
        holders.add(holder);
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull H holder) {
        super.onViewAttachedToWindow(holder);
        attachedHolders.add(holder);
        holder.onAttach();
        // A card attached while the list is inactive stays STARTED until both resume and
        // visibility hold.
        if (isActive()) {
            holder.resume();
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull H holder) {
        super.onViewDetachedFromWindow(holder);
        attachedHolders.remove(holder);
        // stop brings the card down to CREATED, pausing it first if it was resumed.
        holder.stop();
    }

    @Override
    public void onViewRecycled(@NonNull H holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Covers cards that are currently off screen too, so each one reaches DESTROYED and its
        // observers are removed.
        for (H holder : holders) {
            holder.onDetach();
        }
        holders.clear();
        attachedHolders.clear();
    }

    public void setVisibleToUser(boolean visibleToUser) {
        boolean wasActive = isActive();
        this.visibleToUser = visibleToUser;
        // Only a change in the combined state acts. For example, setting visible to true while not
        // resumed leaves every card as it is.
        if (!wasActive && isActive()) {
            for (H holder : attachedHolders) {
                holder.resume();
            }
        } else if (wasActive && !isActive()) {
            for (H holder : attachedHolders) {
                holder.pause();
            }
        }
    }

    public void resume() {
        resumed = true;
        if (isActive()) {
            for (H holder : attachedHolders) {
                holder.resume();
            }
        }
    }

    public void pause() {
        resumed = false;
        // Unlike resume, this ignores visibility; pausing a card that is only STARTED does
        // nothing.
        for (H holder : attachedHolders) {
            holder.pause();
        }
    }

    private boolean isActive() {
        return resumed && visibleToUser;
    }
}
