package app.ads.mediation

import ads.AdConfigManager
import android.os.Bundle
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Makes the paid-event listeners of loaded ads; each paid event is reported as adm_paid_event.
 */
class AdValueListener(private val manager: AdConfigManager) {
    fun createPaidEventListener(): OnPaidEventListener = OnPaidEventListener { value ->
        val params = Bundle()
        // valueMicros is in millionths of the currency unit: 12_500 micros gives 0.0125.
        params.putDouble("value", value.valueMicros / 1_000_000.0)
        params.putString("currency", value.currencyCode)
        params.putInt("precision", value.precisionType)
        manager.logEvent("adm_paid_event", params)
    }
}
