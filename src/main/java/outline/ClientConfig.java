/*
 * Proxies a native ClientConfig object held by an integer refnum; its data directory is read and
 * written natively, and new_ builds a NewClientResult from two strings. Equality, hashing and text
 * all use the current DataDir.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class ClientConfig implements Seq.Proxy {
    private final int refnum;

    static {
        // Calls Outline.touch() once at class load, ahead of any native call.
        Outline.touch();
    }

    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    ClientConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public ClientConfig() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public final native String getDataDir();

    public final native void setDataDir(String str);

    public native NewClientResult new_(String str, String str2);

    public boolean equals(Object o) {
        if (o == null || !(o instanceof ClientConfig)) {
            return false;
        }
        ClientConfig that = (ClientConfig) o;
        // DataDir is fetched through the native getter on every call, and two null values count as
        // equal.
        String thisP_DataDir = getDataDir();
        String thatP_DataDir = that.getDataDir();
        if (thisP_DataDir == null) {
            if (thatP_DataDir != null) {
                return false;
            }
        } else if (!thisP_DataDir.equals(thatP_DataDir)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Agrees with equals by hashing DataDir alone; a null DataDir gives 31 * 1 + 0 = 31.
        return Arrays.hashCode(new Object[]{getDataDir()});
    }

    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("ClientConfig").append("{");
        b.append("DataDir:").append(getDataDir()).append(",");
        return b.append("}").toString();
    }
}
