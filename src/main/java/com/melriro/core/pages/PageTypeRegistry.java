/*
 * Holds the page-name table read by PageFactory, built from DefaultPageTypes when an instance is
 * constructed; PageFactory keeps the shared one in instance.
 */
package com.melriro.core.pages;

import com.melriro.core.perflavor.PerflavorManager;

import java.util.Map;
import java.util.Objects;

public class PageTypeRegistry {
    public static PageTypeRegistry instance;

    public Map<String, PageType> pageTypes = new DefaultPageTypes(this);

    public PageTypeRegistry() {
        // The flavor must provide a default implementation
        Objects.requireNonNull(PerflavorManager.getInstance().getDefaultImpl());
    }
}
