/*
 * Drives a home screen weather widget. onUpdate hands each widget id to updateAppWidget, which
 * makes a tap open MainActivity, pushes the views at once and starts a background thread running
 * load_data. load_data reads the location saved by SharedStorage, downloads meteogram JSON for it
 * and reduces it to a DisplayInfo with today's range and icon plus three hourly entries. A
 * main-thread Handler then writes those values into the same RemoteViews and pushes them again,
 * and any failure is only logged.
 */
package it.eltaria.app

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews
import io.sentry.vendor.gson.internal.bind.util.ISO8601Utils
import it.eltaria.app.activity.MainActivity
import java.net.URL
import java.text.ParsePosition
import java.time.Instant
import java.time.ZoneId
import kotlin.concurrent.thread
import org.json.JSONObject

const val TAG = "XFAFO"
/**
 * Implementation of App Widget functionality.
 */
class AMWidget : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }
}
 
 /**
  * Returns before the fetch finishes. The views object is shared with the worker thread, so it is
  * pushed bare first and filled in later.
  */
 fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
     // Construct the RemoteViews object
    val widgetText =  context.getString(R.string.appwidget_text)
    val views = RemoteViews(context.packageName, R.layout.a_m_widget)
    // Posting through the main looper keeps the RemoteViews edits and the second push off the
    // fetch thread.
    val handler = Handler(Looper.getMainLooper())
      
    val pendingIntent: PendingIntent = Intent(context, MainActivity::class.java).let { notificationIntent ->
        PendingIntent.getActivity(context, 0, notificationIntent,
        PendingIntent.FLAG_IMMUTABLE)
    }
    views.setOnClickPendingIntent(R.id.root_layout, pendingIntent)

    // load_data does blocking network I/O, which Android forbids on the main thread.
    thread{
        Log.i(TAG, "started fetch thread")
        try{
            val info = load_data(context)
            Log.i(TAG, info.toString())
            handler.post{
            
                // Weather codes map to drawables named "i_" plus the code. getIdentifier returns 0
                // when no such drawable exists.
                val ico_name = "i_"+info.ico 
                val icoWeather: Int =
                    context.resources.getIdentifier(ico_name, "drawable", context.packageName)
                views.setImageViewResource(R.id.icoDayWeather, icoWeather)
                        
                views.setTextViewText(R.id.cityName, info.name)
                    
                views.setTextViewText(R.id.minTemp, info.min.toString()+"°")
                views.setTextViewText(R.id.maxTemp, info.max.toString()+"°")
                // index starts counting from 1, so the first hour fills views rc1_*, the second
                // rc2_*, and so on. A successful load_data gives exactly three hours.
                var index=0;
                                
                
                var id =0;
                        for(hourInfo in info.hinfo){
                        
                        index+=1;
                        Log.i(TAG, "hinfo:  "+ hourInfo+ " index:"+index);
                        var ico_name = "i_"+hourInfo.ico 
                        var res: Int = context.resources.getIdentifier(ico_name, "drawable", context.packageName);
                        
                        id =  context.resources.getIdentifier("rc"+index+"_hour", "id", context.packageName);
                        // Formats the time as HH:mm in the location's zone; for example, 9:05
                        // becomes "09:05".
                        var hourText = hourInfo.time.hour.toString().padStart(2, '0')+":"+hourInfo.time.minute.toString().padStart(2, '0');
                        views.setTextViewText(id, hourText);
                        
                        id =  context.resources.getIdentifier("rc"+index+"_ico", "id", context.packageName);
                        views.setImageViewResource(id, res);
                        
                        id=  context.resources.getIdentifier("rc"+index+"_temp", "id", context.packageName);
                        var tempText= hourInfo.temp.toString()+"°";
                        views.setTextViewText(id, tempText);
                        
                        id =  context.resources.getIdentifier("rc"+index+"_prec_ico", "id", context.packageName);
                        // Any precipitation value above 0 picks the rain icon.
                        views.setImageViewResource(id, if(hourInfo.prec>0)R.drawable.ico2_rain else R.drawable.ico2_no_rain);
                        
                        id =  context.resources.getIdentifier("rc"+index+"_prec", "id", context.packageName);
                        var preText = hourInfo.prec.toString()+"%";
                        views.setTextViewText(id, preText);
                    }
                
                    
                
                appWidgetManager.updateAppWidget(appWidgetId, views)
                        }
        }catch(ex: Exception){
            // On failure, the widget keeps the bare views pushed at the end of updateAppWidget.
            Log.e(TAG, ex.stackTraceToString())
            
        }
        
        }
         
        // Instruct the widget manager to update the widget
    appWidgetManager.updateAppWidget(appWidgetId, views)
    }


