/*
 * Abstract class with no members of its own, so it cannot be instantiated directly.
 */
package com.belviria.common.activity;

public abstract class ActivityStub {
}
