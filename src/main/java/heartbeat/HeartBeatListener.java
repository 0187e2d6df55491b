package heartbeat;

/**
 * Marks a party interested in heart beats; with none registered, HeartBeatController stores none.
 */
public interface HeartBeatListener {}
