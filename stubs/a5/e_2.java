// Stand-in for the Google Mobile Ads SDK's AdRequest (and its Builder as a5.e_2.a_2), under the
// obfuscated names the app calls.
package a5;

import g5.d2_2;
import g5.e2_2;

/**
 * An ad request; it carries only the internal request parameters.
 */
public class e_2 {
    public final e2_2 a;

    public e_2(a_2 builder) {
        this.a = new e2_2(builder.a);
    }

    /**
     * AdRequest.Builder; nothing is set on it, so it builds a plain request.
     */
    public static class a_2 {
        public final d2_2 a = new d2_2();

        public a_2() {
        }
    }
}
