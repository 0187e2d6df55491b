/*
 * Races the ad sources of one config list against each other. Each source gets a Task, and the
 * Task's callback is the one handed to the loader through onStartLoading. The first Task that
 * loads completes the request with onSuccess. A failure completes it with onFail only once every
 * Task in tasks has failed, carrying the last failure's message. The completed flag lets the
 * listener hear at most one outcome.
 */
package app.ads.mediation;

import androidx.fragment.app.AdCallbackAdapter;

import com.ad.mediation.sdk.models.AdMediationAdInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads every ad source of one config list in parallel: the first source that loads completes
 * the request with onSuccess; when every source has failed, onFail reports the last message.
 */
public final class AdRequester {
    public static final int STATE_LOADING = 0;
    public static final int STATE_LOADED = 1;
    public static final int STATE_FAILED = 2;

    public Listener listener;
    public boolean completed;
    /**
     * Must hold every Task before any of them can fail, or the all-failed check in onTaskFailed
     * can finish the request early.
     */
    public final List<Task> tasks = new ArrayList<>();
    public final List<AdMediationAdInfo> adList;

    public AdRequester(List<AdMediationAdInfo> adList) {
        this.adList = adList;
    }

    public interface Listener {
        void onFail(String message);

        void onStartLoading(AdMediationAdInfo adInfo, AdCallbackAdapter callback);

        void onSuccess(Object ad, AdMediationAdInfo adInfo);
    }

    /**
     * One ad source of the request; only its first answer counts.
     */
    public static final class Task {
        public final AdRequester requester;
        public final AdMediationAdInfo adInfo;
        /**
         * Leaves STATE_LOADING only once, so a second answer from the same source is ignored.
         */
        public int state = STATE_LOADING;
        public final AdCallbackAdapter callback = new AdCallbackAdapter() {
            @Override
            public void onAdLoaded(Object ad) {
                if (state != STATE_LOADING) return;
                state = STATE_LOADED;
                requester.onTaskLoaded(ad, adInfo);
            }

            @Override
            public void onAdFailed(String message) {
                if (state != STATE_LOADING) return;
                state = STATE_FAILED;
                requester.onTaskFailed(message);
            }
        };

        public Task(AdMediationAdInfo adInfo, AdRequester requester) {
            this.adInfo = adInfo;
            this.requester = requester;
        }
    }

    /**
     * The first source to load wins; a later load from another source is dropped because completed
     * is already set.
     */
    void onTaskLoaded(Object ad, AdMediationAdInfo adInfo) {
        if (completed) return;
        completed = true;
        if (listener != null) listener.onSuccess(ad, adInfo);
    }

    void onTaskFailed(String message) {
        if (completed) return;
        // Returns while any Task is still loading; with three tasks, the request fails only at the
        // third failure. With tasks empty, the first failure completes it.
        for (Task task : tasks) {
            if (task.state != STATE_FAILED) return;
        }
        completed = true;
        if (listener != null) listener.onFail(message);
    }
}
