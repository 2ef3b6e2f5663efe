package com.dorratro.labcv.network.proxy;

import com.amazing.annotation.EffectKeep;

/**
 * The request a {@link Response} is built from; nothing reads its fields, so it carries none.
 */
@EffectKeep
public class Request {
}
