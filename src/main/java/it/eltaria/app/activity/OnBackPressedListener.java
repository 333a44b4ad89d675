/*
 * Lets the visible fragment handle back first; true means it handled it.
 */
package it.eltaria.app.activity;

public interface OnBackPressedListener {
  public boolean onBackPressed();
}
