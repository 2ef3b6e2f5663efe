/*
 * Empty abstract class in the push package with no members.
 */
package com.renmeza.Rhythm.ui.push;

public abstract class PushMessageBase {
}
