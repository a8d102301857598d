// Stand-in for the ad SDK's event reporting client: not the real SDK.
package adsdk;

public class EventReportingClient extends EventReporter {
}
