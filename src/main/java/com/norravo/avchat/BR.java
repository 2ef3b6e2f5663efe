/*
 * Holds the binding id constants; only _all, with value 0, is defined.
 */
package com.norravo.avchat;

public class BR {
  public static final int _all = 0;
}
