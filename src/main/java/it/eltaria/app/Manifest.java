/*
 * Holds the custom permission name used for receiving push messages.
 */
package it.eltaria.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "it.eltaria.app.permission.C2D_MESSAGE";
  }
}
