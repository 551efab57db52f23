package com.torvirel.adrenox.geofence.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.U;

import com.bumptech.glide.manager.l;
import com.google.gson.h;
import com.google.gson.i;
import com.google.gson.internal.bind.B;
import com.google.gson.internal.bind.C;
import com.google.gson.internal.bind.G;
import com.google.gson.internal.bind.b;
import com.google.gson.internal.bind.d;
import com.google.gson.internal.bind.m;
import com.google.gson.internal.bind.q;
import com.google.gson.internal.bind.v;
import com.google.gson.internal.bind.x;
import com.google.gson.internal.f;
import com.google.gson.internal.sql.c;
import com.google.gson.j;
import com.google.gson.w;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.ApiHolder;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.geofence.interfaces.GeoFenceListener;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

import retrofit2.Call;

/**
 * Holds one process-wide ResponseCallbackHandler; every instance shares it rather than building
 * its own.
 */
public final class GeofenceViewModel extends U {

    public final ResponseCallbackHandler apiHolder;

    public GeofenceViewModel() {
        // Lazily create the shared handler and its service client
        if (ResponseCallbackHandler.instance == null) {
            ResponseCallbackHandler handler = new ResponseCallbackHandler(7);
            // The setup below runs only while x.v_2 is null; once stored, the same client goes to
            // every new handler.
            if (x.v_2 == null) {
                x client = new x(17);
                f defaultFactory = f.k;
                com.google.gson.a_2 identity = h.IDENTITY;
                Map emptyMap = Collections.emptyMap();
                Collections.emptyList();
                Collections.emptyList();
                List emptyFactories = Collections.emptyList();
                List emptyFilters = Collections.emptyList();
                new ThreadLocal<>();
                new ConcurrentHashMap<>();
                l objectConstructor = new l(emptyMap, true, emptyFilters);
                // Default factory list; it is built but not kept
                ArrayList factories = new ArrayList<>();
                // In a Gson factory list the first factory that handles a type wins, so the order
                // here sets precedence.
                factories.add(G.A);
                factories.add(q.c);
                factories.add(defaultFactory);
                factories.addAll(emptyFactories);
                factories.add(G.p);
                factories.add(G.g);
                factories.add(G.d);
                factories.add(G.e);
                factories.add(G.f);
                i longAdapter = G.k;
                Class<Long> longType = long.class;
                factories.add(new C(longType, Long.class, longAdapter));
                Class<Double> doubleType = double.class;
                Class<Double> doubleBoxedType = Double.class;
                i doubleAdapter = new i(0);
                factories.add(new C(doubleType, doubleBoxedType, doubleAdapter));
                Class<Float> floatType = float.class;
                Class<Float> floatBoxedType = Float.class;
                i floatAdapter = new i(1);
                factories.add(new C(floatType, floatBoxedType, floatAdapter));
                factories.add(d.d_2);
                factories.add(G.h);
                factories.add(G.i);
                Class<AtomicLong> atomicLongType = AtomicLong.class;
                // nullSafe wraps the adapter so a null is read and written as JSON null instead of
                // reaching the long adapter.
                w atomicLongAdapter = new j(longAdapter, 0).nullSafe();
                factories.add(new B(atomicLongType, atomicLongAdapter, 0));
                Class<AtomicLongArray> atomicLongArrayType = AtomicLongArray.class;
                w atomicLongArrayAdapter = new j(longAdapter, 1).nullSafe();
                factories.add(new B(atomicLongArrayType, atomicLongArrayAdapter, 0));
                factories.add(G.j);
                factories.add(G.l);
                factories.add(G.q);
                factories.add(G.r);
                Class<BigDecimal> bigDecimalType = BigDecimal.class;
                i bigDecimalAdapter = G.m;
                factories.add(new B(bigDecimalType, bigDecimalAdapter, 0));
                Class<BigInteger> bigIntegerType = BigInteger.class;
                i bigIntegerAdapter = G.n;
                factories.add(new B(bigIntegerType, bigIntegerAdapter, 0));
                Class<com.google.gson.internal.i> numberType = com.google.gson.internal.i.class;
                i numberAdapter = G.o;
                factories.add(new B(numberType, numberAdapter, 0));
                factories.add(G.s);
                factories.add(G.t);
                factories.add(G.v);
                factories.add(G.w);
                factories.add(G.y);
                factories.add(G.u);
                factories.add(G.b);
                factories.add(d.c);
                factories.add(G.x);
                // The three SQL type factories are added only when c.a is true.
                if (c.a) {
                    factories.add(c.e);
                    factories.add(c.d);
                    factories.add(c.f);
                }
                factories.add(b.d_2);
                factories.add(G.a);
                factories.add(new com.google.gson.internal.bind.c(objectConstructor, 0));
                factories.add(new m(objectConstructor));
                com.google.gson.internal.bind.c adapterFactory = new com.google.gson.internal.bind.c(objectConstructor, 1);
                factories.add(adapterFactory);
                factories.add(G.B);
                factories.add(new v(objectConstructor, identity, defaultFactory, adapterFactory, emptyFilters));
                Collections.unmodifiableList(factories);
                try {
                    // A missing JWTTOKEN preference is caught so the constructor still stores the
                    // client and finishes.
                    EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN");
                } catch (PreferenceNotFoundException ex) {
                    ex.getMessage();
                }
                // Stored last, so x.v_2 stays null if anything above throws an unchecked
                // exception.
                x.v_2 = client;
            }
            // The handler always gets the stored client, whether it was just built or already
            // present.
            handler.delegate = x.v_2;
            ResponseCallbackHandler.instance = handler;
        }
        apiHolder = ResponseCallbackHandler.instance;
    }

    /**
     * Requests location details; only the type "fleetdetails" appends locationId to the path.
     * Results reach the listener through CallbackHandler.
     */
    public final void fetchLocationDetails(GeoFenceListener listener, String type, String locationId) {
        Call call;
        try {
            // isEmpty is checked first so a null type takes the base path instead of failing on
            // equals.
            if (TextUtils.isEmpty(type) || !type.equals("fleetdetails")) {
                ApiService apiService = ApiHolder.getInstance().apiService;
                Context context = MahindraApplication.appContext;
                call = apiService.getLocationDetails(EncryptedPreferences.
                                getInstance().
                                getString(context, "JWTTOKEN")
                        , "iTraMS-webservices/webapi/operations/locations/getLocationDetails/2");

            }else{

                // locationId is appended as-is; a null becomes the text "null" in the path.
                ApiService apiService = ApiHolder.getInstance().apiService;
                Context context = MahindraApplication.appContext;
                call = apiService.getLocationDetails(EncryptedPreferences.
                                getInstance().
                                getString(context, "JWTTOKEN")
                        , "iTraMS-webservices/webapi/operations/locations/getLocationDetails/2/" + locationId);

            }
        } catch (PreferenceNotFoundException e) {
            // Without a stored token no call is built, so nothing is sent and the listener is
            // never called.
            e.getMessage();
            call = null;
        }
        if(call != null)
        call.enqueue(new CallbackHandler(listener, 13));
    }
}
