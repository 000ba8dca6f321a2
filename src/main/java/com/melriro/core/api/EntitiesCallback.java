package com.melriro.core.api;

import com.melriro.core.api.entities.FlowSupport;
import com.melriro.core.api.exception.GlassesOnSdkInitializeException;

import java.util.List;

/**
 * EntitiesCallback interface
 *
 */
public interface EntitiesCallback {
    /**
     * On success, called with the list of entities
     */

    void onSuccess(List<FlowSupport> entityList);

    /**
     * On error
     */
    void onFailure(GlassesOnSdkInitializeException e);
}
