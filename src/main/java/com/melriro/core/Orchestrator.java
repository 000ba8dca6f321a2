/*
 * Runs tasks one at a time, in queue order. execute starts a producer thread that puts a wrapper
 * Runnable into an unbounded blocking queue. A consumer thread takes one wrapper and exits. If the
 * orchestrator is not paused, the wrapper is posted to the Handler, or parked in soundPlayer while
 * a sound plays. The wrapper cancels any current task, runs the new one and, on completion, starts
 * the next consumer; that chain keeps the queue moving. reset cancels the current task, clears the
 * queue and the parked wrapper, and makes sure a consumer is waiting.
 */
package com.melriro.core;

import android.os.Handler;

import com.melriro.core.sdk.logs.LogDispatcher;
import com.melriro.core.sound.SoundManager;
import com.melriro.core.sound.SoundObserver;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class Orchestrator {
  public final String tag = Orchestrator.class.getSimpleName();
  /**
   * new Handler() binds to the Looper of the creating thread. The first getInstance call must
   * therefore come from a thread with a Looper, and every posted task runs there.
   */
  public final Handler handler = new Handler();
  public final LinkedBlockingQueue<Runnable> queue;
  public final Marker lock;
  public static Orchestrator instance;
  public Task2 pendingTask;
  public Task2 currentTask;
  public AtomicInteger waitingConsumers = new AtomicInteger(0);
  public int maxConsumers = 1;
  /**
   * Starts a consumer only when fewer than maxConsumers are started and still waiting on the queue,
   * so that at most one consumer is idle.
   */
  public final synchronized void ensureConsumerRunning() {
    // With maxConsumers at 1, a count of 0 starts a consumer and raises the count to 1. A second
    // call before that consumer's take() returns sees 1 and does nothing.
    if (waitingConsumers.get() < maxConsumers) {
      try {
        waitingConsumers.getAndIncrement();
        new ConsumerThread().start();
      } catch (Exception e) {
        // Undoes the increment when the thread fails to start, so a later call can try again.
        waitingConsumers.getAndDecrement();
        e.printStackTrace();
      }
    }
  }
  public SoundObserver soundPlayer;

  public Orchestrator() {
    this.queue = new LinkedBlockingQueue<>();
    this.lock = new Marker() {};
    ensureConsumerRunning();
  }

  public static Orchestrator getInstance() {
    if (instance == null) {
      instance = new Orchestrator();
    }
    return instance;
  }

  public interface Completion {
    void complete();
  }

  public interface Task2 {
    String getName();
    void execute(Completion completion);
    void cancel();
  }

  public interface Marker {}

  /**
   * pendingTask is set at once, but queue entry happens on a new thread. Calls made close together
   * enter the queue in whatever order their producer threads reach put.
   */
  public void execute(Task2 task) {
    LogDispatcher.debug(tag, "execute");
    pendingTask = task;
    new Thread(new ProducerRunnable(task)).start();
  }

  /**
   * Volatile because lifecycle callbacks write it while consumer threads read it.
   */
  public volatile boolean paused;
  public boolean started;

  /**
   * The order matters. Cancelling first keeps the old task from running alongside a newer one, and
   * clearing the queue drops tasks not yet taken. Nulling the parked wrapper stops it from running
   * after a sound ends. ensureConsumerRunning is needed because a task cancelled before completing
   * never starts the next consumer.
   */
  public void reset() {
    LogDispatcher.debug(tag, "reset");

    if (currentTask != null) {
      currentTask.cancel();
      currentTask = null;
    }

    queue.clear();
    if (soundPlayer != null) {
      soundPlayer.pendingRunnable = null;
    }
    ensureConsumerRunning();
    pendingTask = null;
  }

  public class ProducerRunnable implements Runnable {
    public final Task2 task;

    public ProducerRunnable(Task2 task) {
      this.task = task;
    }

    /**
     * For example, a task named "Scan" with message "task completed" gives "task [Scan] task
     * completed".
     */
    public final String describeTask(String message) {
      return "task [" + (task == null ? "null" : task.getName()) + "] " + message;
    }

    @Override
    public void run() {
      try {
        synchronized (this) {
          LogDispatcher.info("Orchestrator2Producer", describeTask("putting task in queue"));
          queue.put(new Runnable() {
            @Override
            public void run() {
              // Runs on the Handler's thread. A previous task that has not completed is cancelled,
              // so only one task is current at a time.
              if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
              }
              currentTask = task;
              LogDispatcher.verbose("Orchestrator2Producer", describeTask("running task"));
              task.execute(new Completion() {
                @Override
                public void complete() {
                  // Clears currentTask only if it is still this task, so a late completion cannot
                  // wipe out a newer task.
                  if (currentTask == task) {
                    currentTask = null;
                  }
                  // This is what lets the next queued wrapper run, because each consumer handles
                  // only one.
                  ensureConsumerRunning();
                  LogDispatcher.debug("Orchestrator2Producer", describeTask("task completed"));
                  pendingTask = null;
                }
              });
            }

            @Override
            public String toString() {
              if (task == null) {
                return "Null-Producer-Task";
              }
              return "Task-" + task.getName();
            }
          });
        }
      } catch (InterruptedException e) {
        LogDispatcher.error("Orchestrator2Producer", describeTask("run error"), e);
      }
    }
  }

  public class ConsumerThread extends Thread {
    @Override
    public void run() {
      new ConsumerRunnable().run();
    }
  }

  // Handles one queued task; a new consumer is started on task completion or reset.
  public class ConsumerRunnable implements Runnable {
    @Override
    public void run() {
      try {
        synchronized (this) {
          // The counter is raised by ensureConsumerRunning when this consumer is started and lowered
          // once take() returns, which is how ensureConsumerRunning can see that a consumer is waiting.
          final Runnable task = queue.take();
          waitingConsumers.getAndDecrement();
          LogDispatcher.debug("Orchestrator2Consumer", "run task [" + task.toString() + "], queue size is " + queue.size());
          if (!paused) {
            // While a sound plays, the wrapper is parked instead of posted. No new consumer starts
            // here, so the next one starts only when that wrapper's task completes, or on reset.
            if (soundPlayer != null && SoundManager.getInstance().isPlaying()) {
              LogDispatcher.debug("Orchestrator2Consumer", "currently playing sound [" + (SoundManager.getInstance().currentPath == null ? "" : SoundManager.getInstance().currentPath) + "], observing sound finish");
              soundPlayer.pendingRunnable = task;
              pendingTask = null;
            } else {
              handler.post(task);
              LogDispatcher.debug("Orchestrator2Consumer", "play sound [" + (SoundManager.getInstance().currentPath == null ? "" : SoundManager.getInstance().currentPath) + "]");
            }
          } else {
            // A wrapper taken while paused is dropped, not requeued. A fresh consumer is started
            // so that later tasks run after resuming.
            pendingTask = null;
            ensureConsumerRunning();
          }
        }
      } catch (InterruptedException e) {
        // No consumer is restarted on interruption, so the queue waits for the next completion or
        // reset.
        pendingTask = null;
        LogDispatcher.error("Orchestrator2Consumer", "InterruptedException while running", e);
      }
    }
  }
}
