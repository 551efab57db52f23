/*
 * Concrete binding for a service invoice tracking screen. A static table gives 57 views fixed
 * slots. The constructor resolves them with mapBindings, passes the needed ones to
 * WyhTrackPreInvoiceBinding, creates a VehicleClickListener around this binding and calls
 * invalidateAll. Dirty bits drive executeBindings: bits 2 and 8 set the labour adapter, bits 4 and
 * 8 set the parts adapter, and bit 8 alone attaches the listener to the approve button.
 * onIndexSelected, from the IndexCallback interface, forwards to the bound fragment's
 * requestPreInvoiceOrder when a fragment is set.
 */
package com.torvirel.adrenox.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.fragments.WyhTrackPreInvoiceFragment;
import com.torvirel.cv.m4u.models.ServiceTrackingModel;

public final class ServiceInvoiceTrackFragmentBindingImpl extends WyhTrackPreInvoiceBinding implements com.torvirel.adrenox.generated.callback.IndexCallback {

    /**
     * Slots 0 to 3 are not in this table. They hold the root and the three views that carry
     * bindings, which mapBindings finds by tag and whose tags the constructor then clears.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. invalidateAll() in the constructor replaces this with 8.
     */
    public long mDirtyFlags = -1L;
    /**
     * Created once in the constructor and final, so every pass that attaches a listener sets this
     * same instance.
     */
    public final com.torvirel.cv.digilocker.adapter.VehicleClickListener mboundField2;

    static {
        // Each put maps a resource id to its slot in the array that mapBindings returns. The
        // constructor's casts depend on these exact indexes, so renumbering an entry requires
        // changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_wyh_track_invoice_title_bar, 4);
        sViewsWithIds.put(R.id.cv_wyh_track_invoice_guideline_title_bar, 5);
        sViewsWithIds.put(R.id.cv_guideline_v_05, 6);
        sViewsWithIds.put(R.id.cv_guideline_v_95, 7);
        sViewsWithIds.put(R.id.cv_guideline_h_99, 8);
        sViewsWithIds.put(R.id.tv_track_in_voice_reg_number, 9);
        sViewsWithIds.put(R.id.tv_track_invoice_rq_number, 10);
        sViewsWithIds.put(R.id.tv_track_in_voice_ro_number, 11);
        sViewsWithIds.put(R.id.tv_track_in_voice_date_timer, 12);
        sViewsWithIds.put(R.id.view_service_track_invoice, 13);
        sViewsWithIds.put(R.id.service_invoice, 14);
        sViewsWithIds.put(R.id.cv_guideline_service_v_05, 15);
        sViewsWithIds.put(R.id.cv_guideline_service_h_01, 16);
        sViewsWithIds.put(R.id.cv_guideline_service_v_95, 17);
        sViewsWithIds.put(R.id.cv_guideline_service_v_50, 18);
        sViewsWithIds.put(R.id.cv_guideline_service_v_70, 19);
        sViewsWithIds.put(R.id.cv_guideline_v_15, 20);
        sViewsWithIds.put(R.id.cv_guideline_v_85, 21);
        sViewsWithIds.put(R.id.cv_guideline_service_h_95, 22);
        sViewsWithIds.put(R.id.wyh_service_track_invoice_kms_title, 23);
        sViewsWithIds.put(R.id.wyh_service_track_invoice_kms, 24);
        sViewsWithIds.put(R.id.wyh_service_track_invoice_type_title, 25);
        sViewsWithIds.put(R.id.wyh_service_invoice_type, 26);
        sViewsWithIds.put(R.id.wyh_service_invoice_advisor_name, 27);
        sViewsWithIds.put(R.id.wyh_service_advisor_invoice_number, 28);
        sViewsWithIds.put(R.id.wyh_service_advisor_number_call, 29);
        sViewsWithIds.put(R.id.view_service_track_invoice1, 30);
        sViewsWithIds.put(R.id.wyh_service_track_invoice_date_time, 31);
        sViewsWithIds.put(R.id.tv_track_invoice_date_timer, 32);
        sViewsWithIds.put(R.id.view_service_track_invoice2, 33);
        sViewsWithIds.put(R.id.tv_track_invoice_cunsumer_vehicle_info, 34);
        sViewsWithIds.put(R.id.wyh_customerId, 35);
        sViewsWithIds.put(R.id.wyh_customerId_value, 36);
        sViewsWithIds.put(R.id.wyh_customer_name, 37);
        sViewsWithIds.put(R.id.wyh_customer_name_value, 38);
        sViewsWithIds.put(R.id.wyh_customer_email, 39);
        sViewsWithIds.put(R.id.wyh_customer_email_value, 40);
        sViewsWithIds.put(R.id.view_invoice_cust_email_info, 41);
        sViewsWithIds.put(R.id.wyh_mobile_number, 42);
        sViewsWithIds.put(R.id.wyh_mobile_number_value, 43);
        sViewsWithIds.put(R.id.view_service_track_invoice3, 44);
        sViewsWithIds.put(R.id.tvParts, 45);
        sViewsWithIds.put(R.id.tvPartsChargeLabel, 46);
        sViewsWithIds.put(R.id.tvPartsChargeAmount, 47);
        sViewsWithIds.put(R.id.tvLabour, 48);
        sViewsWithIds.put(R.id.tvLabourChargeLabel, 49);
        sViewsWithIds.put(R.id.tvLabourChargeAmount, 50);
        sViewsWithIds.put(R.id.hDivider3, 51);
        sViewsWithIds.put(R.id.tvNetBill, 52);
        sViewsWithIds.put(R.id.tvNetBillAmount, 53);
        sViewsWithIds.put(R.id.view_service_track_invoice5, 54);
        sViewsWithIds.put(R.id.advisor_agree, 55);
        sViewsWithIds.put(R.id.advisor_agree_checkbox, 56);
        sViewsWithIds.put(R.id.tv_advisor_agree, 57);
        sViewsWithIds.put(R.id.invoice_terms_conditions_agree, 58);
        sViewsWithIds.put(R.id.cbAgree, 59);
        sViewsWithIds.put(R.id.tvAgree, 60);
    }

