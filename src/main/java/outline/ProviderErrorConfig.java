/*
 * Proxies a native ProviderErrorConfig object through an integer refnum and has no accessible
 * fields. The public constructor obtains a new refnum from __New, the package one wraps an
 * existing refnum, and both register it with Seq.trackGoRef.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class ProviderErrorConfig implements Seq.Proxy {
    private final int refnum;

    static {
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    ProviderErrorConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ProviderErrorConfig() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ProviderErrorConfig)) {
            return false;
        }
        // Because nothing is compared, any two instances are equal, and hashCode returns 1 for all
        // of them.
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ProviderErrorConfig").append("{");
        return b.append("}").toString();
    }
}
