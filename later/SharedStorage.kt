/*
 * Exposes a React Native bridge method that saves a string in the private preferences file "DATA"
 * under "widget_data". These are the same file and key that load_data reads as JSON when the
 * widget refreshes.
 */
package it.eltaria.app

import android.content.Context
import android.content.SharedPreferences
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class SharedStorage(context: ReactApplicationContext) :
    ReactContextBaseJavaModule(context) {
    val storage: SharedPreferences
    init {
        storage = context.getSharedPreferences("DATA", Context.MODE_PRIVATE)
    }
    @ReactMethod
    public fun setWidgetData(v: String){      
        val  edit = storage.edit();
        edit.putString("widget_data", v)
        // Commit the changes
        edit.commit()
    }
 
    override fun getName(): String {
        // JavaScript reaches this module by this name.
        return "SharedStorage"
    }
}
