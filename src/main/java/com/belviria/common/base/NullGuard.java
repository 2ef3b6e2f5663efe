/*
 * Throws ClassCastException for any non-null argument; null returns without effect.
 */
package com.belviria.common.base;

public abstract class NullGuard {
    public static void rejectNonNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }
}
