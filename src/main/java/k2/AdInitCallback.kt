package k2

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told when the ads SDK has finished initialising.
 */
object AdInitCallback : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        // Only logs; the status of the individual adapters is not inspected.
        Log.d("AdInitCallback", "ads initialized")
    }
}
