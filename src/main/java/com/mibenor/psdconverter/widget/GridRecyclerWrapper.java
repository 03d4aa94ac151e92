package com.mibenor.psdconverter.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items of type T shown in the inner RecyclerView. Subclasses build and bind the item
 * views; this class keeps the items, lays them out as a grid (the default) or a list, and reports
 * taps, long presses and count changes to the listeners set on it.
 *
 * setItems keeps the list it is given, so a caller that adds to that list and then calls
 * refreshView or notifyDataChangedAtPosition sees the new items.
 */
public abstract class GridRecyclerWrapper<T> extends AppRecycler {

    private List<T> items = new ArrayList<>();
    private final GridAdapter adapter = new GridAdapter();
    private IRecyclerItemClicked itemClickListener;
    private IRecyclerLongPress longPressListener;
    private IItemsObserverListener itemsObserver;

    public GridRecyclerWrapper(Context context) {
        super(context);
        recyclerView.setAdapter(adapter);
    }

    public abstract RecyclerView.ViewHolder getGridItemViewHolder(int viewType);

    public abstract void bindGridViewHolder(RecyclerView.ViewHolder holder, int position, T item);

    /** Columns of the GRID layout; one unless a grid says otherwise (list-only grids keep it). */
    public int gridColumns() {
        return 1;
    }

    /** The number of adapter positions; subclasses add one for a promo cell. */
    public int getItemCount() {
        return items.size();
    }

    public int getItemViewType(int position) {
        return 0;
    }

    public GridLayoutManager getGridLayoutManager() {
        return new GridLayoutManager(getContext(), gridColumns());
    }

    public ListOrientation getListOrientation() {
        return ListOrientation.VERTICAL;
    }

    public List<T> getItems() {
        return items;
    }

    public void setItems(List<T> newItems) {
        int before = items.size();
        items = newItems != null ? newItems : new ArrayList<>();
        onItemsChanged(before);
    }

    public void addItem(T item) {
        int before = items.size();
        items.add(item);
        onItemsChanged(before);
    }

    public void addItems(List<T> newItems) {
        if (newItems == null) {
            return;
        }
        int before = items.size();
        items.addAll(newItems);
        onItemsChanged(before);
    }

    public void removeItem(T item) {
        int before = items.size();
        if (items.remove(item)) {
            onItemsChanged(before);
        }
    }

    /** Empties the list the grid shows; the caller's list is left as it is. */
    public void reset() {
        int before = items.size();
        items = new ArrayList<>();
        onItemsChanged(before);
    }

    public void refreshView() {
        ensureLayoutManager();
        adapter.notifyDataSetChanged();
    }

    public void notifyDataChangedAtPosition(int position) {
        ensureLayoutManager();
        adapter.notifyItemChanged(position);
    }

    public void setAdapter(LayoutType layoutType) {
        applyLayout(layoutType == LayoutType.LIST);
    }

    public void setIRecyclerItemClicked(IRecyclerItemClicked listener) {
        this.itemClickListener = listener;
    }

    public void setIRecyclerLongPress(IRecyclerLongPress listener) {
        this.longPressListener = listener;
    }

    public void setIItemsObserverListener(IItemsObserverListener listener) {
        this.itemsObserver = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ensureLayoutManager();
    }

    private void applyLayout(boolean asList) {
        if (asList) {
            int orientation = getListOrientation() == ListOrientation.HORIZONTAL
                    ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL;
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), orientation, false));
        } else {
            recyclerView.setLayoutManager(getGridLayoutManager());
        }
        if (recyclerView.getAdapter() != adapter) {
            recyclerView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();
    }

    private void ensureLayoutManager() {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(getGridLayoutManager());
        }
    }

    /**
     * Redraws the list and tells the observer the new count, and that the list is empty when a
     * change left it empty after it held items.
     */
    private void onItemsChanged(int sizeBefore) {
        refreshView();
        int size = items.size();
        if (itemsObserver != null) {
            itemsObserver.onItemCountChanged(size);
            if (size == 0 && sizeBefore > 0) {
                itemsObserver.onItemsEmpty();
            }
        }
    }

    private T itemAt(int position) {
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    private final class GridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return getGridItemViewHolder(viewType);
        }

        /**
         * The tap and long-press handlers go on the item view before the subclass binds it, so a
         * handler the subclass sets on the same view wins.
         */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int current = holder.getAdapterPosition();
                        if (current != RecyclerView.NO_POSITION && itemClickListener != null) {
                            itemClickListener.onItemClicked(current, itemAt(current), view);
                        }
                    }
                });
            }
            if (longPressListener != null) {
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int current = holder.getAdapterPosition();
                        return current != RecyclerView.NO_POSITION && longPressListener != null
                                && longPressListener.onLongPress(current, itemAt(current), view);
                    }
                });
            }
            bindGridViewHolder(holder, position, itemAt(position));
        }

        @Override
        public int getItemCount() {
            return GridRecyclerWrapper.this.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return GridRecyclerWrapper.this.getItemViewType(position);
        }
    }
}
