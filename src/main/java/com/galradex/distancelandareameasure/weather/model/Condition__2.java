package com.galradex.distancelandareameasure.weather.model;

/**
 * What Hour.getCondition() returns, so that bindings typed Condition, HourCondition or Condition__2 all accept it.
 */
public class Condition__2 extends HourCondition {
}
