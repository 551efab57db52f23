/*
 * Reacts to tagged values observed for the fleet details screen, with the mode given at
 * construction choosing how a payload is read. Every value first hides the activity's loader. A
 * NoArgTaggedValue shows the loader again, and a TaggedIntValue with a non-null payload carries
 * the response. In mode 0 the payload is a service status response: it rebuilds the activity's
 * serviceTrackingModel from either the RO bill detail or the appointment booking, then sets the
 * service booking texts. Any other mode passes the owned-vehicle data to showWarrantyDetails.
 */
package com.torvirel.cv.myfleet.activities;

import androidx.lifecycle.Observer;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;
import com.torvirel.cv.m4u.utils.NoArgTaggedValue;
import com.torvirel.cv.m4u.utils.ServiceStatus;
import com.torvirel.cv.m4u.utils.TaggedIntValue;
import com.torvirel.cv.m4u.utils.TaggedStringValue;
import com.torvirel.cv.m4u.utils.TaggedValue;
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatus.MFUServiceStatusResponse;
import com.fenlanix.apisdk.response.mahindraforyou.vehicleListOwned.VehicleListOwnedResponse;

/**
 * The mode field picks the branch in onChanged: 0 handles service status responses, and every
 * other value handles owned-vehicle responses.
 */
public final class MyFleetDetailsObserver implements Observer {
    public final int mode;
    public final MyFleetDetailsActivity activity;

