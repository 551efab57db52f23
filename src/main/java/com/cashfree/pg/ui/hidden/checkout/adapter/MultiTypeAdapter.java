/*
 * Drives three unrelated lists from one adapter class, picked once by the constructor: an EMI bank
 * list for checkout (mode 0), a remote command log (mode 1) and a vehicle document list (mode 2).
 * The five Object fields are reused with a different meaning per mode and are cast back when
 * counted, created or bound, so each mode's fields must hold the expected types before the list is
 * shown. onCreateViewHolder and onBindViewHolder switch on the mode field, not on per-item view
 * types. In mode 1 the adapter also receives place lookups, writing the resolved address into the
 * row it bound last.
 */
package com.cashfree.pg.ui.hidden.checkout.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.api.CFTheme;
import com.cashfree.pg.core.hidden.network.response.models.config.EmiOption;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.emi.EmiPaymentOption;
import com.cashfree.pg.ui.hidden.checkout.dialog.EmiInfoBottomSheetDialog;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.PaymentOptionSelector;
import com.google.android.play.core.splitinstall.UserRoleHelpers;
import com.torvirel.adrenox.alerts.adapter.RemoteLogViewHolder;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.common.mmimap.callbacks.PlaceCallback;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.digilocker.adapter.DriverDlDetailViewHolder;
import com.torvirel.cv.digilocker.adapter.VehicleClickListener;
import com.torvirel.cv.digilocker.fragment.VehiclesFragment;
import com.torvirel.cv.digilocker.model.DigiWalletVehicleDetails;
import com.torvirel.cv.remoteac.responses.RemoteLogList;
import com.evtetro.sdk.services.api.Place;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class MultiTypeAdapter extends RecyclerView.Adapter implements PlaceCallback {

    /**
     * Fixed by the constructor that ran: 0 for the EMI bank list, 1 for the remote log and 2 for
     * vehicles; every switch sends any value other than 0 or 1 down the vehicle path.
     */
    public final int viewType;
    /**
     * In mode 1 the log entries; in mode 0 it is replaced on every expanded bind with a copy of
     * that bank's detail items.
     */
    public List items;

    public MultiTypeAdapter(CFTheme theme,OrderDetails orderDetails,ArrayList emiPaymentOptions,PaymentOptionSelector paymentOptionSelector,
                            EmiInfoBottomSheetDialog emiInfoBottomSheetDialog) {
    this.viewType = 0;
    // Mode 0 keeps its own copy of the EMI options in context, so adding to or removing from the
    // caller's list later does not change this list's count or order; the option objects
    // themselves are shared.
    ArrayList options = new ArrayList<>();
    this.context = options;
    this.items = new ArrayList<>();
    this.dataSource = theme;
    this.owner = orderDetails;
    options.clear();
    options.addAll(emiPaymentOptions);
    this.selectedValue = paymentOptionSelector;
    this.holder = emiInfoBottomSheetDialog;
    }

    /**
     * Mode 2 leaves dataSource unset, so the list counts as empty until a vehicle list is placed
     * there; context and owner hold the activity and fragment.
     */
    public MultiTypeAdapter(FragmentActivity context, VehiclesFragment owner) {
        this.selectedValue = 0;
        this.viewType = 2;
        this.holder = (Object)new AdapterFilter(this, 8);
        this.items = new ArrayList();
        this.context = context;
        this.owner = owner;
    }

    /**
     * Mode 1 sets only the mode, so dataSource (the day label String), context (a Context) and
     * items must be filled through the public fields before binding.
     */
    public MultiTypeAdapter() {
        this.viewType = 1;

    }
    /**
     * Holds the CFTheme in mode 0, the day label String in mode 1 and the vehicle List in mode 2.
     */
    public Object dataSource;
    /**
     * Holds the PaymentOptionSelector in mode 0, the last bound request status in mode 1 and 0 in
     * mode 2.
     */
    public Object selectedValue;
    /**
     * Holds the bottom sheet dialog in mode 0, the last bound RemoteLogViewHolder in mode 1 and an
     * AdapterFilter in mode 2.
     */
    public Object holder;
    /**
     * Holds the copied option list in mode 0 and a Context in modes 1 and 2.
     */
    public Object context;
    /**
     * Holds the OrderDetails in mode 0, a VehicleInfoCallback in mode 1 and the VehiclesFragment
     * in mode 2.
     */
    public Object owner;

    @Override
    public int getItemCount() {
        switch(this.viewType) {
            case 0:
                return ((ArrayList)this.context).size();
            case 1:
                if (this.items.size()-1==0)
                    ((VehicleInfoCallback)this.owner).onCancelled();
                return this.items.size();
            default:
                // A null vehicle list counts as zero rows.
                List vehicles = (List)this.dataSource;
                return vehicles != null ? vehicles.size() : 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int type = this.viewType;
        switch(type) {
            case 0: {
                EmiBankViewHolder emiBankViewHolder = (EmiBankViewHolder) viewHolder;
                int adapterPosition = emiBankViewHolder.getAdapterPosition();

                EmiPaymentOption emiPaymentOption = (EmiPaymentOption) ((ArrayList) this.context).get(adapterPosition);
                // The lower-cased nick, together with the 128/ segment, builds the logo path,
                // while the row shows the nick as given.
                String nick = emiPaymentOption.getPaymentOption().getNick().toLowerCase();
                String str = "128/";

                String imgLink = androidx.recyclerview.widget.ListHelpers.logoPath(nick, str);
                nick = emiPaymentOption.getPaymentOption().getNick();

                emiBankViewHolder.bankName.setText(nick);

                emiBankViewHolder.bankLogo.loadUrl(imgLink, R.drawable.cf_ic_bank_placeholder);

                // Cleared on every bind, before the detail list is rebuilt for an expanded row.
                emiPaymentOption.resetEmiCardDetailViewAddedFlag();
                if (emiPaymentOption.isEmiPlanViewExpanded()) {
                    emiBankViewHolder.setExpanded(true);
                    List emiDetailInfo = emiPaymentOption.getEmiDetailInfo();
                    // The copy becomes items and is handed to both the nested adapter and its
                    // selection listener, so they share one list.
                    List arrayList = new ArrayList(emiDetailInfo);
                    this.items = arrayList;
                    String orderCurrency = ((OrderDetails) this.owner).getOrderCurrency();
                    PaymentOptionSelector paymentOptionSelector = (PaymentOptionSelector) this.selectedValue;
                    EmiOption emiOption = emiPaymentOption.getEmiOption();
                    CFTheme theme = emiBankViewHolder.theme;
                    EmiDetailAdapter emiDetailAdapter = new EmiDetailAdapter(theme, emiOption, (ArrayList)arrayList, orderCurrency);
                    emiDetailAdapter.selectionListener = new androidx.appcompat.view.SharedHolder(paymentOptionSelector, emiPaymentOption, (ArrayList) this.items, emiDetailAdapter);
                    RecyclerView detailsRecycler = emiBankViewHolder.detailRecycler;
                    // Orientation 1 is vertical and the list is not reversed.
                    detailsRecycler.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(emiBankViewHolder.itemView.getContext(), 1, false));
                    detailsRecycler.setAdapter(emiDetailAdapter);
                    // Replace any previous divider decoration before adding it again
                    if (emiBankViewHolder.dividerDecoration != null) {
                        detailsRecycler.removeItemDecoration(emiBankViewHolder.dividerDecoration);
                        if (emiBankViewHolder.divider != null) {
                            emiBankViewHolder.dividerDecoration.setDrawable(emiBankViewHolder.divider);
                        }

                        detailsRecycler.addItemDecoration(emiBankViewHolder.dividerDecoration);
                    }
                } else {
                    // Read before collapsing.
                    int prevSize = this.items.size();
                    emiBankViewHolder.setExpanded(false);
                    if (emiBankViewHolder.detailRecycler.getAdapter() != null) {
                        // Detaching the adapter means a recycled holder no longer keeps the nested
                        // adapter built for an earlier bind.
                        emiBankViewHolder.detailRecycler.setAdapter(null);
                    }
                }

                // Registered with the bound position and action code 1, unlike the 0 that
                // EmiDetailAdapter passes for plan radios.
                emiBankViewHolder.container.setOnClickListener(new ItemClickDispatcher(this, adapterPosition, 1));


                break;
            }
            case 1: {
                RemoteLogViewHolder holder = (RemoteLogViewHolder) viewHolder;
                // Status 1 shows the enable text and 2 the disable text; null or any other value
                // leaves the title from the holder's previous bind.
                Integer requestStatus = ((RemoteLogList) items.get(position)).getRequestStatus();
                this.selectedValue = requestStatus;
                Context mContext = (Context) context;
                if (requestStatus != null) {
                    if (requestStatus.intValue() == 1) {
                        holder.titleText.setText(mContext.getString(R.string.remote_enable));
                    }else if (((Integer)(this.selectedValue)).intValue() == 2){
                        holder.titleText.setText(mContext.getString(R.string.remote_disable));
                    }
                }
                // Remembered for onPlaceFound and onPlaceNotFound, which write into this row.
                this.holder = holder;


                holder.detailText.setText(((RemoteLogList) items.get(position)).getRegistrationNumber());

                int responseStatus = ((RemoteLogList) items.get(position)).getResponseStatus();
                // Response codes 1 to 3 show the failed icon and hide the status text while
                // keeping its space; 4 and 5 show Successful or Failed in their colours, and any
                // other code leaves the icon and text as last bound.
                if (responseStatus==1 || responseStatus==2 || responseStatus==3){
                    holder.iconImage.setImageResource(R.drawable.ic_ac_remote_failed);
                    holder.dateText.setVisibility(View.INVISIBLE);
                }else if(responseStatus==4){
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_ac_remote_success);
                    holder.dateText.setText("Successful");
                    holder.dateText.setTextColor(ContextCompat.getColor(mContext,R.color.cv_79C03F));

                }else if (responseStatus==5){
                    holder.dateText.setVisibility(View.VISIBLE);
                    holder.iconImage.setImageResource(R.drawable.ic_ac_remote_failed);
                    holder.dateText.setText("Failed");
                    holder.dateText.setTextColor(ContextCompat.getColor(mContext, R.color.cv_E31837));
                }
                // An empty or missing address leaves the previous address text in place.
                if (!TextUtils.isEmpty(((RemoteLogList) items.get(position)).getRequestAddress())) {
                    String requestAddress = ((RemoteLogList) this.items.get(position)).getRequestAddress();
                    holder.statusText.setText(requestAddress);
                }
                String today = mContext.getString(R.string.today);
                long millis;
                Date date;
                Calendar calendar;


                // When the day label equals the localized today string, ignoring case, rows show
                // relative time; other labels show an absolute timestamp.
                if (((String)this.dataSource).equalsIgnoreCase(today)) {

                    millis = System.currentTimeMillis();
                    long timestamp = Long.parseLong(String.valueOf(((RemoteLogList) items.get(position)).getRequestTimestamp()));

                    date = new Date(timestamp);

                    // Elapsed time since the request
                    millis = millis - date.getTime();

                    String timeText;
                    StringBuilder minutesBuilder;
                    StringBuilder builder;
                    // Minutes, hours and days are all whole truncated counts of the same elapsed
                    // value; for example, 10,800,000 ms gives 3 hours.
                    long count = millis / 60000L;
                    long hours = millis / 3600000L;
                    long days = millis / 86400000L;
                    // Thresholds: under 1 min just now (including a timestamp in the future, as
                    // the difference is negative), under 2 min a minute ago, under 50 min the
                    // minute count, under 90 min an hour ago, under 24 h the hour count, under 48
                    // h yesterday, else the day count; for example, 2,700,000 ms gives 45 Mins ago
                    // and 259,200,000 ms gives 3 days ago.
                    if (millis < 60000L) {
                        timeText = "just now";
                    } else if (millis < 120000L) {
                        timeText = "a minute ago";
                    } else if (millis < 3000000L) {
                        minutesBuilder = new StringBuilder();
                        minutesBuilder.append(count);
                        minutesBuilder.append(" Mins ago");
                        timeText = minutesBuilder.toString();
                    } else if (millis < 5400000L) {
                        timeText = "an hour ago";
                    } else if (millis < 86400000L) {
                        count = hours;
                        builder = new StringBuilder();
                        builder.append(count);
                        builder.append(" hours ago");
                        timeText = builder.toString();
                    } else if (millis < 172800000L) {
                        timeText = "yesterday";
                    } else {
                        builder = new StringBuilder();
                        builder.append(days);
                        builder.append(" days ago");
                        timeText = builder.toString();
                    }

                    holder.messageText.setText(timeText);

                } else if (items.get(position) != null) {
                    calendar = Calendar.getInstance();
                    millis = Long.parseLong(String.valueOf(((RemoteLogList) items.get(position)).getRequestTimestamp()));

                    date = new Date(millis);

                    calendar.setTimeInMillis(date.getTime());
                    // The pattern gives a two-digit day, short month name, year and 12-hour time,
                    // then the whole string is lower-cased, so the month and AM/PM marker come out
                    // in lower case.
                    holder.messageText.setText(DateFormat.format("dd MMM yyyy, hh:mm:ss a", calendar.getTimeInMillis()).toString().toLowerCase());
                } else {
                    holder.messageText.setText(mContext.getResources().getString(R.string.hyphen_text));
                }


                break;
            }
            default : {
                DriverDlDetailViewHolder holder1 = (DriverDlDetailViewHolder) viewHolder;

                // Every field comes from the vehicle in dataSource at this position, the same list
                // getItemCount counts.
                holder1.nameView.setText(((DigiWalletVehicleDetails) ((List) this.dataSource).get(position)).getRegistrationNumber());

                holder1.idView.setText(((DigiWalletVehicleDetails) ((List) this.dataSource).get(position)).getModelName());

                Integer expiredCount = ((DigiWalletVehicleDetails) ((List) this.dataSource).get(position)).getExpiredCount();
                // A zero count hides both expiry views; any other count shows them with the
                // number.
                if (expiredCount == 0) {
                    holder1.licenseView.setVisibility(View.GONE);
                    holder1.expiryView.setVisibility(View.GONE);
                    holder1.expiryView.setText(String.valueOf(expiredCount));
                } else {
                    holder1.licenseView.setVisibility(View.VISIBLE);
                    holder1.expiryView.setVisibility(View.VISIBLE);
                    holder1.expiryView.setText(String.valueOf(expiredCount));
                }

                Integer requestStatus = ((DigiWalletVehicleDetails) ((List) this.dataSource).get(position)).getRequestStatus();
                boolean isEnabled = UserRoleHelpers.isFleetManager();
                // The request status views change only when UserRoleHelpers.isFleetManager() returns true. Otherwise they
                // keep whatever state the holder last had.
                if (isEnabled) {
                    int status = requestStatus;
                    Context mContext = (Context) this.context;
                    // Status 0 and 3 render the same request-document prompt and background
                    // colour; 1 shows only the next icon; 2 shows the request-sent text filled
                    // with getRequestSentSince; any other value leaves the views as last bound.
                    if (status == 0) {
                        holder1.photoView.setVisibility(View.GONE);
                        holder1.statusView.setVisibility(View.VISIBLE);
                        holder1.detailView.setVisibility(View.GONE);
                        holder1.statusView.setText(mContext.getResources().getString(R.string.cv_request_document));
                        holder1.statusView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cv_379E0B));
                    } else if (requestStatus.intValue() == 1) {
                        holder1.photoView.setVisibility(View.VISIBLE);
                        holder1.detailView.setVisibility(View.GONE);
                        holder1.statusView.setVisibility(View.GONE);
                    } else if (requestStatus.intValue() == 2) {
                        holder1.statusView.setVisibility(View.VISIBLE);
                        holder1.photoView.setVisibility(View.GONE);
                        holder1.detailView.setVisibility(View.GONE);
                        holder1.statusView.setText(String.format(mContext.getResources().getString(R.string.dl_request_sent_day), ((DigiWalletVehicleDetails) ((List) this.dataSource).get(position)).getRequestSentSince().toString()));
                        holder1.statusView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cv_DD9F08));
                    } else if (requestStatus.intValue() == 3) {

                        holder1.statusView.setVisibility(View.VISIBLE);
                        holder1.statusView.setText(mContext.getResources().getString(R.string.cv_request_document));
                        holder1.statusView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.cv_379E0B));
                        holder1.photoView.setVisibility(View.GONE);
                        holder1.detailView.setVisibility(View.GONE);
                    }
                }
                // Row taps carry action code 0 and taps on the status label carry 1, each with the
                // bound position.
                holder1.itemView.setOnClickListener(new VehicleClickListener(this, position, 0));
                holder1.statusView.setOnClickListener(new VehicleClickListener(this, position, 1));

                break;
            }
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The layout follows the mode field; the viewType argument is not read.
        int type = this.viewType;
        int layoutId;
        switch(type) {
            case 0:
                layoutId = R.layout.cf_dialog_item_emi_bank;
                View emiBankView = androidx.recyclerview.widget.ListHelpers.inflate(parent, layoutId, parent, false);
                // The holder receives the CFTheme stored in dataSource, which it later hands to
                // each nested EmiDetailAdapter.
                return new EmiBankViewHolder(emiBankView, (CFTheme) dataSource);
            case 1:

                layoutId = R.layout.layout_section_remote_log;
                View layoutView = androidx.recyclerview.widget.ListHelpers.inflate(parent, layoutId, parent, false);
                // The holder's view fields are assigned here after construction, and
                // onBindViewHolder reads all six of them.
                RemoteLogViewHolder remoteLogHolder = new RemoteLogViewHolder(layoutView);
                remoteLogHolder.iconImage =  layoutView.findViewById(R.id.tv_remote_command_icon);
                remoteLogHolder.titleText = layoutView.findViewById(R.id.tv_remote_command_title);
                remoteLogHolder.dateText =  layoutView.findViewById(R.id.tv_remote_command_status);
                remoteLogHolder.messageText =  layoutView.findViewById(R.id.tv_remote_log_time);
                remoteLogHolder.statusText =  layoutView.findViewById(R.id.tv_remote_log_address);
                remoteLogHolder.detailText =   layoutView.findViewById(R.id.tv_remote_command_vehicle);
                return remoteLogHolder;
            default:
                View adapterView = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.vehicles_adapter, parent, false);
                // As with the log holder, the seven view fields are filled here and all are read
                // by the vehicle bind.
                DriverDlDetailViewHolder vehicleHolder = new DriverDlDetailViewHolder(adapterView);

                vehicleHolder.nameView = (TextView)adapterView.findViewById(R.id.dl_vehicle_num);
                vehicleHolder.idView = (TextView) adapterView.findViewById(R.id.dl_vehicle_model);
                vehicleHolder.photoView = (ImageView) adapterView.findViewById(R.id.dl_next_icon);
                vehicleHolder.licenseView =(TextView) adapterView.findViewById(R.id.dl_expired);
                vehicleHolder.expiryView= (TextView) adapterView.findViewById(R.id.dl_expire_count);
                vehicleHolder.statusView = (TextView) adapterView.findViewById(R.id.tv_request_option_vehicle);
                vehicleHolder.detailView = (TextView) adapterView.findViewById(R.id.tv_rejected_vehicle);
                return vehicleHolder;
        }
    }


    @Override
    public void onPlaceFound(Place place) {
        // Only valid in mode 1, where holder is a RemoteLogViewHolder. It updates the most recently
        // bound row, and a null address shows a hyphen.
        String address = CommonHelper.buildFullAddress(place);

        if (address != null) {
            ((RemoteLogViewHolder) holder).statusText.setText(address);
        } else {
            ((RemoteLogViewHolder) holder).statusText.setText(((Context) context).getString(R.string.hyphen_text));
        }
    }

    /**
     * Shows a hyphen in the last bound row, with the same mode 1 requirement as onPlaceFound.
     */
    @Override
    public void onPlaceNotFound() {
        ((RemoteLogViewHolder) holder).statusText.setText(((Context) context).getString(R.string.hyphen_text));
    }
}