    public ServiceInvoiceTrackFragmentBindingImpl(View view) {
        // 61 slots cover indexes 0 to 60, the highest index in the table.
        this(view, mapBindings(null, view, 61, null, sViewsWithIds));
    }

    private ServiceInvoiceTrackFragmentBindingImpl(View view, Object[] mapBindings) {
        // The parent receives the views in its own parameter order, not slot order. For example,
        // slot 4 (the title bar) comes first and slot 24 (the kms text) comes last. A slot whose
        // view has a different type throws ClassCastException here.
        super(null, view, (TitleBarView) mapBindings[4], (View) mapBindings[51], (RecyclerView) mapBindings[2], (RecyclerView) mapBindings[1], (MaterialTextView) mapBindings[50],
                (MaterialTextView) mapBindings[53], (MaterialTextView) mapBindings[47], (AppCompatTextView) mapBindings[9], (AppCompatTextView) mapBindings[11],
                (AppCompatTextView) mapBindings[10], (View) mapBindings[13], (View) mapBindings[30], (View) mapBindings[33],
                (View) mapBindings[44], (View) mapBindings[54], (AppCompatTextView) mapBindings[40], (AppCompatTextView) mapBindings[36],
                (AppCompatTextView) mapBindings[38], (AppCompatTextView) mapBindings[43], (AppCompatButton) mapBindings[3], (AppCompatTextView) mapBindings[27],
                (AppCompatTextView) mapBindings[26], (AppCompatTextView) mapBindings[24]);
        // Each cast checks the view type at its slot, so a layout change that swaps a view's type
        // fails here at construction with ClassCastException.
        LinearLayout advisorAgree = (LinearLayout) mapBindings[55];
        AppCompatCheckBox advisorAgreeCheckbox = (AppCompatCheckBox) mapBindings[56];
        AppCompatCheckBox cbAgree = (AppCompatCheckBox) mapBindings[59];
        Guideline cvGuidelineH99 = (Guideline) mapBindings[8];
        Guideline cvGuidelineServiceH01 = (Guideline) mapBindings[16];
        Guideline cvGuidelineServiceH95 = (Guideline) mapBindings[22];
        Guideline cvGuidelineServiceV05 = (Guideline) mapBindings[15];
        Guideline cvGuidelineServiceV50 = (Guideline) mapBindings[18];
        Guideline cvGuidelineServiceV70 = (Guideline) mapBindings[19];
        Guideline cvGuidelineServiceV95 = (Guideline) mapBindings[17];
        Guideline cvGuidelineV05 = (Guideline) mapBindings[6];
        Guideline cvGuidelineV15 = (Guideline) mapBindings[20];
        Guideline cvGuidelineV85 = (Guideline) mapBindings[21];
        Guideline cvGuidelineV95 = (Guideline) mapBindings[7];
        Guideline cvWyhTrackInvoiceGuidelineTitleBar = (Guideline) mapBindings[5];
        TitleBarView cvWyhTrackInvoiceTitleBar = (TitleBarView) mapBindings[4];
        View hDivider3 = (View) mapBindings[51];
        LinearLayout invoiceTermsConditionsAgree = (LinearLayout) mapBindings[58];
        RecyclerView partsList = (RecyclerView) mapBindings[2];
        RecyclerView labourList = (RecyclerView) mapBindings[1];
        ConstraintLayout serviceInvoice = (ConstraintLayout) mapBindings[14];
        AppCompatTextView tvAdvisorAgree = (AppCompatTextView) mapBindings[57];
        AppCompatTextView tvAgree = (AppCompatTextView) mapBindings[60];
        MaterialTextView tvLabour = (MaterialTextView) mapBindings[48];
        MaterialTextView tvLabourChargeAmount = (MaterialTextView) mapBindings[50];
        MaterialTextView tvLabourChargeLabel = (MaterialTextView) mapBindings[49];
        MaterialTextView tvNetBill = (MaterialTextView) mapBindings[52];
        MaterialTextView tvNetBillAmount = (MaterialTextView) mapBindings[53];
        MaterialTextView tvParts = (MaterialTextView) mapBindings[45];
        MaterialTextView tvPartsChargeAmount = (MaterialTextView) mapBindings[47];
        MaterialTextView tvPartsChargeLabel = (MaterialTextView) mapBindings[46];
        AppCompatTextView tvTrackInVoiceDateTimer = (AppCompatTextView) mapBindings[12];
        AppCompatTextView tvTrackInVoiceRegNumber = (AppCompatTextView) mapBindings[9];
        AppCompatTextView tvTrackInVoiceRoNumber = (AppCompatTextView) mapBindings[11];
        AppCompatTextView tvTrackInvoiceConsumerVehicleInfo = (AppCompatTextView) mapBindings[34];
        AppCompatTextView tvTrackInvoiceDateTimer = (AppCompatTextView) mapBindings[32];
        AppCompatTextView tvTrackInvoiceRqNumber = (AppCompatTextView) mapBindings[10];
        AppCompatTextView viewInvoiceCustEmailInfo = (AppCompatTextView) mapBindings[41];
        View viewServiceTrackInvoice = (View) mapBindings[13];
        View viewServiceTrackInvoice1 = (View) mapBindings[30];
        View viewServiceTrackInvoice2 = (View) mapBindings[33];
        View viewServiceTrackInvoice3 = (View) mapBindings[44];
        View viewServiceTrackInvoice5 = (View) mapBindings[54];
        AppCompatTextView wyhCustomerEmail = (AppCompatTextView) mapBindings[39];
        AppCompatTextView wyhCustomerEmailValue = (AppCompatTextView) mapBindings[40];
        AppCompatTextView wyhCustomerId = (AppCompatTextView) mapBindings[35];
        AppCompatTextView wyhCustomerIdValue = (AppCompatTextView) mapBindings[36];
        AppCompatTextView wyhCustomerName = (AppCompatTextView) mapBindings[37];
        AppCompatTextView wyhCustomerNameValue = (AppCompatTextView) mapBindings[38];
        AppCompatTextView wyhMobileNumber = (AppCompatTextView) mapBindings[42];
        AppCompatTextView wyhMobileNumberValue = (AppCompatTextView) mapBindings[43];
        AppCompatTextView wyhServiceAdvisorInvoiceNumber = (AppCompatTextView) mapBindings[28];
        AppCompatImageView wyhServiceAdvisorNumberCall = (AppCompatImageView) mapBindings[29];
        AppCompatButton submitButton = (AppCompatButton) mapBindings[3];
        AppCompatTextView wyhServiceInvoiceAdvisorName = (AppCompatTextView) mapBindings[27];
        AppCompatTextView wyhServiceInvoiceType = (AppCompatTextView) mapBindings[26];
        AppCompatTextView wyhServiceTrackInvoiceDateTime = (AppCompatTextView) mapBindings[31];
        AppCompatTextView wyhServiceTrackInvoiceKms = (AppCompatTextView) mapBindings[24];
        AppCompatTextView wyhServiceTrackInvoiceKmsTitle = (AppCompatTextView) mapBindings[23];
        AppCompatTextView wyhServiceTrackInvoiceTypeTitle = (AppCompatTextView) mapBindings[25];
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        // Clears the binding tags that mapBindings used to locate these views. partsList,
        // labourList and approveButton are inherited fields, set by the super call above.
        this.partsList.setTag(null);
        this.labourList.setTag(null);
        this.approveButton.setTag(null);
        // Stores this binding as the root view's tag so it can be looked up from the view later.
        setRootTag(view);
        // This is created before invalidateAll(), so it is non-null whenever executeBindings() acts on bit 8 and attaches it
        // to the submit button.
        this.mboundField2 = new com.torvirel.cv.digilocker.adapter.VehicleClickListener(this, 1, 2);
        // Overwrites the -1 from the field initializer with 8, so the first pass sets both
        // adapters and attaches the listener.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock means a bit set by another thread after this point
        // stays in mDirtyFlags and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The adapters are read once into locals, and setAdapter receives whatever the fields hold
        // at this moment, including null.
        androidx.recyclerview.widget.RecyclerView.Adapter labourAdapter = this.labourAdapter;
        androidx.recyclerview.widget.RecyclerView.Adapter partsAdapter = this.partsAdapter;
        // Mask 0xa is bits 2 and 8, and mask 0xc is bits 4 and 8. Worked cases: flags 8 sets both
        // adapters. Flags 2 gives 0xa & 2 = 2 and 0xc & 2 = 0, so only the labour list changes.
        // Flags 4 changes only the parts list.
        long labourAdapterDirty = 0xaL & dirtyFlags;
        if ((0xcL & dirtyFlags) != 0L) {
            this.partsList.setAdapter(partsAdapter);
        }
        if (labourAdapterDirty != 0L) {
            this.labourList.setAdapter(labourAdapter);
        }
        // the click listener is only attached on the first full binding
        if ((dirtyFlags & 8L) != 0L) {
            // Bit 2 or bit 4 alone skips this step, leaving any listener already on the button in
            // place.
            this.approveButton.setOnClickListener(this.mboundField2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, whether or not executeBindings acts on it. For example,
            // bit 1 matches none of the masks here yet still counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending 2 or 4 is dropped. Bit 8 falls in both
            // adapter masks, so nothing is skipped.
            this.mDirtyFlags = 8L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public final void onIndexSelected(int sourceId) {
        // Read once so the null check and the call see the same reference. When no fragment is
        // set, the selection is ignored.
        WyhTrackPreInvoiceFragment fragment = this.fragment;
        // The approve button asks for the repair order's payment order: the fragment builds the
        // request from its tracking model (mobile number, chassis, parent and location codes,
        // RO number) and total, sends it with the M4U token and observes the result.
        if (fragment != null) {
            // sourceId is not used, so every source id leads to the same call.
            fragment.requestPreInvoiceOrder();
        }
    }

}
