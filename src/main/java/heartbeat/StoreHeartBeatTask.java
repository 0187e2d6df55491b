/*
 * Background task that stores one heart beat for the current time and user agent. It holds the
 * controller's lock so it never overlaps other code synchronized on the same controller.
 */
package heartbeat;

import java.util.concurrent.Callable;

public final class StoreHeartBeatTask implements Callable<Void> {

  public final HeartBeatController controller;

  public StoreHeartBeatTask(HeartBeatController controller) {
    this.controller = controller;
  }

  @Override
  public final Void call() {
    synchronized (controller) {
      controller.storage.get()
          .storeHeartBeat(System.currentTimeMillis(),
              controller
                  .userAgentProvider
                  .get()
                  .getUserAgent());
      return null;
    }
  }

}
