package heartbeat;

import java.util.List;

/**
 * A user agent and the dates on which it was used, as read from HeartBeatStorage.
 */
public abstract class HeartBeatData {
  public abstract String getUserAgent();

  /**
   * Dates as yyyy-MM-dd UTC strings, sorted ascending by HeartBeatStorage.
   */
  public abstract List<String> getUsedDates();
}
