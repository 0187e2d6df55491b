/*
 * An object with no instance state that implements several unrelated callback interfaces, each
 * method serving one of them. It delivers a pending message at most once and shortens stack traces
 * with long repeated runs. It also logs failed settings fetches, reads flag values, maps error
 * codes, logs push events, and answers some factory and position queries with fixed results. The
 * three static instances behave identically.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import analytics.Analytics;
import kotlin.jvm.internal.Intrinsics;
import components.ComponentFactory;
import components.ComponentSource;
import internal.FixedPositionMap;
import internal.InputSource;
import internal.ItemHandler;
import internal.PendingMessage;
import internal.PositionMap;
import internal.PositionReader;
import json.ConstructorRegistry;
import json.InstanceFactory;
import meta.Descriptor;
import phenotype.FlagHolder;
import phenotype.FlagRegistry;
import phenotype.FlagSet;
import phenotype.FlagSupplier;
import phenotype.FlagValues;
import push.PushManager;
import tasks.TaskContinuation;
import tasks.Task;
import trace.StackTraceTrimmer;

import java.util.HashMap;
import java.util.TreeSet;

public class CrashReporter implements PushManager.EventListener, PositionReader, ItemHandler, ComponentFactory,
        TaskContinuation, FlagSupplier, InstanceFactory, StackTraceTrimmer {
    public static final CrashReporter INSTANCE = new CrashReporter();
    public static final CrashReporter SHARED = new CrashReporter();
    public static final Descriptor[] emptyArray = new Descriptor[0];
    public static final CrashReporter DEFAULT = new CrashReporter();

    public CrashReporter() {
    }

    /**
     * The sent flag is set only after deliver returns. If deliver throws, the message stays unsent
     * and a later call tries again.
     */
    @Override
    public void sendOnce(Object obj) {
        PendingMessage message = (PendingMessage) obj;
        if (message.sent) {
            return;
        }
        message.target.deliver(message.payload);
        message.sent = true;
    }

    /**
     * hashMap keeps each frame's latest index, and i3 counts consecutive repeats of the current
     * block, starting at 1. Repeats are copied while i3 is below 10, so at most nine copies follow
     * the block's first occurrence, and later copies are skipped whole. For example, 30 frames
     * forming a two-frame cycle keep 2 + 9×2 = 20 frames. Any non-repeating frame resets the
     * count.
     */
    @Override
    public StackTraceElement[] trimRepeatedFrames(StackTraceElement[] stackTraceElementArr) {
        HashMap hashMap = new HashMap();
        StackTraceElement[] trimmed = new StackTraceElement[stackTraceElementArr.length];
        int i2 = 0;
        int i3 = 1;
        int next;
        for (int i = 0; i < stackTraceElementArr.length; i = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i];
            Integer num = (Integer) hashMap.get(stackTraceElement);
            // A frame seen before starts a repeated block when the frames since its last occurrence repeat right after it.
            boolean repeated = false;
            if (num != null) {
                int intValue = num.intValue();
                int i4 = i - intValue;
                if (i + i4 <= stackTraceElementArr.length) {
                    repeated = true;
                    for (int i6 = 0; i6 < i4; i6++) {
                        if (!stackTraceElementArr[intValue + i6].equals(stackTraceElementArr[i + i6])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int i7 = i - num.intValue();
                if (i3 < 10) {
                    System.arraycopy(stackTraceElementArr, i, trimmed, i2, i7);
                    i2 += i7;
                    i3++;
                }
                // Sets next so the loop's increment lands just past the repeated block. Frames
                // inside the block are not added to hashMap.
                next = i7 - 1 + i;
            } else {
                trimmed[i2] = stackTraceElementArr[i];
                i2++;
                next = i;
                i3 = 1;
            }
            hashMap.put(stackTraceElement, Integer.valueOf(i));
        }
        StackTraceElement[] result = new StackTraceElement[i2];
        System.arraycopy(trimmed, 0, result, 0, i2);
        // The original array is returned when nothing was dropped, including for empty input.
        if (i2 < stackTraceElementArr.length) {
            return result;
        }
        return stackTraceElementArr;
    }

    @Override
    public Object onSettingsFetched(Task<?> task) {
        // Failure is only logged. The result is null either way, so nothing downstream depends on
        // this value.
        if (!task.isSuccessful()) {
            Log.e("FirebaseCrashlytics", "Error fetching settings.", task.getException());
        }
        return null;
    }

    @Override
    public Object get() {
        FlagHolder holder = FlagRegistry.defaultHolder;
        return ((FlagValues) FlagSet.instance.supplier.get()).value();
    }

    public CrashReporter(int i) {
    }

    public CrashReporter(ConstructorRegistry registry) {
    }

    /**
     * Maps 0 to 1, 1 to 2 and 1000 to 1001. Every other code gives 0.
     */
    public static int mapErrorCode(int code) {
        if (code == 0) {
            return 1;
        }
        if (code != 1) {
            return code != 1000 ? 0 : 1001;
        }
        return 2;
    }

    /**
     * Only the third argument, the action, is checked. Actions other than "receive" and "notify"
     * log nothing.
     */
    @Override
    public void logPushEvent(Context context, String str, String str2, String str3, Bundle bundle) {
        if (Intrinsics.areEqual(str2, "receive")) {
            Analytics.logEvent("Push_onCreate");
        } else if (Intrinsics.areEqual(str2, "notify")) {
            Analytics.logEvent("Push_show");
        }
    }

    @Override
    public PositionMap createBackoffPolicy() {
        return new FixedPositionMap(-9223372036854775807L, 0L);
    }

    @Override
    public long getDelay(InputSource input) {
        // Returns -1 regardless of input.
        return -1L;
    }

    @Override
    public Object create(ComponentSource source) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(source);
    }

    @Override
    public void seekTo(long position) {
    }

    /**
     * Each call returns a new, empty TreeSet.
     */
    @Override
    public Object construct() {
        return new TreeSet<>();
    }
}
