/*
 * Drawer callbacks: a category pick with its view, or a header tap.
 */
package com.talravio.emeapp.Interfaces;

import android.view.View;

import com.talravio.emeapp.models.ItemCategory;

public interface DrawerInterface  {
    void onCategorySelected(View view, ItemCategory itemCategory);
    void onHeaderSelected();
}
