/*
 * Reads a required, non-null ServiceTrackingModel from a navigation Bundle into the public
 * arguments map under "servicetracking" and exposes it through a getter. fromBundle rejects both a
 * missing key and a null value with IllegalArgumentException, so every instance it returns holds a
 * non-null model. equals, hashCode and toString all work from that single entry.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ServiceCancellationFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public ServiceCancellationFragmentArgs() {
    }

    @NonNull
    public static ServiceCancellationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        com.torvirel.cv.m4u.fragments.ServiceCancellationFragmentArgs __result = new com.torvirel.cv.m4u.fragments.ServiceCancellationFragmentArgs();
        // The class loader must be set before bundle.get so that a parcelled ServiceTrackingModel
        // can be recreated.
        bundle.setClassLoader(com.torvirel.cv.m4u.fragments.ServiceCancellationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("servicetracking")) {
            // This is checked against the class, not the value, so for a given build it throws on
            // every call or on none.
            if (!Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) && !Serializable.class.isAssignableFrom(ServiceTrackingModel.class)) {
                throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                ServiceTrackingModel servicetracking = (ServiceTrackingModel) bundle.get("servicetracking");
                // A present key mapped to null fails too, which keeps the getter's non-null
                // contract for fromBundle results.
                if (servicetracking == null) {
                    throw new IllegalArgumentException("Argument \"servicetracking\" is marked as non-null but was passed a null value.");
                } else {
                    __result.arguments.put("servicetracking", servicetracking);
                }
            }
        } else {
            throw new IllegalArgumentException("Required argument \"servicetracking\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    /**
     * This is non-null only for instances from fromBundle; the public no-arg constructor leaves
     * the map empty, so the getter returns null there.
     */
    @NonNull
    public ServiceTrackingModel getServiceTracking() {
        return (ServiceTrackingModel) this.arguments.get("servicetracking");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            com.torvirel.cv.m4u.fragments.ServiceCancellationFragmentArgs that = (com.torvirel.cv.m4u.fragments.ServiceCancellationFragmentArgs)object;
            // Key presence is compared first, so an empty instance never equals one filled by
            // fromBundle.
            if (this.arguments.containsKey("servicetracking") != that.arguments.containsKey("servicetracking")) {
                return false;
            } else if (this.getServiceTracking() != null) {
                if (!this.getServiceTracking().equals(that.getServiceTracking())) {
                    return false;
                }
            } else if (that.getServiceTracking() != null) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a model with hash h gives 31 + h; a null, possible only on an empty instance,
        // gives 31.
        result = 31 * result + (this.getServiceTracking() != null ? this.getServiceTracking().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WyhServiceCancellationFragmentArgs{servicetracking=" + this.getServiceTracking() + "}";
    }
}
