/*
 * Packs three callbacks into one class, so one object can be passed wherever an RxJava Action1, a
 * datatransport Transformer or a Sentry options hook is expected. The constructor keeps no state,
 * so ZERO, ONE and TWO behave identically for every interface.
 */
package com.talravio.emeapp.views.activities;

import com.talravio.emeapp.models.BuyOnCallModel;
import com.google.android.datatransport.Transformer;

import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.core.Sentry;
import io.sentry.core.SentryOptions;

import java.nio.charset.Charset;

import rx.functions.Action1;

public final class AppInitializerCallbacks implements Action1, Transformer, Sentry.OptionsConfiguration {
   public static final AppInitializerCallbacks ZERO;
   public static final AppInitializerCallbacks ONE;
   public static final AppInitializerCallbacks TWO;

   static {
      ZERO = new AppInitializerCallbacks(0);
      ONE = new AppInitializerCallbacks(1);
      TWO = new AppInitializerCallbacks(2);
   }

   public AppInitializerCallbacks(int kind) {
   }

   @Override
   public void call(Object value) {
      // The cast assumes the emitted value is a BuyOnCallModel; any other type throws
      // ClassCastException.
      Splash.storeBuyOnCallModel((BuyOnCallModel)value);
   }

   @Override
   public void configure(SentryOptions options) {
      SentryAndroid.b((SentryAndroidOptions)options);
   }

   @Override
   public Object apply(Object value) {
      com.google.firebase.crashlytics.internal.model.v report = (com.google.firebase.crashlytics.internal.model.v)value;
      // The string returned for the report is encoded as UTF-8, so a non-ASCII character takes
      // more than one byte.
      return com.google.firebase.crashlytics.internal.send.a.c.g(report).getBytes(Charset.forName("UTF-8"));
   }
}
