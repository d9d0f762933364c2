/*
 * The default breadcrumb source: it keeps no handler, so no breadcrumbs are recorded.
 */
package state;

import crashlytics.AnalyticsBridge;

/**
 * The breadcrumb source a session starts with: breadcrumbs are off, so a handler is not kept.
 */
public final class AdConfig implements AdStateHolder {
    @Override
    public void registerBreadcrumbHandler(AnalyticsBridge analyticsBridge) {
    }
}
