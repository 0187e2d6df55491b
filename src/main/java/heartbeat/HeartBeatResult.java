/*
 * Immutable value holding a user agent and the list of dates it was used on; a null for either is
 * rejected with NullPointerException at construction.
 */
package heartbeat;

import java.util.List;

/**
 * Holds a user agent and the dates on which it was used.
 */

public final class HeartBeatResult extends HeartBeatData {
  private final String userAgent;
  private final List<String> usedDates;

  public HeartBeatResult(String userAgent, List<String> usedDates) {
    if (userAgent == null) {
      throw new NullPointerException("Null userAgent");
    }
    this.userAgent = userAgent;
    if (usedDates == null) {
      throw new NullPointerException("Null usedDates");
    }
    this.usedDates = usedDates;
  }

  @Override
  public List<String> getUsedDates() {
    return usedDates;
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any HeartBeatData and compares agent and dates by value, so it can equal another
    // subclass instance that holds the same values.
    if (o instanceof HeartBeatData) {
      HeartBeatData that = (HeartBeatData) o;
      return this.userAgent.equals(that.getUserAgent()) && this.usedDates.equals(that.getUsedDates());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in order by multiplying by 1000003 and then XOR-ing its hash:
    // ((1*1000003) ^ agentHash) * 1000003 ^ datesHash, with int overflow wrapping silently.
    int hash = 1;
    hash *= 1000003;
    hash ^= userAgent.hashCode();
    hash *= 1000003;
    hash ^= usedDates.hashCode();
    return hash;
  }

  @Override
  public String toString() {
    return "HeartBeatResult{"
        + "userAgent=" + userAgent + ", "
        + "usedDates=" + usedDates
        + "}";
  }

}
