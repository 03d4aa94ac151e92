package com.mibenor.psdconverter.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mibenor.psdconverter.common.AppClass;

/**
 * A FrameLayout holding one RecyclerView, and the home of the list types the grids share: how
 * items are laid out and the listeners for clicks, long presses and item-count changes.
 */
public abstract class AppRecycler extends FrameLayout {

    /** How the items are laid out: a grid of gridColumns() columns, or a single list. */
    public enum LayoutType {
        GRID,
        LIST
    }

    /** The scrolling direction of the LIST layout. */
    public enum ListOrientation {
        HORIZONTAL,
        VERTICAL
    }

    /** A tap on the item at an adapter position. */
    public interface IRecyclerItemClicked {
        void onItemClicked(int position, Object item, View view);
    }

    /** A long press on the item at an adapter position; true when it was handled. */
    public interface IRecyclerLongPress {
        boolean onLongPress(int position, Object item, View view);
    }

    /** Told how many items the list holds after each change, and when it became empty. */
    public interface IItemsObserverListener {
        void onItemCountChanged(int count);

        void onItemsEmpty();
    }

    protected final RecyclerView recyclerView;

    /**
     * A null context (ConvertedFilesGridRecycler passes one) falls back to the application, which
     * the other grids pass anyway.
     */
    public AppRecycler(Context context) {
        super(context != null ? context : AppClass.getInstance());
        recyclerView = new RecyclerView(getContext());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
