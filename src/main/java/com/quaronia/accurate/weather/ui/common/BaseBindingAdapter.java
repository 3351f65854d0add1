/*
 * Generic RecyclerView adapter: subclasses supply a binding factory, a bind step and two equality
 * tests. onCreateViewHolder wraps each new binding in a BindingViewHolder, and onBindViewHolder
 * fills it from items. submitList swaps in a new list, either wholesale or through a DiffUtil pass
 * built on those tests.
 */
package com.quaronia.accurate.weather.ui.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * List adapter whose rows are data bindings. submitList compares the new list with the shown one
 * through areItemsTheSame and areContentsTheSame and updates only the rows that changed.
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding>
        extends RecyclerView.Adapter<BaseBindingAdapter.BindingViewHolder<B>> {

    /**
     * Null until the first submitList; getItemCount counts null as zero rows. The list is stored
     * by reference, not copied.
     */
    protected List<T> items;

    @NonNull
    protected abstract B createBinding(ViewGroup parent);

    protected abstract void bindItem(B binding, T item);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    /**
     * Holds the binding of one row.
     */
    public static class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

        public final B binding;

        BindingViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @NonNull
    @Override
    public BindingViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingViewHolder<>(createBinding(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<B> holder, int position) {
        bindItem(holder.binding, items.get(position));
        // Applies pending bindings now rather than on the next frame, so the row has its final
        // content before RecyclerView measures it.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void submitList(final List<T> update) {
        final List<T> old = items;
        // With no previous list or a null update there is nothing to compare, so every row is
        // redrawn. A null update leaves zero rows.
        if (old == null || update == null) {
            items = update;
            notifyDataSetChanged();
            return;
        }
        // calculateDiff runs synchronously on the calling thread, and its callbacks read old and
        // update by position, so neither list may change while it runs.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return old.size();
            }

            @Override
            public int getNewListSize() {
                return update.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseBindingAdapter.this.areItemsTheSame(old.get(oldItemPosition), update.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return BaseBindingAdapter.this.areContentsTheSame(old.get(oldItemPosition), update.get(newItemPosition));
            }
        });
        // items must already hold the new list when the updates are dispatched, because the
        // resulting binds read rows from it by position.
        items = update;
        result.dispatchUpdatesTo(this);
    }
}
