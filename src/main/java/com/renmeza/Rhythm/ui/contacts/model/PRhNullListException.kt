/*
 * A single shared Exception with no message, so every throw reuses one instance and its stack
 * trace.
 */
package com.renmeza.Rhythm.ui.contacts.model

object PRhNullListException : Exception()
