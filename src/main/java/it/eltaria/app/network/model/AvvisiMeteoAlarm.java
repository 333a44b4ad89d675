/*
 * Holds the alert entries read from the JSON key avviso. Each entry carries type, tit, desc and
 * level strings, plus a start and end Date that bound it.
 */
package it.eltaria.app.network.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AvvisiMeteoAlarm
{
    @SuppressWarnings("NullableProblems")
    @SerializedName("avviso")
    @NonNull
    public List<Avviso> avvisi = new ArrayList<>();

    public static class Avviso
    {
        public String type;
        public String tit, desc;
        public String level;
        public Date start, end;
    }
}
