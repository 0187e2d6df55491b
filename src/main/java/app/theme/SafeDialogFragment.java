package app.theme;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;

import runtime.Intrinsics;

/**
 * Shows the dialog; when that throws an IllegalStateException, marks the dialog as shown
 * through reflection and adds it with a transaction instead.
 */
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void e0(FragmentManager manager, String tag) {
        // Fails fast if manager is null before the show attempt.
        Intrinsics.l(manager, "manager");
        try {
            super.e0(manager, tag);
        } catch (IllegalStateException ex) {
            // Fallback: clears y0, sets z0 and commits an add transaction, so the dialog is still
            // shown.
            try {
                Field y0 = DialogFragment.class.getDeclaredField("y0");
                y0.setAccessible(true);
                y0.setBoolean(this, false);
                Field z0 = DialogFragment.class.getDeclaredField("z0");
                z0.setAccessible(true);
                z0.setBoolean(this, true);
                BackStackRecord transition = new BackStackRecord(manager);
                transition.doAddOp(0, this, tag, 1);
                transition.f();
            } catch (Throwable e) {
                // Rethrows any reflection failure unchanged, checked exceptions included.
                throw sneakyThrow(e);
            }
        }
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
