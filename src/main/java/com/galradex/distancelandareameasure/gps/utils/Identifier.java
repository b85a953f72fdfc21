/*
 * String constants for the distance, area and POV identifiers; StringDef lets lint flag other
 * strings on annotated parameters and fields, and SOURCE retention drops the annotation after
 * compiling.
 */
package com.galradex.distancelandareameasure.gps.utils;

import androidx.annotation.StringDef;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.PARAMETER, ElementType.FIELD})
@StringDef(value = {Identifier.DISTANCE_ID, Identifier.AREA_ID, Identifier.POV_ID})

public @interface Identifier {
    String DISTANCE_ID = "_D",AREA_ID="_A", POV_ID = "_P";
}