    public MyFleetDetailsObserver(MyFleetDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {

        MyFleetDetailsActivity activity = this.activity;
        int mode = this.mode;
        // Every value delivered to this observer must be a TaggedValue, or this cast throws
        // ClassCastException.
        TaggedValue taggedValue = (TaggedValue) obj;
        switch (mode) {
            case 0:
                int i = MyFleetDetailsActivity.DEFAULT_INDEX;
                // The loader is hidden before the type is checked. A NoArgTaggedValue therefore
                // ends with the loader shown, and every other value ends with it hidden.
                activity.hideLoader();
                if (taggedValue instanceof TaggedIntValue) {
                    Object obj2 = taggedValue.value;
                    String.valueOf(obj2);
                    if (obj2 != null) {
                        // The cast sits outside the try below, so a payload of another type is not
                        // caught here.
                        MFUServiceStatusResponse mfuVehicleListOwnedResponse = (MFUServiceStatusResponse)obj2;
                        try {
                            // A fresh model replaces the previous one on each response, so no
                            // fields carry over from an earlier response. When neither a booking
                            // nor a bill is present, the model stays empty.
                            activity.serviceTrackingModel = new ServiceTrackingModel();
                            // The RO bill detail takes precedence. The appointment booking is used
                            // only when there is no bill, so a response carrying both goes to the
                            // next branch.
                            if (mfuVehicleListOwnedResponse.getAppointmentBooking()!=null && mfuVehicleListOwnedResponse.getRoBillDetail()==null) {
                                activity.serviceTrackingModel.setAppointmentId(String.valueOf(mfuVehicleListOwnedResponse.getAppointmentBooking().getAppointmentId()));
                                activity.serviceTrackingModel.setAppointmentDateTime(mfuVehicleListOwnedResponse.getAppointmentBooking().getAppointmentTime());
                                activity.serviceTrackingModel.setServiceType(mfuVehicleListOwnedResponse.getAppointmentBooking().getServiceTypeDetails() != null ? mfuVehicleListOwnedResponse.getAppointmentBooking().getServiceTypeDetails().getName() : null);
                                activity.serviceTrackingModel.setDealerName(mfuVehicleListOwnedResponse.getAppointmentBooking().getDealerName());
                                activity.serviceTrackingModel.setDealerAddress(mfuVehicleListOwnedResponse.getAppointmentBooking().getDealerAddress());
                                activity.serviceTrackingModel.setLocationCode(mfuVehicleListOwnedResponse.getAppointmentBooking().getLocationCode());
                                activity.serviceTrackingModel.setParentCode(mfuVehicleListOwnedResponse.getAppointmentBooking().getParentGroup());
                                // In this branch the mobile number, chassis and registration come
                                // from the activity, not from the response.
                                activity.serviceTrackingModel.setMobileNumber(activity.wyhNumber);
                                activity.serviceTrackingModel.setChassis(activity.vinSuffix);
                                activity.serviceTrackingModel.setRegNum(activity.vehicle.getRegistrationNumber());
                                activity.serviceTrackingModel.setServiceKms(mfuVehicleListOwnedResponse.getAppointmentBooking().getOdoReading());
                                activity.serviceTrackingModel.setDmsBookingId(mfuVehicleListOwnedResponse.getAppointmentBooking().getDmsBookingId());
                                activity.serviceTrackingModel.setModelOfVehicle(mfuVehicleListOwnedResponse.getAppointmentBooking().getModel());


                                // isAhead on the appointment time picks the status: true gives
                                // BOOKED, and false gives BILLED and sets the booking flag. The
                                // assignment after the branches then replaces that flag.
                                if (com.bumptech.glide.AppHelpers.isAhead(mfuVehicleListOwnedResponse.getAppointmentBooking().getAppointmentTime())) {
                                    activity.serviceTrackingModel.setServiceStatus(ServiceStatus.BOOKED);
                                } else {
                                    activity.serviceTrackingModel.setServiceStatus(ServiceStatus.BILLED);
                                    activity.serviceBookingFlag = true;
                                }

                            }else if(mfuVehicleListOwnedResponse.getRoBillDetail()!=null){
                                // For a bill, the dealer name and address come from the bill's
                                // parent and location names. The chassis and registration come
                                // from the bill, not from the activity.
                                activity.serviceTrackingModel.setServiceType(mfuVehicleListOwnedResponse.getRoBillDetail().getServiceType());
                                activity.serviceTrackingModel.setDealerName(mfuVehicleListOwnedResponse.getRoBillDetail().getParentName());
                                activity.serviceTrackingModel.setDealerAddress(mfuVehicleListOwnedResponse.getRoBillDetail().getLocationName());
                                activity.serviceTrackingModel.setLocationCode(mfuVehicleListOwnedResponse.getRoBillDetail().getLocationCode());
                                activity.serviceTrackingModel.setParentCode(mfuVehicleListOwnedResponse.getRoBillDetail().getParentCode());
                                activity.serviceTrackingModel.setChassis(mfuVehicleListOwnedResponse.getRoBillDetail().getChassis());
                                activity.serviceTrackingModel.setServiceKms(mfuVehicleListOwnedResponse.getRoBillDetail().getMileage());
                                activity.serviceTrackingModel.setRoStatus(mfuVehicleListOwnedResponse.getRoBillDetail().getStatus());
                                activity.serviceTrackingModel.setRoNumber(mfuVehicleListOwnedResponse.getRoBillDetail().getRoNum());
                                activity.serviceTrackingModel.setRegNum(mfuVehicleListOwnedResponse.getRoBillDetail().getRegNum());
                                activity.serviceTrackingModel.setRoDate(mfuVehicleListOwnedResponse.getRoBillDetail().getRoDate());
                                activity.serviceTrackingModel.setMobileNumber(activity.wyhNumber);

                                // A null RO status is treated as not closed.
                                if ("Closed".equals(mfuVehicleListOwnedResponse.getRoBillDetail().getStatus())) {
                                    activity.serviceTrackingModel.setServiceStatus(ServiceStatus.RO_CLOSED);
                                } else {
                                    activity.serviceTrackingModel.setServiceStatus(ServiceStatus.VIEW_RO);
                                }
                            }else{
                                // both are null
                                activity.serviceBookingFlag = true;
                            }

                            // This sets the flag's final value: true only when both the booking
                            // and the bill are null, replacing whatever the branches above set.
                            // For example, a past appointment with no bill ends with the flag
                            // false. If a getter above throws, this line is skipped and the flag
                            // keeps its earlier value.
                            activity.serviceBookingFlag = mfuVehicleListOwnedResponse.getAppointmentBooking()== null && mfuVehicleListOwnedResponse.getRoBillDetail() == null;


                        } catch (Exception e) {
                            e.getMessage();
                        }
                        // This runs after the try, so the texts are set even when building the
                        // model failed. True shows the new booking texts; false shows the track
                        // service text in both the title and the description.
                        if (activity.serviceBookingFlag) {
                            activity.serviceBookingDescription.setText(R.string.cv_new_service_booking);
                            activity.serviceBookingTitle.setText(R.string.cv_service_booking);

                        }else {
                            activity.serviceBookingDescription.setText(R.string.cv_track_service);
                            activity.serviceBookingTitle.setText(R.string.cv_track_service);

                        }



                    }
                } else if (taggedValue instanceof TaggedStringValue) {
                    String str = taggedValue.label;
                } else if (taggedValue instanceof NoArgTaggedValue) {
                    activity.showLoader();
                }
                return;

            default:
                int i2 = MyFleetDetailsActivity.DEFAULT_INDEX;
                activity.hideLoader();
                // The loader is handled as in mode 0. Only a non-null TaggedIntValue payload
                // reaches showWarrantyDetails, and any exception from the cast or the call is
                // swallowed.
                if (taggedValue instanceof TaggedIntValue) {
                    Object obj2 = taggedValue.value;
                    String.valueOf(obj2);

                    if (obj2 != null) {
                        try {
                            VehicleListOwnedResponse vehicleListOwnedResponse = (VehicleListOwnedResponse) obj2;
                            activity.showWarrantyDetails(vehicleListOwnedResponse.getVehicleOwnedData());

                        } catch (Exception e) {
                        }
                    }

                } else if (taggedValue instanceof TaggedStringValue) {
                    String str = taggedValue.label;
                } else if (taggedValue instanceof NoArgTaggedValue) {
                    activity.showLoader();
                }
                return;
        }
    }
}
