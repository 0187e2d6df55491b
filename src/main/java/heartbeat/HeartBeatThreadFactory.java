/*
 * Single-instance thread factory; every thread it creates is named
 * "heartbeat-information-executor" and keeps the default thread settings.
 */
package heartbeat;

import java.util.concurrent.ThreadFactory;

public enum HeartBeatThreadFactory implements ThreadFactory {
  INSTANCE;

  @Override
  public final Thread newThread(final Runnable runnable) {
    Thread thread = new Thread(runnable, "heartbeat-information-executor");
    return thread;
  }
}
