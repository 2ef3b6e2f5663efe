/*
 * Declares an empty abstract type with no fields or methods.
 */
package com.belviria.common.extension;

public abstract class ExtensionBase {

}
