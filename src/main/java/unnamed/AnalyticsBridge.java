/*
 * Adapts one AnalyticsDeferredProxy to two Crashlytics interfaces. Events are forwarded to the
 * logger held in the proxy's b field, and breadcrumb handlers are registered against the
 * breadcrumb source currently held in c.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.crashlytics.AnalyticsDeferredProxy;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource;

public final class AnalyticsBridge implements BreadcrumbSource, AnalyticsEventLogger {
    public final AnalyticsDeferredProxy proxy;

    public AnalyticsBridge(AnalyticsDeferredProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void logEvent(String str, Bundle params) {
        this.proxy.b.logEvent(str, params);
    }

    @Override
    public void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        AnalyticsDeferredProxy analyticsDeferredProxy = this.proxy;
        // Locking on the proxy makes reading c and both registrations one step for other code that
        // synchronizes on the same proxy. While c is still a DisabledBreadcrumbSource, the handler
        // is also queued in d, and in every case it is then passed to c.
        synchronized (analyticsDeferredProxy) {
            if (analyticsDeferredProxy.c instanceof DisabledBreadcrumbSource) {
                analyticsDeferredProxy.d.add(breadcrumbHandler);
            }
            BreadcrumbSource breadcrumbSource = analyticsDeferredProxy.c;
            breadcrumbSource.registerBreadcrumbHandler(breadcrumbHandler);
        }
    }
}
