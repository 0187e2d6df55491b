/*
 * Writes SharedPreferences values, keeps each written key and value in an in-memory map per
 * preferences instance, and hands the disk commit to a shared executor. putValue stages the value
 * on a fresh editor, records it in valueCache under a lock, then submits an EditorCommitter. A
 * change listener drops a key's cached entry when the default preferences report a change to it.
 * getPreferences lazily creates that default instance and registers the listener on it; named
 * instances get no listener.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import base.AppContextHolder;
import base.ExecutorHolder;

/**
 * 저장한 값은 memory cache에 담고, disk 쓰기(commit)는 쓰레드에서 실행.
 */
public class SharedPrefsCache {
    /**
     * Set lazily by getPreferences under the class lock; stays null until an application context
     * is available.
     */
    public static SharedPreferences defaultPrefs;

    /**
     * Keyed by preferences instance, then by key; every access in this class holds this map's
     * monitor.
     */
    public static final Map<SharedPreferences, Map<String, Object>> valueCache = new HashMap<>();

    public static final SharedPreferences.OnSharedPreferenceChangeListener changeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
            // clear
            synchronized (valueCache) {
                // Only instances that putValue has written to have an entry; any other instance
                // needs no clearing.
                if (valueCache.containsKey(sp)) {
                    valueCache.get(sp).remove(key);
                }
            } // endif - synchronized.
        }
    };

    public static <T> SharedPreferences.Editor putValue(SharedPreferences s, String key, T value){
        if (s != null) {
            SharedPreferences.Editor editor = s.edit();

            // A value of any other type, including null, stages nothing on the editor but is still
            // cached, and an empty commit still runs.
            if (value instanceof Boolean) {
                editor = editor.putBoolean(key, ((Boolean) value).booleanValue());
            }else if(value instanceof Integer){
                editor = editor.putInt(key,((Integer) value).intValue());
            }else if(value instanceof Long){
                editor = editor.putLong(key,((Long)value).longValue());
            }else if(value instanceof String){
                editor = editor.putString(key,(String)value);
            }else if(value instanceof Float){
                editor = editor.putFloat(key,((Float)value).floatValue());
            }else if(value instanceof Set<?>){
                editor = editor.putStringSet(key,(Set<String>)value);
            }
            // for memory cache
            synchronized (valueCache) {
                Map<String, Object> cache = valueCache.get(s);
                if (cache == null){
                    cache = new HashMap<>();
                    cache.put(key, value);
                    valueCache.put(s, cache); // save cache object.
                }else{
                    cache.put(key, value);
                }
            } // endif - synchronized
            // 쓰레드에서 실행.
            EditorCommitter committer = new EditorCommitter(editor);
            Executor executor = ExecutorHolder.executor;
            // An ExecutorService gets submit and any other Executor gets execute;
            // ExecutorHolder.executor must already be non-null here.
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).submit(committer);
            } else {
                executor.execute(committer);
            }
            // The commit may not have run yet when this editor is returned.
            return editor;
        }
        // A null preferences instance yields null and caches nothing.
        return null;
    }

    /**
     * get Shared prefs by name; an empty name gives the default shared preferences.
     */
    public static SharedPreferences getPreferences(String name) {
        if (TextUtils.isEmpty(name)) {
            synchronized (SharedPrefsCache.class) {
                // The null check and the assignment share the class lock, so only one default
                // instance is created. With no application context, null is returned and creation
                // is retried on the next call.
                if (defaultPrefs == null) {
                    Application app = AppContextHolder.application;
                    Context t = app != null ? app.getApplicationContext() : null;
                    if (t != null) {
                        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(t);
                        if (defaultPrefs != null) {
                            defaultPrefs.registerOnSharedPreferenceChangeListener(changeListener);
                        }
                    }
                } // endif

                return defaultPrefs;
            } // endif - synchronized.
        } // endif

        Application app = AppContextHolder.application;
        Context t = app != null ? app.getApplicationContext() : null;
        // Named instances are fetched from the application context on each call, are not held
        // here, and carry no change listener.
        return (t != null) ? t.getSharedPreferences(name, Context.MODE_PRIVATE) : null;
    }
}
