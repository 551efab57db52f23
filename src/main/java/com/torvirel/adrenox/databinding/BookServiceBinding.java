/*
 * Declares the view handles and data variables for the book-new-service fragment layout, and
 * inflates that layout. inflate() goes through DataBindingUtil for
 * R.layout.fragment_why_book_new_service and returns whatever binding it creates, typed as this
 * class. The constructor stores each view it receives in a public final field. Variables such as
 * isEmergency, the two adapters and fragment are plain public fields, and the four abstract
 * methods leave their work to the concrete subclass. setVariable() and onFieldChange() always
 * return false, so no variable can be set by id and no field change triggers a rebind.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment;

public abstract class BookServiceBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    /**
     * Only noDataVisible and fragment have abstract setters below; the other variables are
     * assigned directly.
     */
    public Boolean isEmergency;

    /**
     * A boxed Boolean, so it may be null. Code that reads it must check for null before unboxing.
     */
    public Boolean isRecurring;

    /**
     * Meant to be set through setNoDataVisible(), whose body is in the concrete subclass.
     */
    public Boolean noDataVisible;

    /**
     * Declared as a raw RecyclerView.Adapter, so an adapter of any view-holder type can be
     * assigned without a cast. The same holds for weekDayAdapter.
     */
    public androidx.recyclerview.widget.RecyclerView.Adapter cancelReasonAdapter;

    public androidx.recyclerview.widget.RecyclerView.Adapter weekDayAdapter;

    /**
     * Meant to be set through setFragment(). It is null until that is called.
     */
    public WhyBookNewServiceFragment fragment;

    public final AppCompatEditText descriptionEdit;

    public final AppCompatButton submitButton;

    public final AppCompatImageView closeImage;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final TitleBarView titleBar;

    public final Spinner serviceSpinner;

    public final AppCompatImageView secondIcon;

    public final RecyclerView addonsRecycler;

    public final AppCompatImageView addImage;

    public final AppCompatImageView removeImage;

    /**
     * contentScroll holds a NestedScrollView, so casting it to ConstraintLayout throws
     * ClassCastException.
     */
    public final NestedScrollView contentScroll;

    public final RecyclerView servicesRecycler;

    public final RecyclerView vehicleRecycler;

    public final AppCompatTextView footerText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView discountText;

    public final AppCompatEditText couponEdit;

    public final AppCompatTextView taxText;

    public final AppCompatTextView selectVehicleText;

    public final AppCompatEditText notesEdit;

    public final AppCompatTextView errorText;

    public final AppCompatTextView helperText;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public BookServiceBinding(Object bindingComponent, View root
        , AppCompatEditText descriptionEdit
        , AppCompatButton submitButton
        , AppCompatImageView closeImage
        , AppCompatTextView titleText
        , AppCompatTextView subtitleText
        , TitleBarView titleBar
        , Spinner serviceSpinner
        , AppCompatImageView secondIcon
        , RecyclerView addonsRecycler
        , AppCompatImageView addImage
        , AppCompatImageView removeImage
        , NestedScrollView contentScroll
        , RecyclerView servicesRecycler
        , RecyclerView vehicleRecycler
        , AppCompatTextView footerText
        , AppCompatTextView priceText
        , AppCompatTextView discountText
        , AppCompatEditText couponEdit
        , AppCompatTextView taxText
        , AppCompatTextView selectVehicleText
        , AppCompatEditText notesEdit
        , AppCompatTextView errorText
        , AppCompatTextView helperText
        ) {
        // 0 observable local fields, matching LOCAL_FIELD_COUNT, so the superclass keeps no field
        // listeners.
        super(bindingComponent, root, 0);
        this.descriptionEdit = descriptionEdit;
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.titleBar = titleBar;
        this.serviceSpinner = serviceSpinner;
        this.secondIcon = secondIcon;
        this.addonsRecycler = addonsRecycler;
        this.addImage = addImage;
        this.removeImage = removeImage;
        this.contentScroll = contentScroll;
        this.servicesRecycler = servicesRecycler;
        this.vehicleRecycler = vehicleRecycler;
        this.footerText = footerText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.couponEdit = couponEdit;
        this.taxText = taxText;
        this.selectVehicleText = selectVehicleText;
        this.notesEdit = notesEdit;
        this.errorText = errorText;
        this.helperText = helperText;
    }

    /**
     * No body here. Whatever the flag changes on screen is defined by the concrete subclass.
     */
    public abstract void setNoDataVisible(Boolean noDataVisible);

    /**
     * Abstract, so each concrete subclass decides how the adapters are refreshed. refreshTotals()
     * is left to the subclass in the same way.
     */
    public abstract void refreshAdapters();

    public abstract void setFragment(WhyBookNewServiceFragment fragment);

    public abstract void refreshTotals();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Variables cannot be set through the generic data-binding
        // path, only through the fields or the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static BookServiceBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and does not attach. Layout parameters that a parent would
        // supply are not applied to the root.
        return inflate(inflater, null, false);
    }

    public static BookServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate() is generic, and its result is taken as BookServiceBinding
        // here. If that layout produces a different binding class, the assignment fails at runtime
        // with ClassCastException.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_why_book_new_service, parent, attachToParent);
    }
}
