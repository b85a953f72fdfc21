package com.galradex.distancelandareameasure.weather.model;

/**
 * The condition type of an hour.
 */
public class HourCondition extends Condition {
}
