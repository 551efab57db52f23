package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class VehicleSelectionBinding2 extends androidx.databinding.e {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatCheckBox selectCheckBox;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final ProgressBar loadingProgress;
    public final ConstraintLayout rootLayout;
    public final AppCompatRadioButton optionRadio;
    public final AppCompatTextView statusText;

    /**
     * Seven views are taken by position. Title, subtitle and status are all AppCompatTextView
     * (second, fifth and seventh arguments), so a swap among them compiles and binds the wrong
     * view to a field.
     */
    public VehicleSelectionBinding2(Object obj, View view, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ProgressBar progressBar, AppCompatCheckBox appCompatCheckBox, AppCompatTextView appCompatTextView2, AppCompatRadioButton appCompatRadioButton, AppCompatTextView appCompatTextView3) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
        this.titleText = appCompatTextView;
        this.loadingProgress = progressBar;
        this.selectCheckBox = appCompatCheckBox;
        this.subtitleText = appCompatTextView2;
        this.optionRadio = appCompatRadioButton;
        this.statusText = appCompatTextView3;
    }
}
