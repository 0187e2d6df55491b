// Stand-in for the Google Mobile Ads SDK's internal request-parameters builder, under the
// obfuscated name g5.d2_2 the app calls.
package g5;

import java.util.HashSet;
import java.util.Set;

/**
 * Collects request parameters; only the test device ids are kept.
 */
public class d2_2 {
    public final Set<String> d = new HashSet<>();

    public d2_2() {
    }
}
