// Stand-in for libsodium-jni's NaCl (com.github.joshjdevl.libsodiumjni, whose native library is built for
// Android and does not load on this JVM): sodium() hands back the Java Sodium below.
package org.libsodium.jni;

public class NaCl {
    private static final Sodium SODIUM = new Sodium();

    public static Sodium sodium() {
        return SODIUM;
    }
}
