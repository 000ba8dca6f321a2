/*
 * Holds one shared manager that lazily creates and caches the default size factory, options and
 * implementation objects. Each getter builds its object on the first request and returns that same
 * object afterward. The constructor always fills config, while apiImpl and codelessEvents start
 * null and nothing here assigns them.
 */
package com.melriro.core.perflavor;

import com.melriro.core.perflavor.api.PerflavorApi;
import com.melriro.core.perflavor.default_impl.DefaultImpl;
import com.melriro.core.perflavor.default_impl.DefaultOptions;
import com.melriro.core.perflavor.default_impl.DefaultSizeFactory;

public class PerflavorManager {

    /**
     * Stays null until the first getInstance call assigns it.
     */
    public static PerflavorManager instance;

    public PerflavorBase config = null;
    public PerflavorApi apiImpl = null;
    public DefaultSizeFactory defaultFactory = null;
    public DefaultImpl defaultImpl = null;
    public Object codelessEvents = null;
    public DefaultOptions defaultOptions = null;

    /*
       singleton
    */
    public static PerflavorManager getInstance() {
        if (instance == null) {
            instance = new PerflavorManager();
        }

        return instance;
    }

    /**
     * The constructor is public, so callers can create managers apart from the one that
     * getInstance caches.
     */
    public PerflavorManager() {
        //init config
        this.config = new PerflavorBase();
    }

    /**
     * The factory is built only while the field is null, so a field reset to null from outside is
     * rebuilt on the next call.
     */
    public DefaultSizeFactory getDefaultFactory(){
        if (defaultFactory == null){
            defaultFactory = new DefaultSizeFactory();
        }

        return defaultFactory;
    }
    /**
     * Creates the default options on first call and returns the same object afterwards.
     */
    public DefaultOptions getDefaultOptions() {
        if (defaultOptions == null){
            defaultOptions = new DefaultOptions();
        }

        return defaultOptions;
    }
    /**
     * Follows the same lazy rule as the other getters: built once, then reused until the field is
     * cleared.
     */
    public DefaultImpl getDefaultImpl() {
        if (defaultImpl == null){
            defaultImpl = new DefaultImpl();
        }

        return defaultImpl;
    }
}
