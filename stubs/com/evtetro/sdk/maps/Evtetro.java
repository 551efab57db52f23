/* Stand-in for the Evtetro map SDK's entry point (the SDK can't be had): keeps the application context
 * and gives the SDK's HTTP module. */
package com.evtetro.sdk.maps;

import android.content.Context;

import com.evtetro.sdk.maps.module.http.a_2;

public final class Evtetro {
    private static Evtetro instance;
    private static final ModuleProvider MODULE_PROVIDER = new ModuleProvider();
    private final Context context;

    private Evtetro(Context context) {
        this.context = context;
    }

    public static synchronized Evtetro getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new Evtetro(app != null ? app : context);
        }
        return instance;
    }

    public static Context getApplicationContext() {
        if (instance == null) {
            throw new IllegalStateException("Evtetro.getInstance(Context) has not been called");
        }
        return instance.context;
    }

    public static ModuleProvider getModuleProvider() {
        return MODULE_PROVIDER;
    }

    public static final class ModuleProvider {
        public a_2 createHttpRequest() {
            return new a_2();
        }
    }
}
