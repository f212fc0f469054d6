/*
 * Proxies a native GoBackendConfig object known by an integer refnum, exposing only a natively
 * stored data directory. Either constructor registers the refnum with Seq.trackGoRef, and equals,
 * hashCode and toString all read DataDir anew through the native getter.
 */
package outline;

import go.Seq;

import java.util.Arrays;

public final class GoBackendConfig implements Seq.Proxy {
    private final int refnum;

    static {
        // Class loading runs Outline.touch() before anything else here.
        Outline.touch();
    }

    @Override
    public final int incRefnum() {
        Seq.incGoRef(this.refnum, this);
        return this.refnum;
    }

    GoBackendConfig(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }

    public GoBackendConfig() {
        this.refnum = __New();
        Seq.trackGoRef(this.refnum, this);
    }

    private static native int __New();

    public final native String getDataDir();

    public final native void setDataDir(String str);

    @Override
    public boolean equals(final Object o) {
        if (o == null || !(o instanceof GoBackendConfig)) {
            return false;
        }
        GoBackendConfig that = (GoBackendConfig)o;
        String thisP_DataDir = this.getDataDir();
        String thatP_DataDir = that.getDataDir();
        // Null-safe comparison: both null is equal, and only one null is not.
        if (thisP_DataDir == null) {
            if (thatP_DataDir != null) {
                return false;
            }
        } else if (!thisP_DataDir.equals(thatP_DataDir)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{this.getDataDir()});
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("GoBackendConfig").append("{");
        // Prints as GoBackendConfig{DataDir:/some/dir,}, keeping the trailing comma; a null
        // DataDir prints as null.
        b.append("DataDir:").append(this.getDataDir()).append(",");
        return b.append("}").toString();
    }
}
