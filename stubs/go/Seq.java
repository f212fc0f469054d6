/*
 * Stands in for gomobile's Java runtime of the gomobile-built Go library: it loads the native
 * library once and keeps the native objects that Java proxies hold, by refnum, until they are
 * collected.
 */
package go;

import java.lang.ref.Cleaner;

public class Seq {
    private static final Cleaner CLEANER = Cleaner.create();

    static {
        System.loadLibrary("gojni");
    }

    public interface Proxy {
        int incRefnum();
    }

    public static void touch() {
    }

    public static native void incGoRef(int refnum, Proxy proxy);

    static native void destroyRef(int refnum);

    public static void trackGoRef(int refnum, Proxy proxy) {
        CLEANER.register(proxy, () -> destroyRef(refnum));
    }
}
