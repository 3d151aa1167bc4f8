package app.analytics

/** Marks a listener of analytics events. */
interface AnalyticsListener
