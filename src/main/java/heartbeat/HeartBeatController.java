package heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tasks.Task;
import tasks.Tasks;

import useragent.UserAgentPublisher;

/**
 * Records heart beats in storage and builds payloads from the stored ones.
 */
public class HeartBeatController  implements HeartBeatPayloadSource,
        HeartBeatInfo {

  public final Context context;
  public final Provider<UserAgentPublisher> userAgentProvider;
  public final Provider<HeartBeatStorage> storage;
  public final Set<HeartBeatListener> listeners;
  public final Executor executor;

  public HeartBeatController(
      Context applicationContext,
      String persistenceKey,
      Set<HeartBeatListener> listeners,
      Provider<UserAgentPublisher> userAgentProvider) {
    // Each get() builds a new HeartBeatStorage, so locking on a storage instance only guards that
    // one instance.
    Provider<HeartBeatStorage> storageProvider =
        new Provider<HeartBeatStorage>() {
          @Override
          public HeartBeatStorage get() {
            return new HeartBeatStorage(applicationContext, persistenceKey);
          }
        };
    // Zero core threads and at most one: tasks run one at a time in submission order, and the idle
    // thread exits after 30 seconds.
    ThreadPoolExecutor threadPoolExecutor =
        new ThreadPoolExecutor(
            0,
            1,
            30L,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(),
            HeartBeatThreadFactory.INSTANCE);
    this.storage = storageProvider;
    this.listeners = listeners;
    this.executor = threadPoolExecutor;
    this.userAgentProvider = userAgentProvider;
    this.context = applicationContext;
  }

  /**
   * Records the global heart beat if one is due; the given tag is not used.
   *
   * @return GLOBAL if the global heart beat was recorded; NONE otherwise.
   */
  @Override
  public synchronized HeartBeatType recordUsage(String sdkName) {
    long now = System.currentTimeMillis();
    HeartBeatStorage heartBeatStorage = storage.get();
    boolean shouldRecordGlobalHeartBeat;
    // Locks this storage instance while it checks; the method is also synchronized on the
    // controller.
    synchronized (heartBeatStorage) {
      shouldRecordGlobalHeartBeat = heartBeatStorage.shouldSendHeartBeat("fire-global", now);
    }
    if (shouldRecordGlobalHeartBeat) {
      synchronized (heartBeatStorage) {
        // Reuses now, so the stored date is the day that was checked.
        String date = heartBeatStorage.formatDate(now);
        // commit() writes synchronously, so the date is persisted before GLOBAL is returned.
        heartBeatStorage.preferences.edit().putString("last-used-date", date).commit();
        heartBeatStorage.updateHeartBeatDate(date);
      }
      return HeartBeatType.GLOBAL;
    }
    return HeartBeatType.NONE;
  }

  /**
   * Returns the gzipped, base64 encoded JSON payload of the stored heart beats, or an empty
   * string while the user is locked.
   */
  @Override
  public Task<String> getHeartBeatPayload() {
    // While the user is locked no task is queued and the result is an empty string, not an error.
    if (!UserManagerCompat.isUserUnlocked(context)) {
      return Tasks.forResult("");
    }
    return Tasks.call(executor, new BuildPayloadTask(this));
  }

  /**
   * Stores a heart beat for the current user agent, if there are listeners and the user is
   * unlocked.
   */
  public Task<Void> flushHeartBeats() {
    // With no listeners nothing is stored and the task completes with null.
    if (this.listeners.size() <= 0) {
      return Tasks.forResult(null);
    }
    if (!UserManagerCompat.isUserUnlocked(context)) {
      return Tasks.forResult(null);
    }
    return Tasks.call(executor, new StoreHeartBeatTask(this));
  }
}
