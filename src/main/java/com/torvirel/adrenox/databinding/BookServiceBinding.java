package com.torvirel.adrenox.databinding;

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
public abstract class BookServiceBinding extends androidx.databinding.e {

    public static final int LOCAL_FIELD_COUNT;

    /**
     * Only mNoDataVisible and mFragment have abstract setters below; the other variables are
     * assigned directly.
     */
    public Boolean mIsEmergency;

    public Boolean mIsRecurring;

    public Boolean mNoDataVisible;

    public androidx.recyclerview.widget.c0 mAddonsAdapter;

    public androidx.recyclerview.widget.c0 mSuggestedAdapter;

    public WhyBookNewServiceFragment mFragment;

    public final AppCompatEditText firstInput;

    public final AppCompatButton submitButton;

    public final AppCompatImageView firstIcon;

    public final AppCompatTextView addText;

    public final AppCompatTextView addonHeaderText;

    public final TitleBarView slSbTitleBar;

    public final Spinner slSbTypeOfService;

    public final AppCompatImageView secondIcon;

    public final RecyclerView addonsRecycler;

    public final AppCompatImageView thirdIcon;

    public final AppCompatImageView fourthIcon;

    /**
     * constraintLayout holds a NestedScrollView, so casting it to ConstraintLayout throws
     * ClassCastException.
     */
    public final NestedScrollView constraintLayout;

    public final RecyclerView rcSlItemLayout;

    public final RecyclerView suggestedRecycler;

    public final AppCompatTextView footerText;

    public final AppCompatTextView servicesText;

    public final AppCompatTextView firstLabel;

    public final AppCompatEditText secondInput;

    public final AppCompatTextView secondLabel;

    public final AppCompatTextView thirdLabel;

    public final AppCompatEditText thirdInput;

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
        , AppCompatTextView addonHeaderText
        , TitleBarView slSbTitleBar
        , Spinner slSbTypeOfService
        , AppCompatImageView secondIcon
        , RecyclerView addonsRecycler
        , AppCompatImageView thirdIcon
        , AppCompatImageView fourthIcon
        , NestedScrollView constraintLayout
        , RecyclerView rcSlItemLayout
        , RecyclerView suggestedRecycler
        , AppCompatTextView footerText
        , AppCompatTextView servicesText
        , AppCompatTextView firstLabel
        , AppCompatEditText secondInput
        , AppCompatTextView secondLabel
        , AppCompatTextView thirdLabel
        , AppCompatEditText thirdInput
        , AppCompatTextView fourthLabel
        , AppCompatTextView fifthLabel
        ) {
        // This 0 matches LOCAL_FIELD_COUNT.
        super(0, root, bindingComponent);
        this.firstInput = firstInput;
        this.submitButton = submitButton;
        this.firstIcon = firstIcon;
        this.addText = addText;
        this.addonHeaderText = addonHeaderText;
        this.slSbTitleBar = slSbTitleBar;
        this.slSbTypeOfService = slSbTypeOfService;
        this.secondIcon = secondIcon;
        this.addonsRecycler = addonsRecycler;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.constraintLayout = constraintLayout;
        this.rcSlItemLayout = rcSlItemLayout;
        this.suggestedRecycler = suggestedRecycler;
        this.footerText = footerText;
        this.servicesText = servicesText;
        this.firstLabel = firstLabel;
        this.secondInput = secondInput;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.thirdInput = thirdInput;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
    }

    public abstract void setNoDataVisible(Boolean noDataVisible);

    public abstract void refreshAdapters();

    public abstract void setFragment(WhyBookNewServiceFragment fragment);

    public abstract void refreshTotals();
}
