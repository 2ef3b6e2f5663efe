/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.belviria.common.utils;

@SuppressWarnings({"unused"})
public abstract class ReservedBaseO {
}
