/*
 * Describes a navigation action carrying an optional ServiceTrackingModel under "servicetracking".
 * There is no explicit constructor and nothing in the class writes to the public arguments map, so
 * the model is there only if a caller puts it in directly; otherwise the getter returns null.
 * getArguments always writes the key to the Bundle, null included, and equals and hashCode follow
 * the stored model.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ViewProgressToBookNewServiceDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // A stored key, even one holding null, goes through the choice between parcelable and
        // serializable storage.
        if (this.arguments.containsKey("servicetracking")) {
            ServiceTrackingModel servicetracking = (ServiceTrackingModel) this.arguments.get("servicetracking");
            // Class.cast(null) returns null, so a stored null model becomes a null parcelable
            // whatever its class.
            if (Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) || servicetracking == null) {
                __result.putParcelable("servicetracking", Parcelable.class.cast(servicetracking));
            } else {
                if (!Serializable.class.isAssignableFrom(ServiceTrackingModel.class)) {
                    throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("servicetracking", Serializable.class.cast(servicetracking));
            }
        } else {
            // When the key is absent it is written as a null serializable, so the returned Bundle
            // always contains "servicetracking".
            __result.putSerializable("servicetracking", (Serializable) null);
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_wyhViewProgressFragment_to_whyBookNewServiceFragment;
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
            com.torvirel.cv.m4u.fragments.ViewProgressToBookNewServiceDirections that = (com.torvirel.cv.m4u.fragments.ViewProgressToBookNewServiceDirections)object;
            // Key presence is compared first, so an empty instance is not equal to one whose map
            // holds the key with a null value, though both getters return null.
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
        result = 31 * result + (this.getServiceTracking() != null ? this.getServiceTracking().hashCode() : 0);
        // Example: an empty map gives 31 * 31 + id = 961 + id, the same as a stored null, which
        // equals still tells apart.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWyhViewProgressFragmentToWhyBookNewServiceFragment(actionId=" + this.getActionId() + "){servicetracking=" + this.getServiceTracking() + "}";
    }
}
