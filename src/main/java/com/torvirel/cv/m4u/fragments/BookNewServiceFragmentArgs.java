/*
 * Reads an optional ServiceTrackingModel from a navigation Bundle into the public arguments map
 * under "servicetracking" and exposes it through a nullable getter. fromBundle always stores the
 * key and puts null there when the bundle lacks it, while the no-arg constructor leaves the map
 * empty. equals, hashCode and toString all work from that single entry.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

public final class BookNewServiceFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public BookNewServiceFragmentArgs() {
    }

    @NonNull
    public static BookNewServiceFragmentArgs fromBundle(@NonNull Bundle bundle) {
        com.torvirel.cv.m4u.fragments.BookNewServiceFragmentArgs __result = new com.torvirel.cv.m4u.fragments.BookNewServiceFragmentArgs();
        // The class loader is set before reading so the bundle can rebuild a ServiceTrackingModel
        // with this app's class loader when it unparcels the value.
        bundle.setClassLoader(com.torvirel.cv.m4u.fragments.BookNewServiceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("servicetracking")) {
            // This tests the model class, not the stored value, so for a given build it either
            // always passes or always throws.
            if (!Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) && !Serializable.class.isAssignableFrom(ServiceTrackingModel.class)) {
                throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            } else {
                ServiceTrackingModel servicetracking = (ServiceTrackingModel) bundle.get("servicetracking");
                __result.arguments.put("servicetracking", servicetracking);
            }
        } else {
            // An absent key reads as a null default, and the key is still stored, so its presence
            // matches what other fromBundle results hold.
            __result.arguments.put("servicetracking", (Object) null);
        }

        return __result;
    }

    @Nullable
    public ServiceTrackingModel getServiceTracking() {
        return (ServiceTrackingModel) this.arguments.get("servicetracking");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            com.torvirel.cv.m4u.fragments.BookNewServiceFragmentArgs that = (com.torvirel.cv.m4u.fragments.BookNewServiceFragmentArgs)object;
            // Key presence is compared first, so an instance from the no-arg constructor and one
            // from fromBundle with no key both return null from the getter, yet they are not
            // equal.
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
        // Example: a null model gives 31 * 1 + 0 = 31; a model with hash h gives 31 + h.
        result = 31 * result + (this.getServiceTracking() != null ? this.getServiceTracking().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "WhyBookNewServiceFragmentArgs{servicetracking=" + this.getServiceTracking() + "}";
    }
}
