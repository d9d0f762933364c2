/*
 * One-method contract that binds an analytics bridge to a breadcrumb source.
 */
package adstate;

import crashlytics.AnalyticsBridge;

/**
 * Source of breadcrumbs: the bridge registered here receives the logged events.
 */
public interface AdStateHolder {
    void registerBreadcrumbHandler(AnalyticsBridge analyticsBridge);
}
