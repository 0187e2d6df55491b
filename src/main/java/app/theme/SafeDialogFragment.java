package app.theme;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Field;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the dialog; when that throws an IllegalStateException, marks the dialog as shown
 * through reflection and adds it with a transaction instead.
 */
public class SafeDialogFragment extends DialogFragment {

    @Override
    public void show(FragmentManager manager, String tag) {
        // Fails fast if manager is null before the show attempt.
        Intrinsics.checkNotNullParameter(manager, "manager");
        try {
            super.show(manager, tag);
        } catch (IllegalStateException ex) {
            // Fallback: clears mDismissed, sets mShownByMe and commits an add transaction, so the dialog is still
            // shown.
            try {
                Field dismissedField = DialogFragment.class.getDeclaredField("mDismissed");
                dismissedField.setAccessible(true);
                dismissedField.setBoolean(this, false);
                Field shownByMeField = DialogFragment.class.getDeclaredField("mShownByMe");
                shownByMeField.setAccessible(true);
                shownByMeField.setBoolean(this, true);
                FragmentTransaction transition = manager.beginTransaction();
                transition.add(this, tag);
                transition.commitAllowingStateLoss();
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
