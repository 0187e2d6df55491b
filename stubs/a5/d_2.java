// Stand-in for the Google Mobile Ads SDK's AdLoader, under the obfuscated name a5.d_2 the app
// calls.
package a5;

import android.content.Context;

import g5.IAdLoader;
import g5.v3_2;

/**
 * A built native-ad loader: the request converter, the context and the loader that runs a
 * request.
 */
public class d_2 {
    public final v3_2 a;
    public final Context b;
    public final IAdLoader c;

    public d_2(Context context, IAdLoader loader, v3_2 requestConverter) {
        this.b = context;
        this.c = loader;
        this.a = requestConverter;
    }
}
