/*
 * Declares a single static int constant, _all, with value zero.
 */
package com.pellazo.dravilio.app;

public class BR {
  public static final int _all = 0;
}
