/*
 * Declares an empty final class with no fields or methods.
 */
package com.galradex.distancelandareameasure.weather.utils;

public final class BindingText$$ExternalSyntheticBackport0 {}
