/*
 * Holds the package-level entry point of the bound library; touch() makes sure the native library
 * is loaded.
 */
package outline;

import go.Seq;

public abstract class Outline {
    private Outline() {
    }

    public static void touch() {
        Seq.touch();
    }
}
