/*
 * Abstract base class that holds the views of the create-announcement screen as public final
 * fields, plus a mutable reference to a CVCreateAnnouncementActivity. A subclass supplies each
 * view through the constructor. setVariable and onFieldChange always return false, so no variable
 * id is accepted and no observable field change ever triggers a rebind.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetannouncement.activity.CVCreateAnnouncementActivity;

public abstract class AnnouncementBindingBase extends ViewDataBinding {

  /**
   * Passed to ViewDataBinding as the local field count, so the binding observes no fields. This
   * matches onFieldChange always returning false.
   */
  public static final int DEFAULT_ID = 0;
  public final AppCompatTextView emptyText;
  public final RecyclerView recyclerView;
  public final AppCompatEditText titleInput;
  public final AppCompatImageView attachImage;
  public final AppCompatTextView countText;
  public final AppCompatEditText messageInput;
  public final AppCompatEditText linkInput;
  public final AppCompatTextView sendDateText;
  public final AppCompatButton sendButton;
  public final TitleBarView titleBar;
  public final ConstraintLayout rootLayout;
  public final AppCompatEditText input1;
  public final AppCompatEditText input2;
  public final AppCompatEditText input3;
  public final AppCompatTextView footerText;
  /**
   * Not final and not set by the constructor, so it stays null until a caller assigns it.
   * setVariable never sets it.
   */
  public CVCreateAnnouncementActivity activity;

  public AnnouncementBindingBase(Object bindingComponent,
      View root, AppCompatTextView emptyText, RecyclerView recyclerView,
      AppCompatEditText titleInput, AppCompatImageView attachImage,
      AppCompatTextView countText, AppCompatEditText messageInput,
      AppCompatEditText linkInput, AppCompatTextView sendDateText, AppCompatButton sendButton,
      TitleBarView titleBar, ConstraintLayout rootLayout,
      AppCompatEditText input1, AppCompatEditText input2, AppCompatEditText input3,
      AppCompatTextView footerText) {
    // Arguments are stored as given, with no null or type check. DEFAULT_ID (0) goes last to the
    // superclass.
    super(bindingComponent, root, DEFAULT_ID);
    // Because these fields are final, the set of views is fixed for the lifetime of the binding.
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.titleInput = titleInput;
    this.attachImage = attachImage;
    this.countText = countText;
    this.messageInput = messageInput;
    this.linkInput = linkInput;
    this.sendDateText = sendDateText;
    this.sendButton = sendButton;
    this.titleBar = titleBar;
    this.rootLayout = rootLayout;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.footerText = footerText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false tells the caller that no variable id is handled here, whatever id or value
    // is passed.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observed fields this is never asked to act, and false means no rebind is requested.
    return false;
  }
}
