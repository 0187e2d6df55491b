/*
 * Wraps a SharedPreferences.Editor so its synchronous commit can run as an executor task.
 */
package app.util;

import android.content.SharedPreferences;

public final class EditorCommitter implements Runnable {
    public final SharedPreferences.Editor editor;

    public EditorCommitter(SharedPreferences.Editor editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        editor.commit();
    }
}
