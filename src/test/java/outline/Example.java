/*
 * Uses the outline library as a caller would and prints what comes back.
 */
package outline;

public class Example {
    public static void main(String[] args) throws Exception {
        ClientConfig config = new ClientConfig();
        config.setDataDir("/tmp/outline");
        GoBackendConfig backend = new GoBackendConfig();
        backend.setDataDir("/tmp/outline-backend");
        System.out.println(config + " " + backend);

        // new_ does not throw on a bad config; the result carries the failure, and toString prints
        // both its Client and Error.
        NewClientResult bad = config.new_("key", "");
        System.out.println("empty config: " + bad);
        Client client = config.new_("key", "ss://example:8388").getClient();
        // The calls follow the order OutlineTest requires: start the session first, and end it
        // only once.
        client.startSession();
        client.notifyNetworkChanged();
        client.endSession();
        System.out.println("session ended: " + client);
        // Each provider config is freshly built and printed, with nothing set on it.
        System.out.println(new ProviderClientConfig() + " " + new ProviderErrorConfig() + " " + new ProviderTunnelConfig());
    }
}
