// Stand-in for the Google Mobile Ads SDK's AdListener wrapper, under the obfuscated name g5.o3_2
// the app calls.
package g5;

/**
 * Wraps the ad listener given to the native-ad loader builder.
 */
public class o3_2 {
    public final a5.c_2 listener;

    public o3_2(a5.c_2 listener) {
        this.listener = listener;
    }
}
