package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.github.barteksc.pdfviewer.PDFView;
import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * The views of the DigiLocker document viewer, looked up by CVDigiDocumentViewerActivity.
 */
public final class ActivityCvDigilockerViewerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout addExpiryDateLayout;
    public final Button btnAddExpiryDate;
    public final ViewPager2 viewPager;
    public final ImageView digiDocImageViewer;
    public final PDFView digiDocViewer;
    public final TitleBarView docFullTitleBar;
    public final ImageView editExpiryDate;
    public final ConstraintLayout editExpiryDateLayout;
    public final ConstraintLayout editExpiryDateLayoutDriver;
    public final TextView expiryTitleDate;
    public final TextView expiryTitleDateDriver;
    public final TextView expiryTitleDay;
    public final TextView expiryTitleTvDriver;
    public final LinearLayout layoutDots;
    public final ImageView zoomIn;
    public final ImageView zoomOut;

    public ActivityCvDigilockerViewerBinding(ConstraintLayout root, ConstraintLayout addExpiryDateLayout, Button btnAddExpiryDate, ViewPager2 viewPager, ImageView digiDocImageViewer, PDFView digiDocViewer, TitleBarView docFullTitleBar, ImageView editExpiryDate, ConstraintLayout editExpiryDateLayout, ConstraintLayout editExpiryDateLayoutDriver, TextView expiryTitleDate, TextView expiryTitleDateDriver, TextView expiryTitleDay, TextView expiryTitleTvDriver, LinearLayout layoutDots, ImageView zoomIn, ImageView zoomOut) {
        this.root = root;
        this.addExpiryDateLayout = addExpiryDateLayout;
        this.btnAddExpiryDate = btnAddExpiryDate;
        this.viewPager = viewPager;
        this.digiDocImageViewer = digiDocImageViewer;
        this.digiDocViewer = digiDocViewer;
        this.docFullTitleBar = docFullTitleBar;
        this.editExpiryDate = editExpiryDate;
        this.editExpiryDateLayout = editExpiryDateLayout;
        this.editExpiryDateLayoutDriver = editExpiryDateLayoutDriver;
        this.expiryTitleDate = expiryTitleDate;
        this.expiryTitleDateDriver = expiryTitleDateDriver;
        this.expiryTitleDay = expiryTitleDay;
        this.expiryTitleTvDriver = expiryTitleTvDriver;
        this.layoutDots = layoutDots;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
