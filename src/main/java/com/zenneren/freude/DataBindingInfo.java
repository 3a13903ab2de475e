/*
 * Holds no state or behavior beyond a public no-argument constructor.
 */
package com.zenneren.freude;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
