package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity;

/**
 * Base binding for adding another document. activity stays null until a caller assigns it.
 */
public abstract class AddOtherDocumentBinding extends androidx.databinding.e {
  
  public CVAddOtherDocumentActivity activity;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  public AddOtherDocumentBinding(Object bindingComponent, View root, TextView textOne, TextView textTwo, TextView textThree) {
    // The superclass takes 0 first and bindingComponent last, which is not this constructor's
    // order.
    super(0, root, bindingComponent);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }
}
