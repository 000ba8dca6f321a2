/*
 * Abstract contract that a subclass fills in: how many items exist, which item sits at a position,
 * and how to bind an item onto a ViewHolder.
 */
package com.garrinia.sequencelayout;

/**
 * An item adapter.
 */
@SuppressWarnings("unused")
public abstract class ItemAdapter<T> {

    public abstract int getCount();

    public abstract T getItem(int position);

    public abstract void bindView(ViewHolder viewHolder, T item);

}
