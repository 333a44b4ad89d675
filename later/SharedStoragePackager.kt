/*
 * Registers the SharedStorage native module with React Native. Each createNativeModules call
 * builds a new instance bound to the given context, and the package adds no view managers.
 */
package it.eltaria.app

import android.view.View
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ReactShadowNode
import com.facebook.react.uimanager.ViewManager

class SharedStoragePackager : ReactPackage {
    override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
        val modules: MutableList<NativeModule> = ArrayList()
        modules.add(SharedStorage(context))
        return modules
    }
    override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<View, ReactShadowNode<*>>> {
        return ArrayList()
    }
}
