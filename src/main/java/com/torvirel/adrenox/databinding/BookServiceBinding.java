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

/**
 * Views and variables of the book-service screen. Every view field is final and set once by the
 * constructor.
 */
public abstract class BookServiceBinding extends androidx.databinding.ViewDataBinding {

    public static final int LOCAL_FIELD_COUNT;

    /**
     * Only noDataVisible and fragment have abstract setters below; the other variables are
     * assigned directly.
     */
    public Boolean isEmergency;

    public Boolean isRecurring;

    public Boolean noDataVisible;

    public androidx.recyclerview.widget.RecyclerView.Adapter addonsAdapter;

    public androidx.recyclerview.widget.RecyclerView.Adapter suggestedAdapter;

    public WhyBookNewServiceFragment fragment;

    public final AppCompatEditText firstInput;

    public final AppCompatButton submitButton;

    public final AppCompatImageView firstIcon;

    public final AppCompatTextView addText;

    public final AppCompatTextView subtitleText;

    public final TitleBarView slSbTitleBar;

    public final Spinner serviceSpinner;

    public final AppCompatImageView secondIcon;

    public final RecyclerView addonsRecycler;

    public final AppCompatImageView addImage;

    public final AppCompatImageView removeImage;

    /**
     * constraintLayout holds a NestedScrollView, so casting it to ConstraintLayout throws
     * ClassCastException.
     */
    public final NestedScrollView constraintLayout;

    public final RecyclerView servicesRecycler;

    public final RecyclerView suggestedRecycler;

    public final AppCompatTextView footerText;

    public final AppCompatTextView priceText;

    public final AppCompatTextView firstLabel;

    public final AppCompatEditText secondInput;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatEditText notesEdit;

    public final AppCompatTextView fourthLabel;

    public final AppCompatTextView fifthLabel;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * There are 23 positional views, and many share a type: nine AppCompatTextView, four icons,
     * three inputs and three RecyclerViews. A swapped argument compiles and binds the wrong view.
     */
    public BookServiceBinding(Object bindingComponent, View root
        , AppCompatEditText firstInput
        , AppCompatButton submitButton
        , AppCompatImageView firstIcon
        , AppCompatTextView addText
        , AppCompatTextView subtitleText
        , TitleBarView slSbTitleBar
        , Spinner serviceSpinner
        , AppCompatImageView secondIcon
        , RecyclerView addonsRecycler
        , AppCompatImageView addImage
        , AppCompatImageView removeImage
        , NestedScrollView constraintLayout
        , RecyclerView servicesRecycler
        , RecyclerView suggestedRecycler
        , AppCompatTextView footerText
        , AppCompatTextView priceText
        , AppCompatTextView firstLabel
        , AppCompatEditText secondInput
        , AppCompatTextView secondLabel
        , AppCompatTextView thirdLabel
        , AppCompatEditText notesEdit
        , AppCompatTextView fourthLabel
        , AppCompatTextView fifthLabel
        ) {
        // This 0 matches LOCAL_FIELD_COUNT.
        super(bindingComponent, root, 0);
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.firstIcon = firstIcon;
        this.addText = addText;
        this.subtitleText = subtitleText;
        this.slSbTitleBar = slSbTitleBar;
        this.serviceSpinner = serviceSpinner;
        this.secondIcon = secondIcon;
        this.addonsRecycler = addonsRecycler;
        this.addImage = addImage;
        this.removeImage = removeImage;
        this.constraintLayout = constraintLayout;
        this.servicesRecycler = servicesRecycler;
        this.suggestedRecycler = suggestedRecycler;
        this.footerText = footerText;
        this.priceText = priceText;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.notesEdit = notesEdit;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    public abstract void setNoDataVisible(Boolean noDataVisible);

    public abstract void refreshAdapters();

    public abstract void setFragment(WhyBookNewServiceFragment fragment);

    public abstract void refreshTotals();

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static BookServiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BookServiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_why_book_new_service, parent, attachToParent);
    }
}
