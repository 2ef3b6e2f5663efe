/*
 * Holds the Request it answers in a public field that the constructor sets.
 */
package com.dorratro.labcv.network.proxy;

import com.amazing.annotation.EffectKeep;

@EffectKeep
public class Response {

  public Request request;

  @EffectKeep
  public Response(Request request) {
    this.request = request;
  }
}