/**
 * Blocks the calling thread. It throws on network errors, malformed JSON, missing keys, or when no
 * stats entry matches today.
 */
fun load_data(context: Context):DisplayInfo{
                val sharedPref: SharedPreferences = context.getSharedPreferences("DATA", Context.MODE_PRIVATE);
                var widget_data = sharedPref.getString("widget_data", null);
                Log.i(TAG, "shared_data: "+widget_data);
                
                var  lat="41.89670"
                var  lon="12.48220"
                var city_name="Roma"
                // Without saved data, the built-in coordinates and city name are used. Saved JSON
                // must carry lat, lon and name, or getString throws.
                if(widget_data!=null){
                    val widget_data = JSONObject(widget_data!!);
                    lat = widget_data.getString("lat");
                    lon = widget_data.getString("lon");
                    city_name = widget_data.getString("name");
                }
                // A system property can replace the base URL. The location is appended as
                // "lat,lon".
                val url = URL(System.getProperty("it.eltaria.app.meteogramUrl", "https://api.eltaria.it/deda-meteograms/api/GetMeteogram/preset1/")+lat+","+lon)

                val json_txt = String(url.readBytes())
                val json = JSONObject(json_txt)
         val now = Instant.now()
            val ts=json.getJSONArray("timeseries");
            // Each dataset is a JSON object keyed by the timeseries position as a string. Here "0"
            // is read as temperatures, "3" as precipitation and "9" as icon codes.
            val temps= json.getJSONObject("datasets").getJSONObject("0").getJSONObject("0");
            val prec = json.getJSONObject("datasets").getJSONObject("0").getJSONObject("3");
            val icos = json.getJSONObject("datasets").getJSONObject("0").getJSONObject("9");
            val extra = json.getJSONObject("extrainfo");
            val stats = extra.getJSONArray("stats");
            val tz = extra.getString("timezone");
            var now_at_location = now.atZone(ZoneId.of(tz));
           var index_first=0;
           
           // Finds the first timestamp strictly after now. If none is later, index_first stays 0.
           for(i in 0 until ts.length()){
                var date = Instant.parse(ts.getString(i));
                if(date.isAfter(now)){
                    index_first=i;
                    break;
                }
            }
            var hours = ArrayList<HourInfo>();
            // Reads three consecutive positions; for example, index_first 5 reads keys "5", "6"
            // and "7". Missing positions make the getters throw.
            for(i in index_first  until (index_first+3)){
                hours.add(HourInfo(
                    temps.getInt("" + i), 
                    prec.getInt("" + i), 
                    icos.getString("" + i),
                    Instant.parse(ts.getString(i)).atZone(ZoneId.of(tz))
                ))
            }

            for(i in 0 until stats.length()){
                val stat = stats.getJSONObject(i);
                val date = ISO8601Utils.parse(stat.getString("localDate"), ParsePosition(0)).toInstant().atZone(ZoneId.of(tz));
                Log.i(TAG, "Date: "+date+" -- "+now_at_location);

                
                // Only the day of month is compared, so the first stats entry whose day matches
                // today's day at the location wins.
                if(date.dayOfMonth == now_at_location.dayOfMonth){
                    Log.i(TAG, "STATS: " + stat);
                    val dmax = stat.getInt("maxCelsius");
                    val dmin = stat.getInt("minCelsius");
                    val dico = stat.getString("icon");
                    return DisplayInfo(city_name, dmax, dmin, dico, hours);
                }
            }
            
            throw Exception("data not found");
    }
