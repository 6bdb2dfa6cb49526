/*
 * Application class that installs MultiDex as soon as the base context is attached, so classes in
 * secondary dex files can load before onCreate.
 */
package com.braratro.christianbible.application;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

public class Application extends MultiDexApplication {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
