package com.torvirel.adrenox.changepasswordandpin.activities;

import android.text.InputFilter;
import android.text.Spanned;

import com.torvirel.adrenox.geofence.activity.SaveAndEditGeoFenceActivity;
import com.torvirel.adrenox.myaccount.activity.EditUserProfileActivity;
import com.torvirel.adrenox.requestaccess.activities.ForgotPasswordSetupActivity;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.activities.UserProfileActivity;
import com.torvirel.adrenox.smarthome.activities.SmartHomeDetailsActivity;
import com.torvirel.adrenox.timefence.activites.TimeFenceAddActivity;
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity;
import com.torvirel.cv.driverprofile.activity.DriverProfileActivity;
import com.torvirel.cv.loginsign.activity.UserProfileDriverActivity;
import com.torvirel.cv.myfleet.activities.MyFleetVehicleInfoActivity;

// Rejects input containing surrogates (type 19) or other symbols (type 28), such as emoji.
public final class InputCharFilter implements InputFilter {
    /**
     * Selects which screen's case runs. ChangePasswordAndPinActivity uses 0.
     */
    public final int filterId;

    public InputCharFilter(int filterId) {
        this.filterId = filterId;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int id = this.filterId;
        int type = 0;

        // Each case reads the owning screen's filter constant before checking the input.
        switch (id) {
            // The for and while forms behave the same. The while form advances start, which is
            // only a local parameter copy.
            case 0:
                // Reading another class's static field loads and initialises that class if it has
                // not been yet.
                InputCharFilter changePasswordFilter = ChangePasswordAndPinActivity.specialCharFilter;
                for (int index = start; index < end; index++) {
                    // Checks UTF-16 units one at a time. A character outside the BMP, such as most
                    // emoji, is caught by its first surrogate unit as type 19.
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 1:
                InputCharFilter geoFenceFilter = SaveAndEditGeoFenceActivity.NAME_FILTER;
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 2:
                InputCharFilter editProfileFilter = EditUserProfileActivity.NO_WHITESPACE_FILTER;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 3:
                InputCharFilter forgotPasswordFilter = ForgotPasswordSetupActivity.passwordFilter;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 4:
                InputCharFilter loginFilter = LoginSignActivity.PASSWORD_CHAR_FILTER;
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 5:
                InputCharFilter userProfileFilter = UserProfileActivity.inputFilter;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 6:
                // Cases 6, 7 and 9 read no screen constant but apply the same check.
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 7:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 8:
                InputCharFilter smartHomeFilter = SmartHomeDetailsActivity.NAME_FILTER;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 9:
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 10:
                InputCharFilter timeFenceFilter = TimeFenceAddActivity.INPUT_FILTER;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 11:
                InputCharFilter addDriverFilter = CVAddDriverActivity.nameFilter;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 12:
                // Reads the same constant as case 11. Cases 14 and 16 likewise repeat cases 13 and
                // 15.
                InputCharFilter addDriverFormFilter = CVAddDriverActivity.nameFilter;
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 13:
                InputCharFilter driverProfileFilter = DriverProfileActivity.NAME_INPUT_FILTER;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 14:
                InputCharFilter driverDetailsFilter = DriverProfileActivity.NAME_INPUT_FILTER;
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            case 15:
                InputCharFilter driverUserFilter = UserProfileDriverActivity.characterFilter;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
                return null;
            case 16:
                InputCharFilter driverAccountFilter = UserProfileDriverActivity.characterFilter;
                while (start < end) {
                    type = Character.getType(source.charAt(start));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                    start++;
                }
                return null;
            default:
                // Any id not listed above, including negatives and values over 16, takes this
                // case.
                InputCharFilter vehicleInfoFilter = MyFleetVehicleInfoActivity.nameInputFilter;
                for (int index = start; index < end; index++) {
                    type = Character.getType(source.charAt(index));
                    if (type == 19 || type == 28) {
                        return "";
                    }
                }
        }
        // Reached only when the default loop finds no rejected character.
        return null;
    }
}
