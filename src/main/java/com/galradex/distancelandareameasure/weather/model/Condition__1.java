package com.galradex.distancelandareameasure.weather.model;

/**
 * What Day.getCondition() returns, so that bindings typed DayCondition or Condition__1 both accept it.
 */
public class Condition__1 extends DayCondition {
}
