// Stand-in for the Google Mobile Ads SDK's flag groups, under the obfuscated name i6.pr the app
// calls.
package i6;

/**
 * A flag; both flags the app reads are off, so loads run on the calling thread.
 */
public class pr {
    public static final pr c = new pr();
    public static final pr i = new pr();

    /** Returns the flag's value, always Boolean.FALSE. */
    public Object f() {
        return Boolean.FALSE;
    }
}
