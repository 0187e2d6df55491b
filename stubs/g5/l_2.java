// Stand-in for the Google Mobile Ads SDK's client-API factory, under the obfuscated name g5.l_2
// the app calls.
package g5;

/**
 * The factory the app passes to g5.h_2; it holds nothing.
 */
public class l_2 {
}
