// Stand-in for the Google Mobile Ads SDK's AdSize, under the obfuscated name a5.f_2 the app calls.
package a5;

/**
 * A banner size in dp.
 */
public class f_2 {
    /** The standard 320x50 banner; the app uses it only as a starting value. */
    public static final f_2 i = new f_2(320, 50);
    /** INVALID: the size used when the screen cannot be measured. */
    public static final f_2 q = new f_2(0, 0);

    private final int width;
    private final int height;
    /** Set on sizes meant as anchored adaptive banners. */
    public boolean d;

    public f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
