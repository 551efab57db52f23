/*
 * Navigation action from the tracking screen to the book-new-service screen, carrying one optional
 * service tracking argument. No constructor fills it, so callers put the model into the public
 * arguments map under the key "servicetracking" before navigating. getArguments then turns that
 * map into a Bundle. equals and hashCode compare the argument and the action id, so two directions
 * holding equal models match.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <i><b>PRIMARY USE</b> - To create actions to navigate to other fragments.
 * ------------------------------------------------------------------------------------</i>
 */
public final class ActionWyhTrackServiceToBookNewService implements NavDirections
  {
    /**
     * Raw map from argument name to value that starts empty; because it is public, its content,
     * not any field, decides what getArguments writes.
     */
    public final HashMap arguments = new HashMap();

    @Override
    @SuppressWarnings ("unchecked")
    @NonNull
    public Bundle getArguments()
      {
        Bundle __result = new Bundle();
        if (arguments.containsKey("servicetracking"))
          {
            ServiceTrackingModel servicetracking = (ServiceTrackingModel) arguments.get("servicetracking");
            // Parcelable is tried before Serializable; a null model also takes this branch, since
            // casting null to Parcelable succeeds and the bundle simply stores null.
            if (Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) || servicetracking == null)
              {
                __result.putParcelable("servicetracking", Parcelable.class.cast(servicetracking));
              }
            else
              {
                if (Serializable.class.isAssignableFrom(ServiceTrackingModel.class))
                  {
                    __result.putSerializable("servicetracking", Serializable.class.cast(servicetracking));
                  }
                else
                  {
                    // Reached only when the value is non-null and the model class implements
                    // neither interface.
                    throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }
              }
          }
        else {
          // When the key was never set, the bundle still receives the key with a null value, so
          // the destination always finds it present.
          __result.putSerializable("servicetracking", null);
        }
        return __result;
      }

    @Override
    @IdRes
    public int getActionId()
      {
        return R.id.action_wyhTrackServiceFragment_to_whyBookNewServiceFragment;
      }

    @SuppressWarnings ("unchecked")
    @Nullable
    public ServiceTrackingModel getServiceTracking()
      {
        // HashMap.get gives null when the key is absent, which is why this getter is nullable.
        return (ServiceTrackingModel) arguments.get("servicetracking");
      }

    @Override
    public boolean equals(Object object)
      {
        if (this == object)
          {
            return true;
          }
        if (object == null || getClass() != object.getClass())
          {
            return false;
          }
        ActionWyhTrackServiceToBookNewService that = (ActionWyhTrackServiceToBookNewService) object;
        if (arguments.containsKey("servicetracking") != that.arguments.containsKey("servicetracking"))
          {
            return false;
          }
        // The model is compared with its own equals; two absent arguments count as equal.
        if (getServiceTracking() != null ? !getServiceTracking().equals(that.getServiceTracking()) : that.getServiceTracking() != null)
          {
            return false;
          }
        if (getActionId() != that.getActionId())
          {
            return false;
          }
        return true;
      }

    @Override
    public int hashCode()
      {
        int result = 1;
        // With no model the hash is 31 * (31 + 0) + actionId, that is 961 + actionId.
        result = 31 * result + (getServiceTracking() != null ? getServiceTracking().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
      }

    @Override
    public String toString()
      {
        return "ActionWyhTrackServiceFragmentToWhyBookNewServiceFragment(actionId=" + getActionId() + ")" +
                "{" +
                "servicetracking=" + getServiceTracking() +
                "}";
      }
  }
