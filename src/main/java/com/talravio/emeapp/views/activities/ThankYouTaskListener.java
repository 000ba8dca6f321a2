/*
 * One stateless object serves as both a Play Core task completion listener and a Sentry transport
 * gate. ZERO and ONE behave the same because the constructor keeps nothing.
 */
package com.talravio.emeapp.views.activities;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

import io.sentry.core.transport.NoOpTransportGate;
import io.sentry.core.transport.ITransportGate;

public final class ThankYouTaskListener implements OnCompleteListener, ITransportGate {
   public static final ThankYouTaskListener ZERO;
   public static final ThankYouTaskListener ONE;

   static {
      ZERO = new ThankYouTaskListener(0);
      ONE = new ThankYouTaskListener(1);
   }

   public ThankYouTaskListener(int kind) {
   }

   @Override
   public boolean isConnected() {
      // Sentry checks this gate before sending; the default gate always lets it through.
      return NoOpTransportGate.getInstance().isConnected();
   }

   @Override
   public void onComplete(Task task) {
      // Every completed task, successful or failed, is handed to ThankYouPage without its result
      // being checked here.
      ThankYouPage.onReviewFlowComplete(task);
   }
}
