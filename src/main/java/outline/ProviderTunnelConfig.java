/*
 * Proxies a native ProviderTunnelConfig object by an integer refnum, with no fields visible from
 * Java. It comes either from a fresh native refnum via __New or from a refnum passed in, and
 * Seq.trackGoRef records it in both cases.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class ProviderTunnelConfig implements Seq.Proxy {
    private final int refnum;

    static {
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    ProviderTunnelConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ProviderTunnelConfig() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ProviderTunnelConfig)) {
            return false;
        }
        // Any two ProviderTunnelConfig instances are equal because no state is compared; hashing
        // an empty array keeps hashCode at 1 to match.
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProviderTunnelConfig").append("{");
        return b.append("}").toString();
    }
}
