// Stand-in for the Google Mobile Ads SDK's flag type, under the obfuscated name i6.yp the app
// calls.
package i6;

/**
 * One SDK flag, read through g5.o_2.
 */
public class yp {
}
