package tasks;

import java.util.concurrent.CountDownLatch;

/**
 * The result of work that may still be running: it completes once, with a result or with an
 * exception.
 */
public final class Task<T> {

  /**
   * A count of one: completion happens once, and await returns from then on.
   */
  private final CountDownLatch done = new CountDownLatch(1);
  private volatile T result;
  private volatile Exception exception;

  void setResult(T result) {
    // The field is written before countDown, so a waiter released by await sees it.
    this.result = result;
    done.countDown();
  }

  void setException(Exception exception) {
    this.exception = exception;
    done.countDown();
  }

  /** True once the task has completed without an exception. */
  public boolean isSuccessful() {
    // A pending task is not successful, even though its exception is still null.
    return done.getCount() == 0 && exception == null;
  }

  /** The exception the task failed with, or null while it runs or after it succeeded. */
  public Exception getException() {
    return exception;
  }

  /**
   * Waits for the task to complete and returns its result; a failed task throws its exception
   * wrapped in a RuntimeException.
   */
  public T getResult() throws InterruptedException {
    done.await();
    if (exception != null) {
      throw new RuntimeException(exception);
    }
    return result;
  }
}
