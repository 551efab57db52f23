/*
 * Pairs one navigation action id with a ServiceTrackingModel to hand over under "servicetracking".
 * The constructor always stores the key, even for a null model, so getArguments always writes it
 * into a fresh Bundle, choosing parcelable or serializable storage. equals compares the stored
 * model, and hashCode also mixes in the action id.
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

public final class TrackServiceToPreInvoiceDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    public TrackServiceToPreInvoiceDirections(ServiceTrackingModel servicetracking) {
        // A null model is accepted and kept; it later goes into the Bundle as a null parcelable.
        this.arguments.put("servicetracking", servicetracking);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("servicetracking")) {
            ServiceTrackingModel servicetracking = (ServiceTrackingModel) this.arguments.get("servicetracking");
            // A null value takes the parcelable branch whatever the class, because
            // Class.cast(null) returns null, so the key is written with a null value.
            if (Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) || servicetracking == null) {
                __result.putParcelable("servicetracking", Parcelable.class.cast(servicetracking));
            } else {
                // This is reached only for a non-null model whose class is not Parcelable; a class
                // that is neither Parcelable nor Serializable fails here, when the arguments are
                // built.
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
        return R.id.action_wyhTrackServiceFragment_to_wyhTrackPreInvoiceFragment;
    }

    public ServiceTrackingModel getServiceTracking() {
        return (ServiceTrackingModel) this.arguments.get("servicetracking");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            TrackServiceToPreInvoiceDirections that = (TrackServiceToPreInvoiceDirections) object;
            // The action id is fixed for the class, so the class check above already covers it and
            // only the model needs comparing.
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
        // Example: a null model gives (31 * 1 + 0) * 31 + id = 961 + id.
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public String toString() {
        return "ActionWyhTrackServiceFragmentToWyhTrackPreInvoiceFragment(actionId=" + this.getActionId() + "){servicetracking=" + this.getServiceTracking() + "}";
    }
}
