package com.draratix.android.sdk.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Marks a method that scripts call by name, so its signature must stay as it is.
 */
@Target(ElementType.METHOD)
public @interface RetainMethodSignature {
}
