/*
 * Navigation contract for a single stack of fragments with one root page.
 */
package it.eltaria.app.activity;

import android.os.Bundle;

public interface INavigator {
    void root(Class fragmentClass, String tag, Bundle args);

    void push(Class fragmentClass, String tag, Bundle args);

    boolean pop();

    void popToRoot();
}
