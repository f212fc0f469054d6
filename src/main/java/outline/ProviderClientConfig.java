/*
 * Proxies a native ProviderClientConfig object by an integer refnum, exposing no readable fields.
 * An instance is either created natively through __New or wrapped around a given refnum, and is
 * registered with Seq.trackGoRef either way.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class ProviderClientConfig implements Seq.Proxy {
    private final int refnum;

    static {
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    ProviderClientConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ProviderClientConfig() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ProviderClientConfig)) {
            return false;
        }
        // With no fields to compare, every ProviderClientConfig equals every other; hashCode is
        // then the constant 1.
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProviderClientConfig").append("{");
        return b.append("}").toString();
    }
}
