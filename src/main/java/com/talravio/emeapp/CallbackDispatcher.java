/*
 * Acts as one callback object for many unrelated single-method interfaces; each constructor stores
 * a delegate and a kind code. Each interface method casts delegate to the type it expects and
 * forwards to a static handler or to the delegate itself. An instance must therefore be built with
 * the constructor that matches the callback it will receive, or the cast throws
 * ClassCastException. Only call() reads kind, to choose among three handlers.
 */
package com.talravio.emeapp;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.android.volley.l;
import com.talravio.emeapp.Utils.Helper;
import com.talravio.emeapp.models.BuyOnCallModel;
import com.talravio.emeapp.models.ReviewModel;
import com.talravio.emeapp.views.Fragments.DialogsFrags.BuyOnCallFragment;
import com.talravio.emeapp.views.activities.AddressActivity;
import com.talravio.emeapp.views.activities.Splash;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.melriro.core.actions.ActionEvent;
import com.melriro.core.server.requests.RequestLogger;

import io.reactivex.i;
import io.reactivex.j;
import io.sentry.core.SendCachedEventFireAndForgetIntegration;
import io.sentry.core.SentryOptions;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CallbackDispatcher
	implements
		OnCompleteListener, j, io.reactivex.functions.b, rx.functions.b, SynchronizationGuard.CriticalSection, com.google.firebase.inject.a.a_2, l.b, SendCachedEventFireAndForgetIntegration.SendFireAndForgetDirPath {
	// Set by each constructor to tell which kind of delegate is held; used by call()
	public final int kind;
	/**
	 * Held as Object; each callback method casts it to the one type that method serves.
	 */
	public final Object delegate;

	public CallbackDispatcher(Google_Singleton delegate) {
		this.kind = 0;
		this.delegate = delegate;
	}

	public CallbackDispatcher(View delegate) {
		this.kind = 1;
		this.delegate = delegate;
	}

	public CallbackDispatcher(MutableLiveData delegate) {
		this.kind = 2;
		this.delegate = delegate;
	}

	public CallbackDispatcher(BuyOnCallFragment delegate) {
		this.kind = 3;
		this.delegate = delegate;
	}

	public CallbackDispatcher(ProgressDialog delegate) {
		this.kind = 4;
		this.delegate = delegate;
	}

	public CallbackDispatcher(Splash delegate) {
		this.kind = 5;
		this.delegate = delegate;
	}

	public CallbackDispatcher(EventStore delegate) {
		this.kind = 6;
		this.delegate = delegate;
	}

	public CallbackDispatcher(com.google.firebase.crashlytics.a delegate) {
		this.kind = 7;
		this.delegate = delegate;
	}

	public CallbackDispatcher(l.b delegate) {
		this.kind = 8;
		this.delegate = delegate;
	}

	public CallbackDispatcher(SentryOptions delegate) {
		this.kind = 9;
		this.delegate = delegate;
	}

	/**
	 * Gets the connector from provider and registers listener under origin "clx", retrying with
	 * "crash" if that returns null. The handlers are built and installed only when one of the two
	 * registrations returns non-null.
	 */
	@Override
	public void a(com.google.firebase.inject.b provider) {
		com.google.firebase.crashlytics.a localDelegate = (com.google.firebase.crashlytics.a) delegate;
		Objects.requireNonNull(localDelegate);
		com.google.firebase.analytics.connector.a analyticsConnector = (com.google.firebase.analytics.connector.a) provider
				.get();
		com.google.firebase.crashlytics.internal.analytics.e breadcrumbHandler = new com.google.firebase.crashlytics.internal.analytics.e(
				analyticsConnector);
		com.google.firebase.crashlytics.b listener = new com.google.firebase.crashlytics.b();
		com.google.firebase.analytics.connector.a.a_2 analyticsReg = analyticsConnector
				.c("clx", listener);
		// A null result means the "clx" registration failed. The fallback tries "crash" and warns
		// only when that second attempt succeeds.
		if (analyticsReg == null) {
			if (Log.isLoggable("FirebaseCrashlytics", 3))
				Log.d("FirebaseCrashlytics",
						"Could not register AnalyticsConnectorListener with Crashlytics origin.", null);
			analyticsReg = analyticsConnector.c(
					"crash",
					listener);
			if (analyticsReg != null)
				Log.w("FirebaseCrashlytics",
						"A new version of the Google Analytics for Firebase SDK is now available. For improved performance and compatibility with Crashlytics, please update to the latest version.",
						null);
		}

		if (analyticsReg != null) {
			if (Log.isLoggable("FirebaseCrashlytics", 3))
				Log.d("FirebaseCrashlytics", "Registered Firebase Analytics listener.", null);
			com.google.firebase.crashlytics.internal.analytics.d breadcrumbHandler2 = new com.google.firebase.crashlytics.internal.analytics.d();
			// Built from breadcrumbHandler together with a 500 millisecond duration.
			com.google.firebase.crashlytics.internal.analytics.c breadcrumbHandler3 = new com.google.firebase.crashlytics.internal.analytics.c(
					breadcrumbHandler, 500, TimeUnit.MILLISECONDS);
			// Holding the delegate's lock makes replaying its list d and swapping its fields c and
			// b a single step for any code synchronized on the same object. Every item already in
			// d is passed to breadcrumbHandler2 before that handler is installed.
			synchronized (localDelegate) {
				for (com.google.firebase.crashlytics.internal.breadcrumbs.a breadcrumb : localDelegate.d)
					breadcrumbHandler2.a(breadcrumb);

				listener.b = breadcrumbHandler2;
				listener.a = breadcrumbHandler3;
				localDelegate.c = breadcrumbHandler2;
				localDelegate.b = breadcrumbHandler3;
			}
		} else
			Log.w("FirebaseCrashlytics",
					"Could not register Firebase Analytics listener; a listener is already registered.", null);
	}

	@Override
	public void onComplete(Task task) {
		// Passes the finished Task, with the delegate as instance, to Google_Singleton's static
		// handler.
		Google_Singleton.onTaskComplete((Google_Singleton) delegate, task);
	}

	@Override
	public void b(i i) {
		// Hands the emitter and the delegate view to Helper.collapseWithEmitter.
		Helper.collapseWithEmitter((View) delegate, i);
	}

	/**
	 * Uses postValue rather than setValue, so this may run off the main thread; each item must be
	 * a ReviewModel.
	 */
	@Override
	public void accept(Object o) {
		((MutableLiveData) delegate).postValue((ReviewModel) o);
	}

	@Override
	public void call(Object o) {
		// Kind 3 expects a BuyOnCallModel and kind 4 a Throwable for the address-deletion error.
		// Every other kind, including 5 from the Splash constructor, falls through to the Splash
		// handler and needs a Throwable.
		switch (kind) {
			case 3:
				BuyOnCallFragment.onBuyOnCallSuccess((BuyOnCallFragment) delegate, (BuyOnCallModel) o);
				return;
			case 4:
				AddressActivity.onDeleteAddressError((ProgressDialog) delegate,
						(Throwable) o);
				return;
			default:
				Splash.logBuyOnCallError((Splash) delegate, (Throwable) o);
				return;
		}
	}

	@Override
	public Object execute() {
		// Runs the delegate's cleanUp() as the body of the critical section and returns its
		// result.
		return ((EventStore) delegate).cleanUp();
	}

	@Override
	public String getDirPath() {
		// Gets the directory path from SentryOptions' static helper, passing the delegate.
		return SentryOptions.b((SentryOptions) delegate);
	}

	@Override
	public void onResponse(Object o) {
		l.b responseListener = (l.b) delegate;
		ActionEvent[] events = (ActionEvent[]) o;
		RequestLogger requestLogger = RequestLogger.instance;

		// A null delegate drops the response; otherwise the events array is forwarded unchanged.
		if (responseListener != null)
			responseListener.onResponse(events);
	}
}
