/*
 * Sends event payloads over HTTP from a queue on the IntentService worker thread. a() wraps a
 * payload and its timestamp in an intent and starts this service. onHandleIntent appends each
 * delivered intent to the deque and drains the deque from its head, posting each payload through a
 * new i sender. A network failure puts the event back at the head with a raised retry count and
 * ends the drain, so the event is tried again on the next delivery.
 */
package com.criteo.events;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Deque;

public class EventSenderService
  extends IntentService
{
  /**
   * This deque of pending events comes from j.INSTANCE.get() and is not created here, and it keeps
   * events that were put back for a retry.
   */
  public final Deque<Intent> a_4;
  
  public EventSenderService()
  {
    super("EventSenderService");
    a_4 = j.INSTANCE.get();
    // Android redelivers the last intent if the process dies before onHandleIntent returns.
    setIntentRedelivery(true);
  }
  
  public static void a(String payload, long timestamp, Context context)
  {
    Intent intent = new Intent(context, EventSenderService.class);
    intent.setAction("com.criteo.event.intent.action.SEND_EVENT");
    intent.putExtra("payload", payload);
    intent.putExtra("timestamp", timestamp);
    // The retry count starts at zero; onHandleIntent raises it on each network failure and drops
    // the event once it reaches 3.
    intent.putExtra("retries", 0);
    try
    {
      context.startService(intent);
      return;
    }
    catch (IllegalStateException e)
    {
      // A failed start is only logged, and the event is lost because it is not queued anywhere
      // else.
      Log.e("[Criteo]", "Unable to start service", e);
      return;
    }
    catch (SecurityException e)
    {
      Log.e("[Criteo]", "Permission refused or service not found", e);
    }
  }
  
  @Override
  public void onHandleIntent(Intent intent)
  {
    boolean stop = false;
    if (intent != null) {
      a_4.add(intent);
    }
    // Processing stops once an event has been put back for a later retry
    queueLoop:
    while ((!stop) && (!a_4.isEmpty()))
    {
      Intent current = a_4.remove();
      if (current.getAction().equals("com.criteo.event.intent.action.SEND_EVENT"))
      {
        i sender = new i();
        long retries = current.getIntExtra("retries", 0);
        // The event is dropped after three failed rounds, or when 15 or more other events are
        // still waiting behind it.
        if ((retries < 3L) && (a_4.size() < 15L))
        {
          String payload = current.getStringExtra("payload");
          if ((payload != null) && (!payload.isEmpty()))
          {
            long timestamp = current.getLongExtra("timestamp", 0L);
            int attempt = 0;
            // The loop allows up to three attempts, each only within one hour (3600000 ms) of the
            // timestamp; with the default timestamp 0 the age is far beyond an hour, so nothing is
            // sent.
            attemptLoop:
            while ((attempt < 3L) && (new Date().getTime() - timestamp <= 3600000L))
            {
              StringBuilder response = new StringBuilder();
              int responseCode = -1;
              boolean retryLater = false;
              i.a result = null;
              try
              {
                HttpURLConnection connection = sender.a(sender.a, payload.length());
                sender.b(connection, payload);
                responseCode = connection.getResponseCode();
                if (responseCode != 200 && responseCode == 307)
                {
                  // Follow the redirect on the next attempt
                  sender.a = new URL(connection.getHeaderField("Location"));
                  // REDIRECT falls to the default branch below, which counts an attempt and posts
                  // again to the new URL; three redirects in a row use up the attempts and drop
                  // the event.
                  result = i.a.REDIRECT;
                }
                else
                {
                  InputStream inputStream;
                  try
                  {
                    inputStream = connection.getInputStream();
                  }
                  catch (IOException e)
                  {
                    // For error statuses getInputStream throws, so the body is read from the error
                    // stream instead.
                    inputStream = connection.getErrorStream();
                  }
                  BufferedReader reader = null;
                  try
                  {
                    reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null)
                    {
                      response.append(line);
                      response.append('\r');
                    }
                  }
                  catch (IOException e)
                  {
                    Log.e("[Criteo]", "Error reading server response in background thread", e);
                  }
                  finally
                  {
                    if (reader != null) {
                      try
                      {
                        reader.close();
                      }
                      catch (IOException ignored) {}
                    }
                  }
                }
              }
              catch (IOException e)
              {
                Log.e("[Criteo]", "Network error while posting event in background thread", e);
                // Only I/O failures lead to a later retry, and these include a malformed or
                // missing Location header; security and other exceptions end the event as if it
                // had been sent.
                retryLater = true;
              }
              catch (SecurityException e)
              {
                Log.e("[Criteo]", "Security error while sending payload in background thread", e);
              }
              catch (Exception e)
              {
                Log.e("[Criteo]", "Exception while sending payload in background thread", e);
              }
              if (result == null)
              {
                String body = response.toString();
                if ((!body.isEmpty()) && (body.contains("errors"))) {
                  Log.w("[Criteo]", "Response code : " + responseCode + " Body: " + body);
                }
                result = retryLater ? i.a.RETRY_LATER : i.a.DONE;
              }
              switch (result)
              {
              case DONE: 
                break attemptLoop;
              case RETRY_LATER: 
                // The event goes back to the head with its count raised, and stop makes the
                // continue leave the outer loop, so the rest of the queue waits for the next
                // delivery.
                current.putExtra("retries", current.getIntExtra("retries", 0) + 1);
                a_4.offerFirst(current);
                stop = true;
                continue queueLoop;
              default: 
                attempt++;
              }
            }
          }
        }
      }
    }
  }
}
