/*
 * Wraps a single notice whose id and desc strings are declared non-null for callers.
 */
package it.eltaria.app.network.model;

import android.support.annotation.NonNull;

public class AvvisoGenerale
{
    @SuppressWarnings("NullableProblems")
    @NonNull
    public Avviso avviso;

    public static class Avviso
    {
        @SuppressWarnings("NullableProblems")
        @NonNull
        public String id, desc;
    }
}
