/*
 * Shows one vehicle at a time from a list passed in the arguments and lets a primary user rename
 * it. onCreate reads the list and the screen tag and obtains ProfileViewModel. onCreateView
 * inflates the layout and fetches the loading dialog. onViewCreated looks up the views, picks the
 * page for "home" or any other screen, sets up the arrows and binds the vehicle at currentIndex.
 * Arrow clicks move currentIndex and rebind, and the confirm button sends a rename through
 * ApiClient with this fragment as listener, whose two callbacks dismiss the dialog and show an
 * alert or an error.
 */
package com.torvirel.adrenox.requestaccess.views;

import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleDisplayNameListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.VehicleDisplayNameRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.ProfileViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class CarItemFragment extends Fragment implements View.OnClickListener, VehicleDisplayNameListener {
    /**
     * Static, so a single filter object serves every instance; onViewCreated places it ahead of a
     * 45-character LengthFilter.
     */
    public static final InputCharFilter nameInputFilter = new InputCharFilter(6);
    public Button confirmButton;
    public ConstraintLayout detailsBottomContainer;
    public EditText displayNameEdit;
    public EditText displayNameView;
    /**
     * The guideline's own LayoutParams object, kept so bindVehicle can change guidePercent and
     * apply it again.
     */
    public ConstraintLayout.LayoutParams guidelineParams;
    public EditText purchaseDateView;
    public EditText fuelTypeView;
    public ImageView editIcon;
    public Guideline guideline_param;
    /**
     * Index into vehicles of the vehicle on screen. It stays within 0..vehicleCount-1 only because
     * each arrow is disabled once the matching end of the list is reached.
     */
    public int currentIndex = 0;
    public ProgressDialogCallback loadingDialog;
    public ImageView nextButton;
    public EditText colorEdit;
    public EditText cylinderEdit;
    public EditText engineCapacityEdit;
    public EditText fuelTypeEdit;
    public EditText insuranceExpiryEdit;
    public EditText pucExpiryEdit;
    public EditText lastServiceDateEdit;
    public EditText variantEdit;
    public EditText purchaseDateEdit;
    public EditText vinEdit;
    public EditText colorView;
    public EditText cylinderView;
    public EditText engineCapacityView;
    public TextView numberPlateTextView;
    public TextView numberPlateView;
    public ImageView prevButton;
    /**
     * Taken from the "screen" argument. onViewCreated calls equals on it unconditionally, so the
     * argument must be present.
     */
    public String screen;
    public ConstraintLayout vehicleDetailsContainer;
    public EditText vinView;
    public EditText variantView;
    public ProfileViewModel viewModel;
    /**
     * A raw list built from the "vehicle" parcelable array; every read casts its element to
     * Vehicle.
     */
    public ArrayList vehicles;
    public int vehicleCount = 0;
    /**
     * True only while the name field is open for editing; only setDisplayNameEditable changes it.
     */
    public boolean editing = false;

    /**
     * Turns month/day/year text such as 03/15/2021 into 15 Mar 2021 and returns "" when parsing
     * fails. The format is lenient by default, so out-of-range parts roll over instead of failing:
     * 13/01/2021 becomes 01 Jan 2022.
     */
    public static String formatDate(String dateString) {
        DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date date = inputFormat.parse(dateString);
            Objects.requireNonNull(date);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * Works like formatDate but reads year-month-day: 2023-07-04 becomes 04 Jul 2023. parse stops
     * once the pattern is matched, so 2023-07-04T10:00:00Z gives the same result, while text that
     * does not start with the pattern gives "".
     */
    public static String formatIsoDate(String str) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
        try {
            Date date = inputFormat.parse(str);
            Objects.requireNonNull(date);
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.getMessage();
            return "";
        }
    }

    /**
     * A VehicleDisplayNameListener callback for the rename request sent in onClick. It closes the
     * loading dialog only while attached, but it locks the name field and the confirm button
     * whether or not the fragment is attached, then shows the user_alert_text alert.
     */
    @Override
    public final void showAlertAndDisableEditing() {
        if (getActivity() != null && isAdded()) {
            ProgressDialogCallback loadingDialog = this.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss();
            }
        }
        setDisplayNameEditable(false);
        setConfirmButtonEnabled(false);
        if (isAdded()) {
            ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.user_alert_text), "", true, false, "", true);
        }
    }

    /**
     * Enabling also focuses the field and opens the soft keyboard: "input_method" is the input
     * method service and flag 2 is SHOW_FORCED. requireActivity throws if the fragment is
     * detached. Disabling leaves the keyboard as it is.
     */
    public final void setDisplayNameEditable(boolean enabled) {
        if (enabled) {
            this.editing = true;
            this.displayNameEdit.setEnabled(true);
            this.displayNameEdit.requestFocus();
            ((InputMethodManager) requireActivity().getSystemService("input_method")).toggleSoftInput(2, 0);
            return;
        }
        this.editing = false;
        this.displayNameEdit.setEnabled(false);
    }

    /**
     * Clickable, enabled and alpha change together: alpha 1.0 when enabled and 0.5 when disabled,
     * the same dimmed look the arrow buttons use.
     */
    public final void setConfirmButtonEnabled(boolean enabled) {
        if (enabled) {
            this.confirmButton.setClickable(true);
            this.confirmButton.setEnabled(true);
            this.confirmButton.setAlpha(1.0f);
            return;
        }
        this.confirmButton.setClickable(false);
        this.confirmButton.setEnabled(false);
        this.confirmButton.setAlpha(0.5f);
    }

    /**
     * Copies one vehicle into both the edit-page and the view-page widgets, and a null vehicle
     * leaves every widget unchanged. Only a primary user sees the edit icon and the confirm
     * button, with the bottom guideline at 0.88 of the parent instead of 0.98.
     */
    public final void bindVehicle(Vehicle vehicle) {
        if (vehicle != null) {
            String variant;
            if (vehicle.isPrimaryUser()) {
                this.editIcon.setVisibility(View.VISIBLE);
                this.guidelineParams.guidePercent = 0.88f;
                this.confirmButton.setVisibility(View.VISIBLE);
                this.guideline_param.setLayoutParams(this.guidelineParams);
            } else {
                this.editIcon.setVisibility(View.GONE);
                this.guidelineParams.guidePercent = 0.98f;
                this.confirmButton.setVisibility(View.GONE);
                this.guideline_param.setLayoutParams(this.guidelineParams);
            }
            // Rebinding overwrites the name field, so any unsaved edit is lost when the arrows
            // move to another vehicle.
            this.displayNameEdit.setText(vehicle.getVehicleName());
            this.displayNameView.setText(vehicle.getVehicleName());
            // The edit page gets getVinPlainText while the view page gets getVin.
            this.vinEdit.setText(vehicle.getVinPlainText());
            this.vinView.setText(vehicle.getVin());
            // The edit page prefers modelName and falls back to model when modelName is null or
            // empty, while the view page always uses model. For example, model X and variant Y
            // with no modelName show "X Y" on both pages.
            if (TextUtils.isEmpty(vehicle.getModelName())) {
                variant = vehicle.getModel();
            } else {
                variant = vehicle.getModelName();
            }
            StringBuilder sb = new StringBuilder();
            sb.append(variant);
            sb.append(" ");
            this.variantEdit.setText(sb.append(vehicle.getVariant()).toString());
            this.variantView.setText(vehicle.getModel() + " " + vehicle.getVariant());
            this.colorEdit.setText(vehicle.getColor());
            this.colorView.setText(vehicle.getColor());
            this.cylinderEdit.setText(vehicle.getCylinder());
            this.cylinderView.setText(vehicle.getCylinder());
            this.fuelTypeEdit.setText(vehicle.getFuelType());
            this.fuelTypeView.setText(vehicle.getFuelType());
            this.engineCapacityEdit.setText(vehicle.getCapacity());
            this.engineCapacityView.setText(vehicle.getCapacity());
            this.numberPlateTextView.setText(vehicle.getRegistrationNumber());
            this.numberPlateView.setText(vehicle.getRegistrationNumber());
            // A null or empty date clears the field. The warranty start date is read as MM/dd/yyyy
            // and the other three dates as yyyy-MM-dd, and only the purchase date is also written
            // to the view page.
            if (TextUtils.isEmpty(vehicle.getOriginalWarrantyStartDate())) {
                this.purchaseDateEdit.setText("");
                this.purchaseDateView.setText("");
            } else {
                this.purchaseDateEdit.setText(formatDate(vehicle.getOriginalWarrantyStartDate()));
                this.purchaseDateView.setText(formatDate(vehicle.getOriginalWarrantyStartDate()));
            }
            if (TextUtils.isEmpty(vehicle.getLastServiceDate())) {
                this.lastServiceDateEdit.setText("");
            } else {
                this.lastServiceDateEdit.setText(formatIsoDate(vehicle.getLastServiceDate()));
            }
            if (TextUtils.isEmpty(vehicle.getInsuranceExpiryDate())) {
                this.insuranceExpiryEdit.setText("");
            } else {
                this.insuranceExpiryEdit.setText(formatIsoDate(vehicle.getInsuranceExpiryDate()));
            }
            if (TextUtils.isEmpty(vehicle.getPucExpiryDate())) {
                this.pucExpiryEdit.setText("");
            } else {
                this.pucExpiryEdit.setText(formatIsoDate(vehicle.getPucExpiryDate()));
            }
            // The first model substring that matches, in this order, picks the background. A model
            // that matches none keeps the containers' current background, which after paging can
            // be the one from the previous vehicle.
            if (vehicle.getModel() != null) {
                if (vehicle.getModel().contains("XUV300")) {
                    this.vehicleDetailsContainer.setBackground(requireActivity().getDrawable(2131231174));
                    this.detailsBottomContainer.setBackground(requireActivity().getDrawable(2131231174));
                } else if (vehicle.getModel().contains("W601")) {
                    this.vehicleDetailsContainer.setBackground(requireActivity().getDrawable(2131231176));
                    this.detailsBottomContainer.setBackground(requireActivity().getDrawable(2131231176));
                } else if (vehicle.getModel().contains("Z101")) {
                    this.vehicleDetailsContainer.setBackground(requireActivity().getDrawable(2131231184));
                    this.detailsBottomContainer.setBackground(requireActivity().getDrawable(2131231184));
                }
            }
        }
    }

    /**
     * The second listener callback. It closes the dialog, then, if the activity is alive and the
     * message is non-empty, splits the message with errorMessages: a two-part result goes to
     * appendAndShowMessage as the first part plus the second, and any other count shows the raw
     * message. Unlike showAlertAndDisableEditing, it leaves the name field and the button
     * unchanged.
     */
    @Override
    public final void showErrorMessage(String message) {
        if (getActivity() != null && isAdded()) {
            ProgressDialogCallback loadingDialog = this.loadingDialog;
            if (loadingDialog != null && loadingDialog.isShowing) {
                loadingDialog.dismiss();
            }
        }
        if (getActivity() != null && !getActivity().isFinishing() && message != null && !message.isEmpty()) {
            ArrayList error = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (error.size() == 2) {
                StringBuilder sb = new StringBuilder();
                sb.append((String) error.get(0));
                ViewHelpers.appendAndShowMessage(sb, (String) error.get(1), getActivity(), true, 6);
                return;
            }
            ScreenHelpers.showMessage(getActivity(), message, true, 6);
        }
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivVechileDisplayName) {
            setDisplayNameEditable(true);
        } else if (id == R.id.btnCarInfo) {
            // A blank name shows display_name_field and sends nothing. Otherwise the loading
            // dialog opens only when an activity exists and the dialog is not already showing, but
            // the request is sent in either case, carrying the encrypted VIN at currentIndex and
            // the trimmed name.
            if (!ViewHelpers.isBlank(this.displayNameEdit)) {
                if (!(getActivity() == null || this.loadingDialog.isShowing)) {
                    ScreenHelpers.dismissSharedDialogs(getActivity());
                    ProgressDialogCallback loadingDialog = this.loadingDialog;
                    FragmentActivity activity = getActivity();
                    getResources().getString(R.string.please_wait);
                    loadingDialog.show(activity);
                }
                VehicleDisplayNameRequest vehicleDisplayNameRequest = new VehicleDisplayNameRequest();
                vehicleDisplayNameRequest.setEncrptVin(((Vehicle) this.vehicles.get(this.currentIndex)).getEncryptVin());
                vehicleDisplayNameRequest.setVehicleDisplayName(this.displayNameEdit.getText().toString().trim());
                ((ApiClient) this.viewModel.binding.target).updateVehicleDisplayName(vehicleDisplayNameRequest, this);
                return;
            }
            ScreenHelpers.showMessage(getActivity(), requireContext().getResources().getString(R.string.display_name_field), false, 6);
        } else if (id == R.id.ivCarPrev) {
            // Prev is enabled only when currentIndex > 0, so the decrement stays in range. Next is
            // re-enabled without a check because stepping back always leaves a vehicle ahead, and
            // reaching index 0 dims prev.
            int i = this.currentIndex - 1;
            this.currentIndex = i;
            bindVehicle((Vehicle) this.vehicles.get(i));
            this.nextButton.setAlpha(1.0f);
            this.nextButton.setEnabled(true);
            if (this.currentIndex == 0) {
                this.prevButton.setAlpha(0.5f);
                this.prevButton.setEnabled(false);
            }
        } else if (id == R.id.ivCarNext) {
            // Mirrors prev: with 3 vehicles, stepping to index 2 (vehicleCount - 1) dims and
            // disables next, while any lower index keeps it enabled.
            int i2 = this.currentIndex + 1;
            this.currentIndex = i2;
            bindVehicle((Vehicle) this.vehicles.get(i2));
            this.prevButton.setAlpha(1.0f);
            this.prevButton.setEnabled(true);
            if (this.currentIndex == this.vehicleCount - 1) {
                this.nextButton.setAlpha(0.5f);
                this.nextButton.setEnabled(false);
                return;
            }
            this.nextButton.setAlpha(1.0f);
            this.nextButton.setEnabled(true);
        }
    }

    /**
     * Without arguments, vehicles and screen stay null and vehicleCount stays 0.
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so it survives configuration
     * changes of this fragment.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            ArrayList parcelableArrayList = getArguments().getParcelableArrayList("vehicle");
            this.vehicles = parcelableArrayList;
            this.vehicleCount = parcelableArrayList.size();
            this.screen = getArguments().getString("screen");
        }
        this.viewModel = (ProfileViewModel) new androidx.lifecycle.ViewModelProvider(this).get(ProfileViewModel.class);
    }

    /**
     * Fetches the loading dialog here so it exists before onViewCreated runs and before any click
     * can use it.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.vehicle_viewpager_item, viewGroup, false);
        this.loadingDialog = ProgressDialogCallback.getInstance();
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    /**
     * Needs screen and a non-empty vehicles list from onCreate, since screen.equals and
     * vehicles.get(currentIndex) run unconditionally. "home" shows vechileInfoPage, and any other
     * value shows userProfiePage.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ConstraintLayout userProfiePage = view.findViewById(R.id.userProfiePage);
        ConstraintLayout vechileInfoPage = view.findViewById(R.id.vechileInfoPage);
        EditText etVechileDisplayName = view.findViewById(R.id.etVechileDisplayName);
        this.displayNameEdit = etVechileDisplayName;
        // Typed text passes nameInputFilter first and is then cut to 45 characters.
        etVechileDisplayName.setFilters(new InputFilter[]{nameInputFilter, new InputFilter.LengthFilter(45)});
        this.purchaseDateEdit = view.findViewById(R.id.etVechilePurchaseDate);
        this.vinEdit = view.findViewById(R.id.etVechileVin);
        this.variantEdit = view.findViewById(R.id.etVechileVariantType);
        this.colorEdit = view.findViewById(R.id.etVechileColor);
        this.engineCapacityEdit = view.findViewById(R.id.etVechileEngineCapacity);
        this.cylinderEdit = view.findViewById(R.id.etVechileNoOfCylinder);
        this.fuelTypeEdit = view.findViewById(R.id.etVechileFuelType);
        this.lastServiceDateEdit = view.findViewById(R.id.etVechileLastServiceDate);
        this.insuranceExpiryEdit = view.findViewById(R.id.etVechileInsuranceExpiryDate);
        this.pucExpiryEdit = view.findViewById(R.id.etVechilePUCExpiryDate);
        this.displayNameView = view.findViewById(R.id.etDisplayName);
        this.purchaseDateView = view.findViewById(R.id.etPurchaseDate);
        this.vinView = view.findViewById(R.id.etVin);
        this.variantView = view.findViewById(R.id.etVariantType);
        this.colorView = view.findViewById(R.id.etColor);
        this.engineCapacityView = view.findViewById(R.id.etEngineCapacity);
        this.cylinderView = view.findViewById(R.id.etNoOfCylinder);
        this.fuelTypeView = view.findViewById(R.id.etFuelType);
        this.vehicleDetailsContainer = view.findViewById(R.id.vechiledetails_top_container);
        this.detailsBottomContainer = view.findViewById(R.id.cardetails_top_container);
        ImageView imageView = view.findViewById(R.id.ivVechileDisplayName);
        this.editIcon = imageView;
        imageView.setOnClickListener(this);
        Button button = view.findViewById(R.id.btnCarInfo);
        this.confirmButton = button;
        button.setOnClickListener(this);
        Guideline guideline = view.findViewById(R.id.guide_bottom);
        this.guideline_param = guideline;
        // bindVehicle edits guidePercent on this same object and passes it back through
        // setLayoutParams so the layout is redone.
        this.guidelineParams = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
        this.numberPlateTextView = view.findViewById(R.id.txt_numberplate);
        this.numberPlateView = view.findViewById(R.id.vechile_numberplate);
        this.nextButton = view.findViewById(R.id.ivCarNext);
        this.prevButton = view.findViewById(R.id.ivCarPrev);
        this.nextButton.setOnClickListener(this);
        this.prevButton.setOnClickListener(this);
        if (this.screen.equals("home")) {
            userProfiePage.setVisibility(View.GONE);
            vechileInfoPage.setVisibility(View.VISIBLE);
        } else {
            userProfiePage.setVisibility(View.VISIBLE);
            vechileInfoPage.setVisibility(View.GONE);
        }
        this.displayNameEdit.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 9));
        // With 0 or 1 vehicles the arrows are hidden. Otherwise each arrow is enabled unless the
        // vehicle at currentIndex is at that end of the list.
        if (!(this.vehicleCount == 0 || this.vehicleCount == 1)) {
            this.prevButton.setVisibility(View.VISIBLE);
            this.nextButton.setVisibility(View.VISIBLE);
            boolean hasPrev = this.currentIndex > 0;
            boolean hasNext = this.currentIndex < this.vehicleCount - 1;
            this.prevButton.setAlpha(hasPrev ? 1.0f : 0.5f);
            this.prevButton.setEnabled(hasPrev);
            this.nextButton.setAlpha(hasNext ? 1.0f : 0.5f);
            this.nextButton.setEnabled(hasNext);
        } else {
            this.prevButton.setVisibility(View.GONE);
            this.nextButton.setVisibility(View.GONE);
        }
        // currentIndex is a plain field that is not put into the saved state, so a new instance
        // starts at 0, while a view recreated for the same instance returns to the vehicle last
        // shown.
        bindVehicle((Vehicle) this.vehicles.get(this.currentIndex));
    }
}
