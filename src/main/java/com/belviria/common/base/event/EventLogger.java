/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.belviria.common.base.event;

public abstract class EventLogger {
}
