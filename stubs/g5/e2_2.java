// Stand-in for the Google Mobile Ads SDK's internal request parameters, under the obfuscated name
// g5.e2_2 the app calls.
package g5;

import java.util.HashSet;
import java.util.Set;

/**
 * The request parameters built from a g5.d2_2 builder.
 */
public class e2_2 {
    public final Set<String> testDeviceIds;

    public e2_2(d2_2 builder) {
        this.testDeviceIds = new HashSet<>(builder.d);
    }
}
