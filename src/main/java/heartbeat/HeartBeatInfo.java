package heartbeat;

/**
 * Records heart beats.
 */
public interface HeartBeatInfo {
  /**
   * An enum for the different types of heart beat info.
   */
  public enum HeartBeatType {
    /**
     * The codes are the values exposed through getCode; keep them stable.
     */
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);

    private final int code;

    HeartBeatType(int code) {
      this.code = code;
    }

    public int getCode() {
      return code;
    }
  }


  /**
   * Records a heart beat.
   *
   * @return the type of heart beat that was recorded.
   */
  public HeartBeatType recordUsage(String tag);
}
