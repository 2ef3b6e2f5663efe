// Stand-in for the ByteDance effect SDK's EffectKeep (com.amazing.annotation, vendor SDK, not served): marks
// classes and members the SDK reaches by reflection, to be kept by the shrinker.
package com.amazing.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.FIELD})
public @interface EffectKeep {
}
