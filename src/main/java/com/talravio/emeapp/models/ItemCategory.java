package com.talravio.emeapp.models;

/**
 * A category picked in the side menu.
 */
public class ItemCategory {
}
