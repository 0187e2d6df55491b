package useragent;

/**
 * Publishes the user agent string that heart beats are stored under.
 */
public interface UserAgentPublisher {
  /**
   * The string becomes a preferences key in HeartBeatStorage, one key per agent.
   */
  String getUserAgent();
}
