/*
 * Wraps one Citta record of current conditions. Every reading is kept as a raw string, coordinates
 * and temperatures included; the only exception is the val Date.
 */
package it.eltaria.app.network.model;

import android.support.annotation.NonNull;

import java.util.Date;

public class Situazione
{
    public static class Citta
    {
        public String id;
        public String desc;
        public Date val;
        public String t;
        public String hpoz;
        public String wint;
        public String wintd;
        public String wintm;
        public String pres;
        public String umid;
        public String tp;
        public String vis;
        public String img;
        public String imgBig;
        public String lat, lon;

        public String t_min, t_max;
    }

    @SuppressWarnings("NullableProblems")
    @NonNull
    public Citta citta;
}
