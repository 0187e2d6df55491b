// Stand-in for the Google Mobile Ads SDK's AdError, under the obfuscated name a5.a_2 the app calls.
package a5;

/**
 * An ad error: a numeric code and a message, both shown by toString().
 */
public class a_2 {
    private final int code;
    private final String message;

    public a_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Code: " + code + ", Message: " + message;
    }
}
