/*
 * Creates ViewModels from a map of class to Provider. create looks up the exact class, falls back
 * to a subclass entry, and asks that Provider for a new instance.
 */
package com.talravio.emeapp.Utils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Iterator;
import java.util.Map;

import javax.inject.Provider;

public class ViewModelProviderFactory implements ViewModelProvider.Factory {
    /**
     * Held as given, not copied, so lookups see later changes to the map.
     */
    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;
    private static final String TAG = "ViewModelProviderFactor";

    public ViewModelProviderFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        this.creators = creators;
    }

    /**
     * The first matching entry in the map's iteration order wins, so with several subclasses
     * registered the choice depends on the map type. Failures inside Provider.get are wrapped in
     * RuntimeException, and a class with no exact or subclass entry throws
     * IllegalArgumentException.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Provider<ViewModel> value = this.creators.get(cls);
        if (value == null) {
            // Fall back to a creator registered for a subclass of the requested class
            Iterator<Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>>> it = this.creators.entrySet().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> next = it.next();
                if (cls.isAssignableFrom(next.getKey())) {
                    value = next.getValue();
                    break;
                }
            }
        }
        if (value != null) {
            try {
                T t = (T) value.get();
                return t;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("unknown model class " + cls);
    }
}
