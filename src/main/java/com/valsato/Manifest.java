/*
 * Exposes a single permission name string as a nested static constant.
 */
package com.valsato;

public final class Manifest {

  public static final class permission {
    public static final String C2D_MESSAGE = "com.valsato.permission.C2D_MESSAGE";
  }
}
