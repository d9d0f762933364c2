/*
 * A plain holder for one CrashlyticsAnalytics, null until assigned.
 */
package crashlytics;

/**
 * Hands analytics events to the crash reporter as breadcrumbs.
 */
public final class AnalyticsBridge {
    public CrashlyticsAnalytics core;
}
