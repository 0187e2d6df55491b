/*
 * A WorkManager worker whose doWork returns success at once without doing any work, so any request
 * that runs it ends as successful.
 */
package com.norsalix.art.coloring.color.number.push;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public final class MyWorker extends Worker {
    @Override
    public ListenableWorker.Result doWork() {
        return new ListenableWorker.Result.Success();
    }

    public MyWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }
}
