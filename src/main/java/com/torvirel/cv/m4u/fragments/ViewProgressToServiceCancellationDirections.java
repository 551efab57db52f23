/*
 * Pairs one navigation action id with a ServiceTrackingModel under "servicetracking". The
 * constructor always stores the key, so getArguments always writes it, choosing parcelable storage
 * for Parcelable classes or null values and serializable storage otherwise.
 * ServiceCancellationFragmentArgs.fromBundle throws on a null under the same key, so a null passed
 * here fails when a Bundle built by getArguments is read with that class.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

public final class ViewProgressToServiceCancellationDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ViewProgressToServiceCancellationDirections(ServiceTrackingModel servicetracking) {
        // No null check is made here; the model is stored as given.
        this.arguments.put("servicetracking", servicetracking);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("servicetracking")) {
            ServiceTrackingModel servicetracking = (ServiceTrackingModel) this.arguments.get("servicetracking");
            // Class.cast(null) returns null, so a null model lands in the Bundle as a null
            // parcelable regardless of its class.
            if (Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) || servicetracking == null) {
                __result.putParcelable("servicetracking", Parcelable.class.cast(servicetracking));
            } else {
                // This is reached only with a non-null model of a class that is not Parcelable; if
                // it is not Serializable either, building the arguments throws.
                if (!Serializable.class.isAssignableFrom(ServiceTrackingModel.class)) {
                    throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                __result.putSerializable("servicetracking", Serializable.class.cast(servicetracking));
            }
        }

        return __result;
    }

    @Override
    public int getActionId() {
        return R.id.action_wyhViewProgressFragment_to_wyhServiceCancellationFragment;
    }

    public ServiceTrackingModel getServiceTracking() {
        return (ServiceTrackingModel) this.arguments.get("servicetracking");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            ViewProgressToServiceCancellationDirections that = (ViewProgressToServiceCancellationDirections) object;
            // The action id is constant for this class, so after the class check only key presence
            // and the model decide equality.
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
        // Example: a null model gives (31 + 0) * 31 + id = 961 + id; a model with hash h gives 961
        // + 31h + id.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWyhViewProgressFragmentToWyhServiceCancellationFragment(actionId=" + this.getActionId() + "){servicetracking=" + this.getServiceTracking() + "}";
    }
}
