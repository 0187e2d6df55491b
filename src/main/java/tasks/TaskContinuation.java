package tasks;

/**
 * Called with a completed settings fetch task.
 */
public interface TaskContinuation {
  /**
   * The task passed in has completed, so its result can be read without blocking.
   */
  Object onSettingsFetched(Task<?> task);
}
