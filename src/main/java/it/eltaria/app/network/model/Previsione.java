package it.eltaria.app.network.model;

import android.support.annotation.NonNull;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Forecast payload made of hp plus day1 to day3, each a list of time slots (Fascia), read and
 * written with Gson.
 */
public class Previsione
{
    public static class Fascia
    {
        public String wint; //Valore alfanumerico indicante il vento. (es: O1A 4-8 km/h - Lieve: brezza leggera da dir. Ovest 8 km/h)
        public String img; //url icona meteo
        public String tp; //Valore alfanumerico indicante la probabilità di pioggia
        public String valh; //Orario di validità fascia oraria (solo per hp, per changeday)
        public Date val; //Data di validità (solo per changeday)
        public String r; //Valore alfanumerico indicante la descrizione sucinta della previsione (Nebbioso)
        public String desc; //Valore alfanumerico indicante la descrizione della previsione (Previsione nebbiosa con visibilit. fino a 800m al mattino)
        public String desc2; //Dettaglio descrizione
        public String t; //Valore alfanumerico indicante temperatura
        public String wintm; //Direzione del vento in modo numerico (es: 262 - da ovest)
        public String wintd; //Direzione del vento in modo testuale (es: W O N D E S SW NW IE)
        public String imgBig; // url icona grande

        public String t_max, t_min;

        @SuppressWarnings("NullableProblems")
        @NonNull
        public List<AvvisiMeteoAlarm.Avviso> avviso = new ArrayList<>(); //alert meteoAlarm relativi alla citta' richiesta
        public boolean alarm;
    }

    /**
     * Each list starts empty, so a key absent from the JSON deserialises to an empty list.
     */
    @SuppressWarnings("NullableProblems")
    @NonNull
    public List<Fascia> hp = new ArrayList<>();
    @SuppressWarnings("NullableProblems")
    @NonNull
    public List<Fascia> day1 = new ArrayList<>();
    @SuppressWarnings("NullableProblems")
    @NonNull
    public List<Fascia> day2 = new ArrayList<>();
    @SuppressWarnings("NullableProblems")
    @NonNull
    public List<Fascia> day3 = new ArrayList<>();

    /**
     * BadgeUtils compares this with the last value it stored to decide whether to show the badge.
     */
    public String avvisi;

    public String toJson()
    {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Gson returns null for a null or empty string, so callers must check the result.
     */
    public static Previsione fromJson(String json)
    {
        Gson gson = new Gson();
        return gson.fromJson(json, Previsione.class);
    }
}
