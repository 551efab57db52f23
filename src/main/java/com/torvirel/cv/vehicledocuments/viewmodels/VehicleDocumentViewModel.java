/*
 * Exposes the VehicleDocumentRequests object returned by getInstance to screens through a
 * lifecycle-scoped ViewModel field.
 */
package com.torvirel.cv.vehicledocuments.viewmodels;

import androidx.lifecycle.ViewModel;

import com.torvirel.cv.vehicledocuments.requests.VehicleDocumentRequests;

public final class VehicleDocumentViewModel extends ViewModel {

  public final VehicleDocumentRequests requests = VehicleDocumentRequests.getInstance();

}
