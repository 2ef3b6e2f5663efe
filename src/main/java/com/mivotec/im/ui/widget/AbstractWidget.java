/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.mivotec.im.ui.widget;

public abstract class AbstractWidget  {
}
