/*
 * Fans events out to a fixed dispatcher list, in list order, after buildEventDispatchers has set
 * each one up.
 */
package com.talravio.emeapp.analytics

import android.content.Context

/* Every event goes to each of these */
private val eventDispatchers: List<AnalyticsDispatcher> = listOf(
    AnalyticsDispatcher.Firebase,
    AnalyticsDispatcher.Facebook,
    AnalyticsDispatcher.JourneyEvents
)

/**
 * Sets up every dispatcher; events logged before this are dropped by those that need it.
 */
fun buildEventDispatchers(context: Context) {
    eventDispatchers.forEach { it.build(context) }
}

/**
 * Sends the event to every dispatcher. Parameters whose value is null are left out.
 */
fun log(analytics: Analytics) {
    // The cast only drops nullability from the values, which the filter ensures; a null params map
    // stays null.
    @Suppress("UNCHECKED_CAST")
    val params = analytics.params?.filterValues { it != null } as Map<String, Any>?
    eventDispatchers.forEach { it.log(analytics.eventName, params) }
}
