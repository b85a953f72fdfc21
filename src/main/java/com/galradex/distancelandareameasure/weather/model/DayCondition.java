package com.galradex.distancelandareameasure.weather.model;

/**
 * The condition type of a forecast day.
 */
public class DayCondition extends Condition {
}
