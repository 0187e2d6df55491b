/*
 * Runs MyWorker.doWork() once under Robolectric with hand-built WorkerParameters and expects
 * Result.success().
 */
package com.norsalix.art.coloring.color.number.push;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class MyWorkerTest {
    @Test
    public void doWorkSucceeds() {
        // Runs each task inline on the calling thread, so any work posted to this executor
        // finishes on the test thread.
        Executor direct = Runnable::run;
        // Empty input data, no tags and nulls for the optional collaborators; doWork() is called
        // directly, so no WorkManager schedules it.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY,
                Collections.emptyList(), new WorkerParameters.RuntimeExtras(), 0, 0, direct, null,
                WorkerFactory.getDefaultWorkerFactory(), null, null);

        ListenableWorker.Result result = new MyWorker(RuntimeEnvironment.getApplication(), params).doWork();

        assertEquals(ListenableWorker.Result.success(), result);
    }
}
