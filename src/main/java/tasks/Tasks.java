package tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Creates tasks.
 */
public final class Tasks {

  private Tasks() {}

  /** Returns a task already completed with the given result. */
  public static <T> Task<T> forResult(T result) {
    Task<T> task = new Task<>();
    // Completed at once, so getResult never blocks.
    task.setResult(result);
    return task;
  }

  /**
   * Runs the callable on the executor and returns a task that completes with its result, or with
   * the exception it throws.
   */
  public static <T> Task<T> call(Executor executor, Callable<T> callable) {
    Task<T> task = new Task<>();
    executor.execute(
        () -> {
          try {
            task.setResult(callable.call());
          } catch (Exception e) {
            task.setException(e);
          }
        });
    // Returned before the callable has run; the task may still be pending.
    return task;
  }
}
