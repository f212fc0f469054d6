/*
 * Proxies a native NewClientResult by an integer refnum: the Client that ClientConfig.new_ made,
 * or its error.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class NewClientResult implements Seq.Proxy {
    private final int refnum;

    static {
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    NewClientResult(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public NewClientResult() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public final native Client getClient();

    public final native Exception getError();

    public boolean equals(Object o) {
        if (o == null || !(o instanceof NewClientResult)) {
            return false;
        }
        NewClientResult that = (NewClientResult) o;
        return Arrays.equals(fields(), that.fields());
    }

    public int hashCode() {
        return Arrays.hashCode(fields());
    }

    // An error is compared by its message, as each getError() call hands back a new Exception.
    private Object[] fields() {
        Exception error = getError();
        return new Object[]{getClient(), error == null ? null : error.getMessage()};
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("NewClientResult").append("{");
        b.append("Client:").append(getClient()).append(",");
        b.append("Error:").append(getError()).append(",");
        return b.append("}").toString();
    }
}
