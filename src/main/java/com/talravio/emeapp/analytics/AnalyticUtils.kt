/*
 * Reports a throwable or message to Sentry, first recording any given object's text as a
 * breadcrumb.
 */
package com.talravio.emeapp.analytics

import io.sentry.core.Sentry

fun Throwable.capture(obj:Any? = null) : Unit {
    if (obj != null) Sentry.addBreadcrumb(obj.toString())
    Sentry.captureException(this, obj)
}

fun String.logMessage(obj: Any? = null){
    if (obj != null) Sentry.addBreadcrumb(obj.toString())
    Sentry.captureMessage(this)
}
