// Stand-in for the ad SDK's holder of an EventReportingClient: not the real SDK.
package ads.signal;

import adsdk.EventReportingClient;

public final class ClientHolder {
    public final EventReportingClient client;

    public ClientHolder(EventReportingClient client) {
        this.client = client;
    }
}
