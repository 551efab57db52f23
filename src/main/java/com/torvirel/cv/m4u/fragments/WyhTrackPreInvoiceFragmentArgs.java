/*
 * Reads the service tracking model handed to the pre-invoice screen out of its navigation bundle.
 * fromBundle is the entry point: it checks that the key exists and that the model type can travel
 * in a bundle. It then rejects a null value and copies the model into the arguments map, where
 * getServiceTracking reads it. equals and hashCode depend on that single argument only.
 */
package com.torvirel.cv.m4u.fragments;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.torvirel.cv.m4u.models.ServiceTrackingModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * <i><b>PRIMARY USE</b> - Contains dynamic args received from the linked fragment.
 * ------------------------------------------------------------------------------------</i>
 */
public final class WyhTrackPreInvoiceFragmentArgs implements NavArgs
  {
    public final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty, so an instance built here rather than by fromBundle returns null from
     * getServiceTracking.
     */
    @SuppressWarnings("unchecked")
    public WyhTrackPreInvoiceFragmentArgs()
      {
      }

    @SuppressWarnings ("unchecked")
    public static WyhTrackPreInvoiceFragmentArgs fromBundle(Bundle bundle)
      {
        WyhTrackPreInvoiceFragmentArgs __result = new WyhTrackPreInvoiceFragmentArgs();
        // Setting the class loader lets the bundle rebuild the app's model class when it is
        // unparcelled or deserialized.
        bundle.setClassLoader(WyhTrackPreInvoiceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("servicetracking"))
          {
            // Either interface is enough here, since bundle.get returns the stored object whether
            // it was put as a Parcelable or a Serializable.
            if (Parcelable.class.isAssignableFrom(ServiceTrackingModel.class) || Serializable.class.isAssignableFrom(ServiceTrackingModel.class))
              {
                ServiceTrackingModel servicetracking = (ServiceTrackingModel) bundle.get("servicetracking");
                if (servicetracking == null)
                  {
                    // A key present with a null value fails just like a missing key, which keeps
                    // the non-null rule for this argument.
                    throw new IllegalArgumentException("Argument \"servicetracking\" is marked as non-null but was passed a null value.");
                  }
                __result.arguments.put("servicetracking", servicetracking);
              }
            else
              {
                throw new UnsupportedOperationException(ServiceTrackingModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
              }
          }
        else
          {
            // There is no default value to fall back on, so navigating here without the argument
            // throws.
            throw new IllegalArgumentException("Required argument \"servicetracking\" is missing and does not have an android:defaultValue");
          }
        return __result;
      }

    @SuppressWarnings ("unchecked")
    public ServiceTrackingModel getServiceTracking()
      {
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
        WyhTrackPreInvoiceFragmentArgs that = (WyhTrackPreInvoiceFragmentArgs) object;
        if (arguments.containsKey("servicetracking") != that.arguments.containsKey("servicetracking"))
          {
            return false;
          }
        // Equal when both hold equal models or both hold none.
        return getServiceTracking() != null ? getServiceTracking().equals(that.getServiceTracking()) : that.getServiceTracking() == null;
      }

    @Override
    public int hashCode()
      {
        int result = 1;
        result = 31 * result + (getServiceTracking() != null ? getServiceTracking().hashCode() : 0);
        return result;
      }

    @Override
    public String toString()
      {
        return "WyhTrackPreInvoiceFragmentArgs{" +
                "servicetracking=" + getServiceTracking() +
                "}";
      }
  }
