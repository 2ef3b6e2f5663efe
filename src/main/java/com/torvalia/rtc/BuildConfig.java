/**
 * Automatically generated file. DO NOT MODIFY
 */
package com.torvalia.rtc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
