// Stand-in for the Google Mobile Ads SDK's flag-reading singleton, under the obfuscated name g5.o_2
// the app calls.
package g5;

import i6.yp;

/**
 * Reads SDK flags; every flag is off.
 */
public class o_2 {
    public static final o_2 d = new o_2();

    public final FlagReader c = new FlagReader();

    public static class FlagReader {
        /** Returns the flag's value, always Boolean.FALSE. */
        public Object a(yp flag) {
            return Boolean.FALSE;
        }
    }
}
