/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.renmeza.Rhythm.tools.myview.dragsquareimage;

public abstract class DraggableSquareBase {
}
