/*
 * Navigation action from the tracking screen to the service cancellation screen, with a service
 * tracking model required at construction. The constructor stores the model in the arguments map.
 * getArguments copies it into a Bundle as Parcelable or Serializable, depending on which interface
 * the model class implements, and the getter reads it back from the same map. equals and hashCode
 * cover the argument and the action id.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <i><b>PRIMARY USE</b> - To create actions to navigate to other fragments.
 * ------------------------------------------------------------------------------------</i>
 */
public final class ActionWyhTrackServiceToCancellation implements NavDirections
  {
    /**
     * Filled once by the constructor; because it is public and mutable, later puts or removes
     * change what getArguments and equals see.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionWyhTrackServiceToCancellation(@NonNull ServiceTrackingModel servicetracking)
      {
        // The NonNull annotation is only a hint, so a null passed here is stored as is.
        this.arguments.put("servicetracking", servicetracking);
      }

    @Override
    @SuppressWarnings ("unchecked")
    @NonNull
    public Bundle getArguments()
      {
        Bundle __result = new Bundle();
        // A missing key adds nothing to the bundle, so the destination would then see no entry at
        // all.
        if (arguments.containsKey("servicetracking"))
          {
            ServiceTrackingModel servicetracking = (ServiceTrackingModel) arguments.get("servicetracking");
            // The class check runs against the declared type, so it gives the same answer on every
            // call; a null value always takes the Parcelable branch.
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
                    throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                  }
              }
          }
        return __result;
      }

    @Override
    @IdRes
    public int getActionId()
      {
        return R.id.action_wyhTrackServiceFragment_to_wyhServiceCancellationFragment;
      }

    @SuppressWarnings ("unchecked")
    @NonNull
    public ServiceTrackingModel getServiceTracking()
      {
        // Reads the same entry the constructor stored; the cast also succeeds for null.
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
        ActionWyhTrackServiceToCancellation that = (ActionWyhTrackServiceToCancellation) object;
        if (arguments.containsKey("servicetracking") != that.arguments.containsKey("servicetracking"))
          {
            return false;
          }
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
        // Example: a model hashing to 5 gives 31 * (31 + 5) + actionId, that is 1116 + actionId.
        result = 31 * result + (getServiceTracking() != null ? getServiceTracking().hashCode() : 0);
        result = 31 * result + getActionId();
        return result;
      }

    @Override
    public String toString()
      {
        // The output shows the action id and the model's own toString.
        return "ActionWyhTrackServiceFragmentToWyhServiceCancellationFragment(actionId=" + getActionId() + ")" +
                "{" +
                "servicetracking=" + getServiceTracking() +
                "}";
      }
  }
