// Stand-in for the Google Mobile Ads SDK's empty ad loader builder, under the obfuscated name
// g5.x2_2 the app calls.
package g5;

/**
 * An empty builder with no listeners, wrapped by g5.w2_2.
 */
public class x2_2 {
}
