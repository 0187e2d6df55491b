package heartbeat;

import tasks.Task;

/**
 * Interface for a heart beat payload source.
 */

public interface HeartBeatPayloadSource {
  /**
   * Returns a task that yields the encoded heart beat payload.
   */
  Task<String> getHeartBeatPayload();
}
