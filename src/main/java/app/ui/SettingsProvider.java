/*
 * Flag supplier that returns the current measurement flag value. It also provides small static
 * helpers: a radix range check, character comparison with optional case folding, a whitespace
 * test, HTTP method classification and integer clamping.
 */
package app.ui;

import kotlin.ranges.IntRange;

import java.lang.ref.WeakReference;

import phenotype.FlagHolder;
import phenotype.FlagRegistry;
import phenotype.FlagSupplier;
import phenotype.MeasurementFlags;

public class SettingsProvider implements FlagSupplier {
    public static WeakReference contextRef;
    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public Object get() {
        FlagHolder holder = FlagRegistry.defaultHolder;
        return MeasurementFlags.supplier.get().value();
    }

    /**
     * Radices 2 through 36 are accepted and returned unchanged. For example, 16 returns 16, while
     * 37 throws IllegalArgumentException naming the range 2..36.
     */
    public static final int checkRadix(int radix) {
        if (!(2 <= radix && radix < 37)) {
            throw new IllegalArgumentException(new StringBuilder().append("radix ").append(radix).append(" was not in valid range ").append(new IntRange(2, 36)).toString());
        }
        return radix;
    }

    public static final boolean charsEqual(char ch, char ch2, boolean ignoreCase) {
        if (ch == ch2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // Comparing the uppercase forms first, then lowercasing those, catches characters whose
        // case mappings agree only after both steps.
        char upperCase = Character.toUpperCase(ch);
        char upperCase2 = Character.toUpperCase(ch2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final boolean isSpace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * The comparison is case-sensitive, so "post" returns false.
     */
    public static boolean hasRequestBody(String method) {
        return method.equals("POST") || method.equals("PATCH") || method.equals("PUT") || method.equals("DELETE") || method.equals("MOVE");
    }

    /**
     * Every method other than exactly GET or HEAD counts, including OPTIONS.
     */
    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * For example, clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0. If min exceeds max, a
     * value below min still returns min.
     */
    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
}
