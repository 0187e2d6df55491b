package heartbeat;

import java.util.concurrent.ThreadFactory;

public enum HeartBeatThreadFactory implements ThreadFactory {
  INSTANCE;

  @Override
  public final Thread newThread(final Runnable r) {
    // Every thread gets the same name, which identifies heart beat work in thread dumps.
    Thread thread = new Thread(r, "heartbeat-information-executor");
    return thread;
  }
}
