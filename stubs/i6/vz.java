// Stand-in for the Google Mobile Ads SDK's mediation adapter creator, under the obfuscated name
// i6.vz the app calls.
package i6;

/**
 * Creates mediation adapters; the stand-in has none.
 */
public class vz {
    public vz() {
    }
}
