package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Keeps heart beats in SharedPreferences named after the persistence key: each user agent maps to
 * the set of dates (yyyy-MM-dd, UTC) it was used on, "last-used-date" holds the last day a heart
 * beat was recorded, and a tag such as "fire-global" holds the last day a heart beat was sent
 * under it. At most one heart beat is kept per day.
 */
public final class HeartBeatStorage {

  /**
   * Stored as a String, so the scans for Set values below never take it for a user agent.
   */
  private static final String LAST_STORED_DATE = "last-used-date";

  public final SharedPreferences preferences;

  public HeartBeatStorage(Context context, String persistenceKey) {
    // One preferences file per persistence key, private to the app.
    this.preferences =
        context.getSharedPreferences("heartbeat-" + persistenceKey, Context.MODE_PRIVATE);
  }

  /** Formats the time as the UTC day it falls on, e.g. "2024-03-01". */
  public String formatDate(long millis) {
    // A new formatter per call, since SimpleDateFormat is not thread-safe; Locale.US keeps the
    // digits ASCII.
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    // UTC, so the day boundary does not shift with the device's time zone.
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    return format.format(new Date(millis));
  }

  /**
   * Returns true when nothing was sent under the tag on the day of millis, and records that day
   * for the tag, so a tag gets at most one heart beat per day.
   */
  public boolean shouldSendHeartBeat(String tag, long millis) {
    String date = formatDate(millis);
    // A tag never seen gives null, which equals no date, so its first call sends.
    if (date.equals(preferences.getString(tag, null))) {
      return false;
    }
    // commit writes synchronously, so the day is recorded before true is returned.
    preferences.edit().putString(tag, date).commit();
    return true;
  }

  /**
   * Takes the date out of every stored user agent's dates: the global heart beat has reported that
   * day, so the payload must not report it again.
   */
  @SuppressWarnings("unchecked")
  public void updateHeartBeatDate(String date) {
    SharedPreferences.Editor editor = preferences.edit();
    // Only Set values are user agents; the tag entries and last-used-date are Strings and are
    // skipped.
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      if (entry.getValue() instanceof Set) {
        // Copied because a set returned by SharedPreferences must not be modified.
        Set<String> dates = new HashSet<>((Set<String>) entry.getValue());
        if (dates.remove(date)) {
          // An agent left with no dates is removed rather than stored as an empty set.
          if (dates.isEmpty()) {
            editor.remove(entry.getKey());
          } else {
            editor.putStringSet(entry.getKey(), dates);
          }
        }
      }
    }
    // All changes land in a single commit.
    editor.commit();
  }

  /**
   * Stores a heart beat for the user agent on the day of millis, unless a heart beat was already
   * recorded that day.
   */
  public void storeHeartBeat(long millis, String userAgent) {
    String date = formatDate(millis);
    // One heart beat per day across all user agents: a second agent on the same day is not
    // recorded. The default "" never matches a formatted date.
    if (date.equals(preferences.getString(LAST_STORED_DATE, ""))) {
      return;
    }
    // Copy before adding, since the stored set must not be modified in place.
    Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<String>()));
    dates.add(date);
    // The dates and last-used-date go in one commit, so both change together.
    preferences.edit()
        .putStringSet(userAgent, dates)
        .putString(LAST_STORED_DATE, date)
        .commit();
  }

  /** Returns every stored user agent with its dates in ascending order. */
  @SuppressWarnings("unchecked")
  public List<HeartBeatData> getAllHeartBeats() {
    List<HeartBeatData> heartBeats = new ArrayList<>();
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      if (entry.getValue() instanceof Set) {
        List<String> dates = new ArrayList<>((Set<String>) entry.getValue());
        // Zero-padded yyyy-MM-dd strings sort chronologically as plain text.
        Collections.sort(dates);
        heartBeats.add(new HeartBeatResult(entry.getKey(), dates));
      }
    }
    return heartBeats;
  }

  /** Removes the stored user agents and their dates; the recorded days are kept. */
  public void deleteAllHeartBeats() {
    SharedPreferences.Editor editor = preferences.edit();
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      // Only the Set entries go; tag days and last-used-date stay, so a day already recorded is
      // still not stored again.
      if (entry.getValue() instanceof Set) {
        editor.remove(entry.getKey());
      }
    }
    editor.commit();
  }
}
