package com.library.weiget.wheel.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel view adapter interface
 */
public interface WheelViewAdapter {
    /**
     * Gets items count
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a view for item by index
     * @param index the item index
     * @param convertView the old view
     * @param parent the parent
     * @return the wheel item view
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     * Gets a view for an empty item
     * @param convertView the old view
     * @param parent the parent
     * @return the empty item view
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * Registers an observer that is called when changes happen to the data used by this adapter.
     *
     * @param observer the observer
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * Unregisters an observer from the adapter
     *
     * @param observer the observer
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
