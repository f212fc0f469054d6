/*
 * Tests the outline bindings: GoBackendConfig keeps its data directory per object and compares by
 * it, ClientConfig.new_ yields either a client or an error, and a client's session must start
 * before it ends, once each.
 */
package outline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class OutlineTest {
    @Test
    public void dataDirIsStoredPerObjectAndDrivesEquality() {
        GoBackendConfig a = new GoBackendConfig();
        GoBackendConfig b = new GoBackendConfig();
        assertNull(a.getDataDir());
        // Two fresh configs have no data directory yet, so they compare equal; setting it on one
        // alone makes them differ.
        assertEquals(a, b);
        a.setDataDir("/data/a");
        assertNotEquals(a, b);
        b.setDataDir("/data/a");
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertEquals("GoBackendConfig{DataDir:/data/a,}", a.toString());
    }

    @Test
    public void newGivesAClientForAConfigAndAnErrorForAnEmptyOne() {
        ClientConfig config = new ClientConfig();
        NewClientResult good = config.new_("key", "ss://example:8388");
        assertNull(good.getError());
        assertEquals(new Client(), good.getClient());
        // A config of a single space is treated as empty, so the result carries no client and an
        // error instead.
        NewClientResult bad = config.new_("key", " ");
        assertNull(bad.getClient());
        // The message is compared, not the Exception itself, since each getError() call returns a
        // new Exception.
        assertEquals("transport config is empty", bad.getError().getMessage());
    }

    @Test
    public void aSessionStartsOnceAndEndsOnce() throws Exception {
        Client client = new ClientConfig().new_("key", "ss://example:8388").getClient();
        // Ending with no session started throws; a second start while one runs throws, and so does
        // a second end once it has ended.
        assertThrows(Exception.class, client::endSession);
        client.startSession();
        client.notifyNetworkChanged();
        assertThrows(Exception.class, client::startSession);
        client.endSession();
        assertThrows(Exception.class, client::endSession);
    }
}
