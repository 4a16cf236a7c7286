// Stand-in for the pjsua2 SWIG binding's Endpoint (org.pjsip.pjsua2, native pjsip engine; not served).
// The library instance: one worker thread on which every callback runs (as pjsip's worker does),
// the call slots (ids 0..3, pjsua's default max calls) and the sound device's conference port.
// No network and no audio: calls and registrations are decided inside the stand-in.
package org.pjsip.pjsua2;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class Endpoint {
  static final int MAX_CALLS = 4;
  private static Endpoint current;

  private ScheduledExecutorService worker;
  private final Call[] calls = new Call[MAX_CALLS];
  private final AudDevManager audDevManager = new AudDevManager();

  /** The live library instance, or null before libCreate / after libDestroy. */
  static synchronized Endpoint current() {
    return current;
  }

  public void libCreate() throws Exception {
    Endpoint previous;
    synchronized (Endpoint.class) {
      if (worker != null) {
        throw new Exception("Library already created (PJ_EEXISTS)");
      }
      previous = current;
      ScheduledThreadPoolExecutor w = new ScheduledThreadPoolExecutor(1, r -> {
        Thread t = new Thread(r, "pjsua-worker");
        t.setDaemon(true);
        return t;
      });
      w.setRemoveOnCancelPolicy(true);
      worker = w;
      current = this;
    }
    if (previous != null) {
      previous.libDestroy();
    }
  }

  public void libRegisterThread(String name) throws Exception {
    if (worker == null) {
      throw new Exception("Library not created, cannot register thread " + name + " (PJ_EINVALIDOP)");
    }
  }

  public AudDevManager audDevManager() {
    return audDevManager;
  }

  /** Ends every call without callbacks, stops the worker; accounts created on it stop working. */
  public void libDestroy() throws Exception {
    ScheduledExecutorService w;
    synchronized (Endpoint.class) {
      w = worker;
      worker = null;
      if (current == this) {
        current = null;
      }
    }
    synchronized (calls) {
      for (int i = 0; i < calls.length; i++) {
        if (calls[i] != null) {
          calls[i].terminate();
          calls[i] = null;
        }
      }
    }
    if (w != null) {
      w.shutdownNow();
    }
  }

  public void delete() {
    try {
      libDestroy();
    } catch (Exception ignored) {
    }
  }

  boolean isAlive() {
    return worker != null;
  }

  /** Gives the call the lowest free id, as pjsua does. */
  int allocateCallId(Call call) throws Exception {
    synchronized (calls) {
      for (int i = 0; i < calls.length; i++) {
        if (calls[i] == null) {
          calls[i] = call;
          return i;
        }
      }
    }
    throw new Exception("Too many calls (PJ_ETOOMANY)");
  }

  void releaseCallId(int id, Call call) {
    synchronized (calls) {
      if (id >= 0 && id < calls.length && calls[id] == call) {
        calls[id] = null;
      }
    }
  }

  Call findCall(int id) {
    synchronized (calls) {
      return id >= 0 && id < calls.length ? calls[id] : null;
    }
  }

  /** Runs a task (a state change and its callback) on the worker thread after delayMs. */
  Future<?> post(long delayMs, Runnable task) {
    ScheduledExecutorService w = worker;
    if (w == null || w.isShutdown()) {
      return null;
    }
    return w.schedule(() -> {
      try {
        task.run();
      } catch (Throwable t) {
        // pjsip logs an exception thrown by an application callback and carries on
        System.err.println("pjsua-worker: callback failed: " + t);
        t.printStackTrace();
      }
    }, delayMs, TimeUnit.MILLISECONDS);
  }
}
