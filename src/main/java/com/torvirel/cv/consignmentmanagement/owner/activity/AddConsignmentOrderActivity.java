/*
 * Collects one consignment order (pickup and drop location, customer name and number, reach-by
 * times and consignment type) and hands it back to the calling screen as an Order extra through
 * setResult, then finishes. If the intent carries an existing Order under "ORDERS", onCreate fills
 * the fields from it and switches to edit mode; otherwise it starts empty and takes the scheduled
 * date and sequence from intent extras. Values arrive from several places: location searches
 * return through activity-result callbacks, picked contacts are read back from the application
 * singleton in onResume, and reach-by times come from a date-picker listener. Coordinates,
 * location names and the raw reach-by strings are kept in fields until the save button validates
 * everything and copies them into a new Order.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.icu.text.DateFormat;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.models.Drop;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;
import com.torvirel.cv.consignmentmanagement.owner.models.Pickup;
import com.torvirel.cv.drivermanagement.activity.ContactActivity;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * The screen is its own click listener for every tappable field and icon, and the pair-result
 * listener for the contact bottom sheet, so all of these callbacks land in the methods below.
 */
public class AddConsignmentOrderActivity extends BaseActivity implements
        ProgressHost, ActionListener, View.OnClickListener, PairResultListener {
    public static final int INITIAL_CODE = 0;
    /**
     * Refers to the same Calendar instance that showDatePicker hands to the date listener, so both
     * look at one calendar for the picker that is open.
     */
    public Calendar pickerCalendar;
    /**
     * Copied unchanged into the saved order's date; it comes from the edited order in edit mode,
     * or from the "scheduled_date" extra otherwise.
     */
    public String scheduledDate;
    /**
     * Starts at 1 but onCreate overwrites it whenever the intent has extras, and a new order
     * without an "order_seq" extra gets 0.
     */
    public int orderSeq = 1;
    /**
     * Twelve-hour display pattern with an AM/PM marker, unlike the 24-hour storage pattern below.
     */
    public final String displayDatePattern = "dd MMM yyyy hh:mm aa";
    /**
     * Storage format of pickupReachDate and dropReachDate; save parses both strings with this
     * pattern and English locale before comparing them.
     */
    public final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    /**
     * Captured once when the activity object is built, so the date picker's earliest selectable
     * day stays fixed for this screen even if it is left open past midnight.
     */
    public final long createdTimeMillis = Calendar.getInstance().getTimeInMillis();
    public TitleBarView titleBar;
    public EditText pickupLocationEdit, pickupCustomerNameEdit, pickupCustomerNumberEdit, pickupReachByEdit;
    public EditText dropLocationEdit, dropCustomerNameEdit, dropCustomerNumberEdit, dropReachByEdit;
    public Button saveNextButton;
    public TextView customerNameErrorText, customerNumberErrorText;
    public TextView dropNameErrorText, dropNumberErrorText;
    public ImageView pickupContactIcon, dropContactIcon;
    /**
     * Raw reach-by strings in dateTimePattern form; the edit texts only show a formatted copy, and
     * these raw values are what the save step compares and stores.
     */
    public String pickupReachDate, dropReachDate;
    public Spinner consignmentTypeSpinner;
    /**
     * Maps each localized type label to its numeric id from 1 to 20; being a LinkedHashMap, it
     * keeps insertion order, which the spinner positions depend on.
     */
    public LinkedHashMap consignmentTypes;
    /**
     * True only when an Order was passed in; it decides whether the result also carries
     * "ORDER_EDIT".
     */
    public boolean isEditMode = false;
    /**
     * consignmentType defaults to 1 and is written into the order as is; editPosition is the
     * caller's list index of the order being edited.
     */
    public int consignmentType = 1, editPosition;
    /**
     * Coordinates stay 0.0 until an edited order or a location result sets them; the save step
     * copies whatever they hold.
     */
    public double pickupLat, pickupLon, dropLat, dropLon;
    public String pickupLocationName, dropLocationName;
    /**
     * Both remain 0 for a new order, and an edited order supplies its own ids so the caller can
     * match the saved one.
     */
    public int orderId = 0, tripDetailsId = 0;
    public TextView orderIdText;
    public String orderNumber;
    public LinearLayout orderLayout;

    /**
     * Launched when the pickup location field is tapped; its result goes to the shared callback
     * with code 0.
     */
    public final ActivityResultLauncher<Intent> pickupLocationLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentOrderResultCallback(this, 0));

    /**
     * Same contract as the pickup launcher but with code 1, so the callback can tell a drop
     * location result from a pickup one.
     */
    public final ActivityResultLauncher<Intent> dropLocationLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new AddConsignmentOrderResultCallback(this, 1));

    /**
     * Registering in the constructor, like the launcher fields above, happens before the activity
     * is started, which the result API requires; registering later in the lifecycle would throw.
     */
    public AddConsignmentOrderActivity() {
        // These results are delivered to the callback only; no launcher is kept for them.
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AddConsignmentOrderResultCallback(this, 2));
        registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new AddConsignmentOrderResultCallback(this, 3));
    }

    /**
     * Returns false, clears the drop time and shows an alert when the pickup time is after the drop time.
     */
    public static boolean validateDateRange(AddConsignmentOrderActivity activity, String pickupDate, String dropDate) {
        // Starts true, so a missing or empty date on either side passes the check without touching
        // the drop field.
        boolean toReturn = true;
        if (pickupDate != null && !pickupDate.isEmpty()) {
            if (dropDate != null && !dropDate.isEmpty()) {
                // Argument order matters: the pickup date goes first, and only a pickup after the
                // drop clears the drop field and shows the alert.
                if (FuelDiaryUtils.isAfterDate(pickupDate, dropDate)) {
                    activity.dropReachByEdit.getText().clear();
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", activity.getResources().getString(R.string.cv_oder_time_data_validation), "", false, true, activity.getResources().getString(R.string.ok), true);
                    toReturn = false;
                }
            }
        }
        return toReturn;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById call below, or every lookup returns null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_consignment_order);

        titleBar = findViewById(R.id.cv_cm_add_order_titlebar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_add_consignment_order), false);
        pickupLocationEdit = findViewById(R.id.cm_et_pick_loc);
        consignmentTypeSpinner = findViewById(R.id.cm_et_cons_type);
        pickupCustomerNameEdit = findViewById(R.id.cm_et_customer_name);
        pickupCustomerNumberEdit = findViewById(R.id.cm_et_customer_number);
        pickupReachByEdit = findViewById(R.id.cm_et_pick_reach_by);
        dropLocationEdit = findViewById(R.id.cm_et_drop_pickup_loc);
        dropCustomerNameEdit = findViewById(R.id.cm_et_drop_customer_name);
        dropCustomerNumberEdit = findViewById(R.id.cm_et_drop_customer_number);
        dropReachByEdit = findViewById(R.id.cm_et_drop_reach_by);
        saveNextButton = findViewById(R.id.cm_save_next_btn);
        customerNameErrorText = findViewById(R.id.cv_dm_error_cust_name);
        customerNumberErrorText = findViewById(R.id.cv_dm_error_cust_number);
        dropNameErrorText = findViewById(R.id.cv_cm_error_drop_name);
        dropNumberErrorText = findViewById(R.id.cv_cm_error_drop_number);
        pickupContactIcon = findViewById(R.id.cm_et_customer_name_contact);
        dropContactIcon = findViewById(R.id.cm_et_drop_customer_name_contact);
        orderLayout = findViewById(R.id.cm_order_ll);
        orderIdText = findViewById(R.id.cm_order_id);
        // Shows the add-order label until edit mode replaces it with the order number.
        orderIdText.setText(R.string.cv_add_consignment_order);

        saveNextButton.setOnClickListener(this);
        pickupReachByEdit.setOnClickListener(this);
        pickupLocationEdit.setOnClickListener(this);
        dropLocationEdit.setOnClickListener(this);
        dropReachByEdit.setOnClickListener(this);
        pickupCustomerNameEdit.setOnClickListener(this);
        dropCustomerNameEdit.setOnClickListener(this);
        pickupContactIcon.setOnClickListener(this);
        dropContactIcon.setOnClickListener(this);

        // Insertion order fixes spinner positions: a label's position is its id minus 1, for
        // example the construction label at id 5 sits at position 4.
        consignmentTypes = new LinkedHashMap<String, Integer>();
        consignmentTypes.put(getString(R.string.cv_auto_ancillary_type), 1);
        consignmentTypes.put(getString(R.string.cv_industrial_goods_type), 2);
        consignmentTypes.put(getString(R.string.cv_consumer_durables_type), 3);
        consignmentTypes.put(getString(R.string.cv_agri_based_type), 4);
        consignmentTypes.put(getString(R.string.cv_construction_type), 5);
        consignmentTypes.put(getString(R.string.cv_corporate_type), 6);
        consignmentTypes.put(getString(R.string.cv_dairy_milk_type), 7);
        consignmentTypes.put(getString(R.string.cv_fishery_type), 8);
        consignmentTypes.put(getString(R.string.cv_fmcg_type), 9);
        consignmentTypes.put(getString(R.string.cv_fruits_vegetables_type), 10);
        consignmentTypes.put(getString(R.string.cv_furniture_type), 11);
        consignmentTypes.put(getString(R.string.cv_garments_type), 12);
        consignmentTypes.put(getString(R.string.consignment_type_glass_item), 13);
        consignmentTypes.put(getString(R.string.cv_logistics_ecommerce_type), 14);
        consignmentTypes.put(getString(R.string.cv_lpg_type), 15);
        consignmentTypes.put(getString(R.string.cv_municipal_applications_type), 16);
        consignmentTypes.put(getString(R.string.cv_pharma_type), 17);
        consignmentTypes.put(getString(R.string.cv_soft_drink_beverages_type), 18);
        consignmentTypes.put(getString(R.string.cv_spares_auto_ancillary_type), 19);
        consignmentTypes.put(getString(R.string.cv_others_type), 20);

        // The adapter lists the map's keys in insertion order, so position and id stay in step as
        // long as new types are appended with the next id.
        ArrayAdapter adapterSpinner = new ArrayAdapter<>(this, R.layout.spinner_item, new ArrayList(consignmentTypes.keySet()));

        consignmentTypeSpinner.setAdapter(adapterSpinner);
        // Selection events go to the shared dispatcher with code 2.
        consignmentTypeSpinner.setOnItemSelectedListener(new ItemSelectionDispatcher(this, 2));

        // Each text field gets its own watcher code, 0 to 3, in the order pickup name, pickup
        // number, drop name, drop number.
        pickupCustomerNameEdit.addTextChangedListener(new AddConsignmentOrderTextWatcher(this, 0));
        pickupCustomerNumberEdit.addTextChangedListener(new AddConsignmentOrderTextWatcher(this, 1));
        dropCustomerNameEdit.addTextChangedListener(new AddConsignmentOrderTextWatcher(this, 2));
        dropCustomerNumberEdit.addTextChangedListener(new AddConsignmentOrderTextWatcher(this, 3));

        // An "ORDERS" parcelable means edit mode; any other extras mean a new order that only
        // takes its date and sequence from the intent.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getParcelableExtra("ORDERS") != null) {
                Order order = getIntent().getParcelableExtra("ORDERS");
                orderNumber = getIntent().getStringExtra("order_number");
                String tripNumber = getIntent().getStringExtra("trip_number");

                titleBar.setHeader(R.drawable.ic_arrow_18, tripNumber, false);
                orderLayout.setVisibility(View.VISIBLE);
                orderIdText.setText(orderNumber);
                // Defaults to -1 when the caller sent no position; the value is passed back
                // unchanged as "ORDER_EDIT".
                editPosition = getIntent().getIntExtra("order_position", -1);
                scheduledDate = order.getOrderDate();
                orderSeq = order.getOrderSeq();
                pickupLat = order.getPickup().getLat();
                pickupLon = order.getPickup().getLon();
                pickupLocationEdit.setText(order.getPickup().getAddress());
                pickupCustomerNameEdit.setText(order.getPickup().getCustomerName());
                pickupCustomerNumberEdit.setText(order.getPickup().getCustomerContact());
                pickupReachDate = order.getPickup().getReachBy();
                // The field shows a formatted form while pickupReachDate keeps the raw value used
                // for comparisons and for the result.
                pickupReachByEdit.setText(CommonHelper.formatDateTimeSeconds(pickupReachDate));
                pickupLocationName = order.getPickup().getLocationName();

                dropLat = order.getDrop().getLat();
                dropLon = order.getDrop().getLon();
                dropLocationEdit.setText(order.getDrop().getAddress());
                dropCustomerNameEdit.setText(order.getDrop().getCustomerName());
                dropCustomerNumberEdit.setText(order.getDrop().getCustomerContact());
                dropReachDate = order.getDrop().getReachBy();
                dropReachByEdit.setText(CommonHelper.formatDateTimeSeconds(dropReachDate));
                dropLocationName = order.getDrop().getLocationName();
                orderId = order.getOrderId();
                int type = order.getConsignmentType();
                // Turns the stored id back into a spinner position: type 5 selects position 4,
                // matching the map's insertion order.
                consignmentTypeSpinner.setSelection(type - 1);
                // The getter returns a nullable wrapper, and assigning null to the int field would
                // throw during unboxing, so tripDetailsId stays 0 when it is absent.
                if (order.getTripDetailsId() != null) {
                    tripDetailsId = order.getTripDetailsId();
                }
                isEditMode = true;
            } else {
                scheduledDate = getIntent().getStringExtra("scheduled_date");
                // A missing "order_seq" extra gives 0, replacing the field's default of 1.
                orderSeq = getIntent().getIntExtra("order_seq", 0);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Every click listener set in onCreate ends up here, dispatched by view id.
        switch (view.getId()) {
            case R.id.cm_et_drop_pickup_loc:
                // The search screen's result comes back through dropLocationLauncher's callback,
                // not through this method.
                Intent intent = new Intent(this, SearchLocationActivity.class);
                dropLocationLauncher.launch(intent);
                break;

            case R.id.cm_et_pick_loc:
                Intent intentPick = new Intent(this, SearchLocationActivity.class);
                pickupLocationLauncher.launch(intentPick);
                break;

            case R.id.cm_save_next_btn:
                // Checks run from the top, and only the first blank field gets an alert, so the
                // user fixes one field per tap of save.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(pickupLocationEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_pickup_loc), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(pickupCustomerNameEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_pickup_contact_name), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(pickupCustomerNumberEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_pickup_contact_no), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(pickupReachByEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_pickup_reach), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(dropLocationEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_drop_loc), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(dropCustomerNameEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_drop_contact_name), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(dropCustomerNumberEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_drop_contact_no), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(dropReachByEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_error_drop_reach), "", false, true, getResources().getString(R.string.ok), true);
                } else if (pickupCustomerNumberEdit.getText().toString().length() != 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_pickup_valid_mobile_no), "", false, true, getResources().getString(R.string.ok), true);
                } else if (dropCustomerNumberEdit.getText().toString().length() != 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_drop_valid_mobile_no), "", false, true, getResources().getString(R.string.ok), true);
                } else {
                    // A pickup time later than the drop time is rejected; unparsable times pass this check.
                    boolean pickupAfterDrop = false;
                    // Both strings are parsed with dateTimePattern; if either is null or
                    // malformed, parse throws, the catch swallows it, and pickupAfterDrop stays
                    // false, so that case passes.
                    try {
                        Calendar pickupCal = Calendar.getInstance();
                        Calendar dropCal = Calendar.getInstance();
                        DateFormat inputDateFormat = new SimpleDateFormat(dateTimePattern, Locale.ENGLISH);
                        Date pickupReach = inputDateFormat.parse(pickupReachDate);
                        Date dropReach = inputDateFormat.parse(dropReachDate);
                        pickupCal.setTime(pickupReach);
                        Date pickupTime = pickupCal.getTime();
                        dropCal.setTime(dropReach);
                        Date dropTime = dropCal.getTime();
                        // Example: a pickup at 10:00:00 and a drop at 09:30:00 on the same day
                        // make pickupAfterDrop true, and the order is not saved.
                        if (pickupTime.after(dropTime)) {
                            pickupAfterDrop = true;
                        } else {
                            pickupTime.before(dropTime);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }

                    // This alert uses the same message as validateDateRange, but here the drop
                    // field is not cleared.
                    if (pickupAfterDrop) {
                        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_oder_time_data_validation), "", false, true, getResources().getString(R.string.ok), true);
                    } else {
                        // Pickup and drop at the very same time are rejected as well.
                        boolean sameTime = false;
                        try {
                            Calendar pickupCal = Calendar.getInstance();
                            Calendar dropCal = Calendar.getInstance();
                            DateFormat inputDateFormat = new SimpleDateFormat(dateTimePattern, Locale.ENGLISH);
                            Date pickupReach = inputDateFormat.parse(pickupReachDate);
                            Date dropReach = inputDateFormat.parse(dropReachDate);
                            pickupCal.setTime(pickupReach);
                            Date pickupTime = pickupCal.getTime();
                            dropCal.setTime(dropReach);
                            // Date.equals compares millisecond values, so only identical parsed
                            // times, down to the second, count as the same.
                            if (pickupTime.equals(dropCal.getTime())) {
                                sameTime = true;
                            }
                        } catch (Exception e) {
                            e.getMessage();
                        }

                        if (sameTime) {
                            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_pickup_drop_same_error), "", false, true, getResources().getString(R.string.ok), true);
                        } else {
                            // Reaching here means every check passed; a new Order is built from
                            // the fields rather than editing the one passed in.
                            Order order = new Order();
                            order.setOrderId(orderId);
                            order.setTripDetailsId(tripDetailsId);
                            order.setConsignmentType(consignmentType);
                            order.setOrderDate(scheduledDate);
                            // A saved order is always marked as not deleted, even when it replaces
                            // an existing one.
                            order.setIsDeleted(false);
                            order.setOrderSeq(orderSeq);

                            Pickup pickup = new Pickup();
                            pickup.setLat(pickupLat);
                            pickup.setLon(pickupLon);
                            pickup.setLocationName(pickupLocationName);
                            // Names, addresses and numbers are read from the visible fields at
                            // save time, so edits made after a contact or location was picked are
                            // kept.
                            pickup.setCustomerName(pickupCustomerNameEdit.getText().toString());
                            pickup.setAddress(pickupLocationEdit.getText().toString());
                            pickup.setCustomerContact(pickupCustomerNumberEdit.getText().toString());
                            pickup.setReachBy(pickupReachDate);
                            order.setPickup(pickup);

                            Drop drop = new Drop();
                            drop.setLat(dropLat);
                            drop.setLon(dropLon);
                            drop.setLocationName(dropLocationName);
                            drop.setCustomerName(dropCustomerNameEdit.getText().toString());
                            drop.setAddress(dropLocationEdit.getText().toString());
                            drop.setCustomerContact(dropCustomerNumberEdit.getText().toString());
                            drop.setReachBy(dropReachDate);
                            order.setDrop(drop);

                            Intent intent1 = new Intent();
                            // The caller reads "ORDER_DATA" and, only in edit mode, "ORDER_EDIT"
                            // with the list position to replace.
                            intent1.putExtra("ORDER_DATA", order);
                            if (isEditMode)
                                intent1.putExtra("ORDER_EDIT", editPosition);
                            // The result must be set before finish, or the caller receives no
                            // data.
                            setResult(RESULT_OK, intent1);
                            finish();
                        }
                    }
                }
                break;

            case R.id.cm_et_customer_name_contact:
                // The tag tells onResume which pair of fields should receive the contact picked
                // from the bottom sheet.
                MahindraApplication.getInstance().contactRequestTag = "cm_name_mobile";
                showContactPicker();
                break;

            case R.id.cm_et_drop_customer_name_contact:
                MahindraApplication.getInstance().contactRequestTag = "cm_name_mobile1";
                showContactPicker();
                break;

            case R.id.cm_et_drop_reach_by:
                showDatePicker("drop");
                break;

            case R.id.cm_et_pick_reach_by:
                showDatePicker("pick");
                break;

            default:
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A contact held on the application object is written into the fields once; the tag is
        // then cleared so later resumes keep what the user typed.
        if (MahindraApplication.getInstance().contactRequestTag != null) {
            // Runs on every resume, but only does work when a contact tag was set by one of the
            // contact icons.
            if (MahindraApplication.getInstance().contactRequestTag.equalsIgnoreCase("cm_name_mobile")) {
                if (MahindraApplication.getInstance().selectedContactNumber != null) {
                    String userName = MahindraApplication.getInstance().selectedContactName;
                    String userNumber = MahindraApplication.getInstance().selectedContactNumber;
                    pickupCustomerNameEdit.setText(userName);
                    // substring(3) drops the first three characters of the stored number: a
                    // 13-character value leaves 10, which passes the length check on save.
                    pickupCustomerNumberEdit.setText(userNumber.substring(3));
                }
            } else if (MahindraApplication.getInstance().contactRequestTag.equalsIgnoreCase("cm_name_mobile1")) {
                if (MahindraApplication.getInstance().selectedContactNumber != null) {
                    String userName = MahindraApplication.getInstance().selectedContactName;
                    String userNumber = MahindraApplication.getInstance().selectedContactNumber;
                    dropCustomerNameEdit.setText(userName);
                    dropCustomerNumberEdit.setText(userNumber.substring(3));
                }
            }
            // Cleared whether or not a number was present, so a later resume does not overwrite
            // what the user has typed since.
            MahindraApplication.getInstance().contactRequestTag = null;
        }
    }

    public final void showContactPicker() {
        // The bottom sheet reports back through onPairResult, since this activity is passed in as
        // its listener.
        AddDriverDeetailsBottomSheetFragment editMobileBottomSheetFragment = new AddDriverDeetailsBottomSheetFragment(this, getString(R.string.add_contacts));
        Bundle args = new Bundle();
        args.putString("page", "places");
        editMobileBottomSheetFragment.setArguments(args);
        editMobileBottomSheetFragment.show(getSupportFragmentManager(), "EditRoute");
    }

    public final void showDatePicker(String tag) {
        // A fresh calendar set to now opens the picker on today's date; the same instance goes to
        // the listener and into pickerCalendar.
        final Calendar cd = Calendar.getInstance();
        Calendar maxCal = Calendar.getInstance();
        // The latest selectable day is three months ahead of the moment the picker opens.
        maxCal.add(Calendar.MONTH, 3);
        pickerCalendar = cd;
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme,
                new AddConsignmentOrderDateListener(this, cd, tag),
                cd.get(Calendar.YEAR),
                cd.get(Calendar.MONTH),
                cd.get(Calendar.DAY_OF_MONTH));
        final DatePicker datePicker = datePickerDialog.getDatePicker();
        // Days before this screen was created are greyed out, so reach-by dates cannot be in the
        // past.
        datePicker.setMinDate(createdTimeMillis);
        datePicker.setMaxDate(maxCal.getTimeInMillis());
        datePickerDialog.show();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared tag so a pending contact request from this screen is not left on the
        // application object after the screen is gone.
        MahindraApplication.getInstance().contactRequestTag = null;
    }

    @Override
    public final void onAction2() {
        // The action-listener callback and the close request both do exactly what the back button
        // does.
        super.onBackPressed();
    }

    public final void onCloseRequested() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPairResult(String pairText, String pairID) {
        // The emptiness check comes first so that a null pairText cannot reach equals; only the
        // "contact" choice opens the contact screen.
        if (!TextUtils.isEmpty(pairText) && pairText.equals("contact")) {
            Intent intent = new Intent(this, ContactActivity.class);
            startActivity(intent);
        }
    }
}
