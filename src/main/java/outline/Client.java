/*
 * Proxies a native client object identified by an integer refnum; session start, session end and
 * network-change notices run entirely in native code.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class Client implements Seq.Proxy {
    private final int refnum;

    static {
        // The static block calls Outline.touch() once, before any constructor or native method
        // here can run.
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    Client(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public Client() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public native void endSession() throws Exception;

    public native void notifyNetworkChanged();

    public native void startSession() throws Exception;

    public boolean equals(Object o) {
        if (o == null || !(o instanceof Client)) {
            return false;
        }
        // No fields are compared, so any two Client instances are equal; to match, hashCode hashes
        // an empty array, which always gives 1.
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[0]);
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Client").append("{");
        return b.append("}").toString();
    }
}
