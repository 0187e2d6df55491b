// Stand-in for Firebase Analytics' AnalyticsConnectorRegistrar, with the component factory under
// the name _lambda$getComponents$0 the app calls.
package com.google.firebase.analytics.connector.internal;

import components.ComponentSource;

/**
 * Builds the analytics connector component.
 */
public class AnalyticsConnectorRegistrar {
    /** Returns a connector holding the component source it was built from. */
    public static Object _lambda$getComponents$0(ComponentSource source) {
        return new Connector(source);
    }

    /**
     * The analytics connector; it only holds its source.
     */
    public static final class Connector {
        public final ComponentSource source;

        Connector(ComponentSource source) {
            this.source = source;
        }
    }
}
