/*
 * Documented marker for fields and methods; with no Retention annotation it keeps Java's default
 * class-file retention.
 */
package com.galradex.distancelandareameasure.gps.utils;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Documented
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface Immutable {}
