package com.zenneren.freude;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission name, prefixed with the application's package name.
   */
  public static final class permission {
    public static final String MAPS_RECEIVE="com.zenneren.freude.permission.MAPS_RECEIVE";
  }

}
