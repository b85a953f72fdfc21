package com.galradex.distancelandareameasure;

/**
 * Ids of the data-binding variables, as DataBinderMapperImpl names them: _all is 0 and the rest
 * follow in sorting order. The BindingImpl classes compare setVariable ids with these numbers.
 */
public class BR {
  public static final int _all = 0;

  public static final int addressList = 1;

  public static final int data = 2;

  public static final int forcast = 3;

  public static final int forecast = 4;

  public static final int hour = 5;

  public static final int imageItem = 6;

  public static final int kmlItem = 7;

  public static final int model = 8;

  public static final int time = 9;

  public static final int type = 10;

  public static final int unit = 11;

  public static final int units = 12;

  public static final int viewModel = 13;

  public static final int weather = 14;
}
