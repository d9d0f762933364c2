/*
 * Plain fields with no logic; breadcrumbSink stays null until it is set.
 */
package crashlytics;

/**
 * The crash reporter: its start time (ms) and the breadcrumb log.
 */
public final class CrashlyticsAnalytics {
    public long startTime;
    public BreadcrumbSink breadcrumbSink;
}
