/*
 * Empty abstract type; subclasses inherit no state or behaviour from it.
 */
package com.renmeza.Rhythm.ui.themeevent;

public abstract class ThemeEventTag {

}
