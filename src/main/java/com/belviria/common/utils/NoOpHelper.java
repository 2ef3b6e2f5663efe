/*
 * Holds one static method whose body does nothing.
 */
package com.belviria.common.utils;

public abstract class NoOpHelper {

    public static void noOp() {
        // No operation
    }
}
