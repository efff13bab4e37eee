// Stand-in for Firebase's AnalyticsConnector, which Remote Config personalization logs through.
package analytics

interface EventSink
