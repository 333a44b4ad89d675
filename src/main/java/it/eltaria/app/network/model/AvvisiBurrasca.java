/*
 * Holds a list of storm warning entries read from the JSON key avviso, each with tit and desc
 * strings.
 */
package it.eltaria.app.network.model;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AvvisiBurrasca
{
    /**
     * Starts as an empty list, so a missing avviso key leaves it empty.
     */
    @SuppressWarnings("NullableProblems")
    @SerializedName("avviso")
    @NonNull
    public List<Avviso> avvisi = new ArrayList<>();

    public class Avviso
    {
        public String tit, desc;
    }
}
