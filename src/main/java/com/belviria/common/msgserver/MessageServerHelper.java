/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.belviria.common.msgserver;

public abstract class MessageServerHelper {
}
