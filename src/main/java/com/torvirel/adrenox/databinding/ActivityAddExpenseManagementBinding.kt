/*
 * Binds the add-expense screen's layout views and sends clicks on them to the screen's activity.
 * The private constructor takes an array of views found by mapBindings and casts fixed slots to
 * the typed fields handed up to AddExpenseManagementBinding. The init block clears view tags,
 * builds 27 VehicleClickListener objects, each carrying its own index, and calls invalidateAll to
 * set dirty bit 0x2 and request a rebind. executeBindings then clears the flags under a lock and
 * attaches each listener to its view. A click comes back into onIndexSelected with that index,
 * which calls an activity method or starts a picker, and does nothing while activity is null.
 */
package com.torvirel.adrenox.databinding

import android.app.DatePickerDialog
import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.databinding.ViewDataBinding
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.activity.AddExpenseManagementActivity
import com.torvirel.cv.expensemanagement.activity.DatePickerListener
import com.torvirel.cv.fleetmanagerprofile.activity.CVSelectManagerActivity
import java.util.Calendar

/**
 * Each constructor argument is a fixed slot of the mapped view array cast to a concrete widget
 * type. If the layout puts a different view type in a slot, the cast throws ClassCastException
 * while the binding is built.
 */
public class ActivityAddExpenseManagementBinding private constructor(
  rootView: View,
  sBindingLocalComponent: Array<Any?>
) : AddExpenseManagementBinding(null, rootView, sBindingLocalComponent[18] as AppCompatImageView,
    sBindingLocalComponent[21] as AppCompatImageView,
    sBindingLocalComponent[24] as AppCompatImageView,
    sBindingLocalComponent[8] as AppCompatTextView,
    sBindingLocalComponent[26] as AppCompatButton,
    sBindingLocalComponent[27] as AppCompatButton,
    sBindingLocalComponent[25] as AppCompatButton,
    sBindingLocalComponent[28] as TitleBarView,
    sBindingLocalComponent[54] as AppCompatTextView,
    sBindingLocalComponent[57] as AppCompatEditText,
    sBindingLocalComponent[51] as AppCompatTextView,
    sBindingLocalComponent[11] as AppCompatEditText,
    sBindingLocalComponent[53] as AppCompatEditText,
    sBindingLocalComponent[14] as AppCompatEditText,
    sBindingLocalComponent[16] as AppCompatImageView,
    sBindingLocalComponent[17] as AppCompatImageView,
    sBindingLocalComponent[55] as AppCompatEditText,
    sBindingLocalComponent[15] as AppCompatEditText,
    sBindingLocalComponent[12] as AppCompatEditText,
    sBindingLocalComponent[58] as AppCompatTextView,
    sBindingLocalComponent[59] as AppCompatTextView,
    sBindingLocalComponent[56] as AppCompatTextView,
    sBindingLocalComponent[13] as AppCompatEditText,
    sBindingLocalComponent[52] as AppCompatEditText,
    sBindingLocalComponent[19] as AppCompatImageView,
    sBindingLocalComponent[20] as AppCompatImageView,
    sBindingLocalComponent[22] as AppCompatImageView,
    sBindingLocalComponent[23] as AppCompatImageView,
    sBindingLocalComponent[10] as AppCompatEditText,
    sBindingLocalComponent[5] as AppCompatTextView,
    sBindingLocalComponent[4] as AppCompatTextView,
    sBindingLocalComponent[1] as AppCompatTextView,
    sBindingLocalComponent[7] as AppCompatTextView,
    sBindingLocalComponent[6] as AppCompatTextView,
    sBindingLocalComponent[3] as AppCompatTextView,
    sBindingLocalComponent[2] as AppCompatTextView,
    sBindingLocalComponent[32] as Guideline,
    sBindingLocalComponent[33] as Guideline,
    sBindingLocalComponent[34] as Guideline,
    sBindingLocalComponent[60] as ConstraintLayout,
    sBindingLocalComponent[9] as AppCompatTextView,
    sBindingLocalComponent[43] as View,
    sBindingLocalComponent[44] as ConstraintLayout,
    sBindingLocalComponent[61] as AppCompatTextView,
    sBindingLocalComponent[62] as AppCompatTextView,
    sBindingLocalComponent[63] as AppCompatTextView,
    sBindingLocalComponent[50] as AppCompatTextView),
    IndexCallback {
  // Starts with every bit set, so the binding counts as dirty before the first invalidateAll() call. invalidateAll() then
  // replaces this with 0x2.
  var DirtyFlags: Long = -1
  // One listener exists per clickable view, and the number in each name equals the index it passes
  // to onIndexSelected. executeBindings decides which view gets which listener, and
  // onIndexSelected must use the same pairing, for example index 8 for tvTitle in both places.
  val mClickListener8: VehicleClickListener
  val mClickListener20: VehicleClickListener
  val mClickListener4: VehicleClickListener
  val mClickListener16: VehicleClickListener
  val mClickListener24: VehicleClickListener
  val mClickListener11: VehicleClickListener
  val mClickListener23: VehicleClickListener
  val mClickListener9: VehicleClickListener
  val mClickListener17: VehicleClickListener
  val mClickListener5: VehicleClickListener
  val mClickListener13: VehicleClickListener
  val mClickListener25: VehicleClickListener
  val mClickListener12: VehicleClickListener
  val mClickListener6: VehicleClickListener
  val mClickListener18: VehicleClickListener
  val mClickListener26: VehicleClickListener
  val mClickListener2: VehicleClickListener
  val mClickListener14: VehicleClickListener
  val mClickListener10: VehicleClickListener
  val mClickListener1: VehicleClickListener
  val mClickListener21: VehicleClickListener
  val mClickListener19: VehicleClickListener
  val mClickListener7: VehicleClickListener
  val mClickListener15: VehicleClickListener
  val mClickListener27: VehicleClickListener
  val mClickListener3: VehicleClickListener
  val mClickListener22: VehicleClickListener
  // Clearing the tags of the bound views and the root happens before setRootTag, which stores this
  // binding in the root view's tag so the binding can be found again from the view.
  init {
    this.ivPrimary.setTag(null)
    this.ivSecondary.setTag(null)
    this.ivTertiary.setTag(null)
    this.tvTitle.setTag(null)
    this.btnSubmit.setTag(null)
    this.btnCancel.setTag(null)
    this.btnSave.setTag(null)
    this.etDescription.setTag(null)
    this.etRemarks.setTag(null)
    this.ivCalendar.setTag(null)
    this.ivAttachment.setTag(null)
    this.etRate.setTag(null)
    this.etTax.setTag(null)
    this.etVendor.setTag(null)
    this.ivPickDate.setTag(null)
    this.ivPickVendor.setTag(null)
    this.ivRemove.setTag(null)
    this.ivPickThird.setTag(null)
    this.etNotes.setTag(null)
    this.tvHeaderOne.setTag(null)
    this.tvHeaderTwo.setTag(null)
    this.tvHeaderThree.setTag(null)
    this.tvHeaderFour.setTag(null)
    this.tvHeaderFive.setTag(null)
    this.tvHeaderSix.setTag(null)
    this.tvHeaderSeven.setTag(null)
    this.tvFooter.setTag(null)
    (sBindingLocalComponent[0] as ConstraintLayout).setTag(null)
    setRootTag(rootView)
    // Each listener reports its source index back through onIndexSelected
    mClickListener8 = VehicleClickListener(this, 8, 2)
    mClickListener20 = VehicleClickListener(this, 20, 2)
    mClickListener4 = VehicleClickListener(this, 4, 2)
    mClickListener16 = VehicleClickListener(this, 16, 2)
    mClickListener24 = VehicleClickListener(this, 24, 2)
    mClickListener11 = VehicleClickListener(this, 11, 2)
    mClickListener23 = VehicleClickListener(this, 23, 2)
    mClickListener9 = VehicleClickListener(this, 9, 2)
    mClickListener17 = VehicleClickListener(this, 17, 2)
    mClickListener5 = VehicleClickListener(this, 5, 2)
    mClickListener13 = VehicleClickListener(this, 13, 2)
    mClickListener25 = VehicleClickListener(this, 25, 2)
    mClickListener12 = VehicleClickListener(this, 12, 2)
    mClickListener6 = VehicleClickListener(this, 6, 2)
    mClickListener18 = VehicleClickListener(this, 18, 2)
    mClickListener26 = VehicleClickListener(this, 26, 2)
    mClickListener2 = VehicleClickListener(this, 2, 2)
    mClickListener14 = VehicleClickListener(this, 14, 2)
    mClickListener10 = VehicleClickListener(this, 10, 2)
    mClickListener1 = VehicleClickListener(this, 1, 2)
    mClickListener21 = VehicleClickListener(this, 21, 2)
    mClickListener19 = VehicleClickListener(this, 19, 2)
    mClickListener7 = VehicleClickListener(this, 7, 2)
    mClickListener15 = VehicleClickListener(this, 15, 2)
    mClickListener27 = VehicleClickListener(this, 27, 2)
    mClickListener3 = VehicleClickListener(this, 3, 2)
    mClickListener22 = VehicleClickListener(this, 22, 2)
    // Marks bit 0x2 dirty, so the next executeBindings() pass attaches all the click listeners.
    invalidateAll()
  }

  // mapBindings walks the tree under view and fills a 67-slot array. Tagged views go to their own
  // slots, and views whose ids are in sViewsWithIds go to the mapped slots. The highest mapped
  // slot is 66, which sets the size.
  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 67, null, sViewsWithIds))

  // Attaches the click listeners when a rebind is pending. Nothing else in the layout is updated
  // here.
  public override fun executeBindings() {
    val dirtyFlags: Long
    // The flags are read and reset together inside the lock. If invalidateAll sets 0x2 after this
    // swap, the bit survives for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.DirtyFlags
      this.DirtyFlags = 0
    }
    // Only bit 0x2 is checked, and only invalidateAll() sets it here. So listeners are attached once after
    // each invalidateAll() call, not on every pass.
    if ((dirtyFlags and 0x2L) != 0L) {
      this.ivPrimary.setOnClickListener(this.mClickListener18)
      this.ivSecondary.setOnClickListener(this.mClickListener21)
      this.ivTertiary.setOnClickListener(this.mClickListener24)
      this.tvTitle.setOnClickListener(this.mClickListener8)
      this.btnSubmit.setOnClickListener(this.mClickListener26)
      this.btnCancel.setOnClickListener(this.mClickListener27)
      this.btnSave.setOnClickListener(this.mClickListener25)
      this.etDescription.setOnClickListener(this.mClickListener11)
      this.etRemarks.setOnClickListener(this.mClickListener14)
      this.ivCalendar.setOnClickListener(this.mClickListener16)
      this.ivAttachment.setOnClickListener(this.mClickListener17)
      this.etRate.setOnClickListener(this.mClickListener15)
      this.etTax.setOnClickListener(this.mClickListener12)
      this.etVendor.setOnClickListener(this.mClickListener13)
      this.ivPickDate.setOnClickListener(this.mClickListener19)
      this.ivPickVendor.setOnClickListener(this.mClickListener20)
      this.ivRemove.setOnClickListener(this.mClickListener22)
      this.ivPickThird.setOnClickListener(this.mClickListener23)
      this.etNotes.setOnClickListener(this.mClickListener10)
      this.tvHeaderOne.setOnClickListener(this.mClickListener5)
      this.tvHeaderTwo.setOnClickListener(this.mClickListener4)
      this.tvHeaderThree.setOnClickListener(this.mClickListener1)
      this.tvHeaderFour.setOnClickListener(this.mClickListener7)
      this.tvHeaderFive.setOnClickListener(this.mClickListener6)
      this.tvHeaderSix.setOnClickListener(this.mClickListener3)
      this.tvHeaderSeven.setOnClickListener(this.mClickListener2)
      this.tvFooter.setOnClickListener(this.mClickListener9)
    }
  }

  // Reports whether any flag is still pending since the last executeBindings() pass.
  public override fun hasPendingBindings(): Boolean {
    // Uses the same lock as executeBindings and invalidateAll. After construction it returns true
    // until the first executeBindings pass clears the 0x2 set by invalidateAll.
    synchronized(this) {
      if (DirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  // The flags are assigned, not combined with OR, so any other pending bits are replaced by 0x2.
  // executeBindings checks only that bit.
  public override fun invalidateAll() {
    synchronized(this) {
      DirtyFlags = 0x2
    }
    // Asks ViewDataBinding to schedule a pass that will call executeBindings. The listeners are
    // therefore attached later, not during this call.
    requestRebind()
  }

  // Receives the index a VehicleClickListener was built with and runs the action for the view that
  // index was attached to. An index with no case is ignored. Every case reads activity first, so
  // clicks before the activity is set, or after it is cleared, have no effect.
  public override fun onIndexSelected(sourceIndex: Int) {
    when(sourceIndex) {
      // Indices 8, 1 to 7 and 9 all call onExpenseTypeClick and pass the clicked text view, so the
      // activity tells the headers, the title and the footer apart only by the view argument.
      8 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvTitle)
        }
      }
      // Indices 16 to 24 all call onImageDeleteClick with the clicked image view. The activity
      // must tell the image slots apart by that view.
      18 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivPrimary)
        }
      }
      21 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivSecondary)
        }
      }
      24 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivTertiary)
        }
      }
      // Indices 25, 26 and 27 all call onSubmitClick. The button passed in is the only thing that
      // tells the activity which of the three was pressed.
      26 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onSubmitClick(btnSubmit)
        }
      }
      27 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onSubmitClick(btnCancel)
        }
      }
      25 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onSubmitClick(btnSave)
        }
      }
      // Index 11 chooses a picker by the activity's selectionType. A value of 1 opens driver
      // selection, 2 opens manager selection, and any other value does nothing. Each result comes
      // back to the activity under its own request code.
      11 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          if (callbackActivity.selectionType == 1) {
            val intent: Intent = Intent(callbackActivity, SelectVehicleDriverActivity::class.java)
            intent.putExtra("select_type", "driver")
            callbackActivity.startActivityForResult(intent, callbackActivity.REQUEST_DRIVER_SELECT)
          } else if (callbackActivity.selectionType == 2) {
            val intent: Intent = Intent(callbackActivity, CVSelectManagerActivity::class.java)
            callbackActivity.startActivityForResult(intent, callbackActivity.REQUEST_MANAGER_SELECT)
          }
        }
      }
      // Index 12 shows a date picker that opens near now and is limited to the range from six
      // months ago up to the activity's startTime.
      12 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          // calendar is shifted and supplies the initial date. c is left at the current time and
          // only passed to the listener.
          val calendar: Calendar = Calendar.getInstance()
          val c: Calendar = Calendar.getInstance()
         // maxCal ends up six months in the past and is used as the picker's minimum date.
         val maxCal: Calendar = Calendar.getInstance()
         maxCal.add(Calendar.MONTH, -6)
         // Worked example: at minute 37 the new minute is 37 - 37 % 15 + 30 = 60, and the lenient
         // Calendar rolls it to minute 0 of the next hour. At 23:50 it gives 75, which becomes
         // 00:15 the next day, so the picker then opens on tomorrow.
         val minute: Int = calendar.get(Calendar.MINUTE)
          // Round down to the quarter hour, then add half an hour
          calendar.set(Calendar.MINUTE, (minute - minute % 15) + 30)
          // The year, month and day shown first come from the adjusted calendar. The dialog uses
          // the DialogTheme style and the given DatePickerListener to handle the chosen date.
          val datePickerDialog: DatePickerDialog? = DatePickerDialog(callbackActivity,
              R.style.DialogTheme, DatePickerListener(c, callbackActivity, calendar, calendar, 0),
              calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
          // setMinDate and setMaxDate take epoch milliseconds, so startTime on the activity is
          // used as a millisecond timestamp.
          datePickerDialog!!.getDatePicker().setMinDate(maxCal.getTimeInMillis())
          datePickerDialog.getDatePicker().setMaxDate(callbackActivity.startTime)
          datePickerDialog.show()
        }
      }
      6 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderFive)
        }
      }
      4 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderTwo)
        }
      }
      7 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderFour)
        }
      }
      3 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderSix)
        }
      }
      2 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderSeven)
        }
      }
      1 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderThree)
        }
      }
      5 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvHeaderOne)
        }
      }
      9 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onExpenseTypeClick(tvFooter)
        }
      }
      // Index 10 opens the same selection screen as the driver case but with select_type set to
      // vehicle. The result returns under REQUEST_VEHICLE_SELECT.
      10 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          var intent: Intent = Intent(callbackActivity, SelectVehicleDriverActivity::class.java)
          intent.putExtra("select_type", "vehicle")
          callbackActivity.startActivityForResult(intent, callbackActivity.REQUEST_VEHICLE_SELECT)
        }
      }
      22 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivRemove)
        }
      }
      20 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivPickVendor)
        }
      }
      19 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivPickDate)
        }
      }
      // Indices 13 and 14 choose the picker from the clicked view's layout id.
      // em_month_amount_input leads to showDatePicker(2) and em_emi_month leads to
      // showDatePicker(1). Any other id leaves the click without effect.
      13 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          when(etVendor.getId()) {
            R.id.em_month_amount_input -> {
              callbackActivity.showDatePicker(2)
            }
            R.id.em_emi_month -> {
              callbackActivity.showDatePicker(1)
            }
          }
        }
      }
      // Same id-based choice as index 13, applied to etRemarks.
      14 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          when(etRemarks.getId()) {
            R.id.em_month_amount_input -> {
              callbackActivity.showDatePicker(2)
            }
            R.id.em_emi_month -> {
              callbackActivity.showDatePicker(1)
            }
          }
        }
      }
      23 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivPickThird)
        }
      }
      15 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          // Opens location search. The result is returned to the activity under
          // REQUEST_ADDRESS_SELECT.
          val intent: Intent = Intent(callbackActivity, SearchLocationActivity::class.java)
          callbackActivity.startActivityForResult(intent, callbackActivity.REQUEST_ADDRESS_SELECT)
        }
      }
      // Indices 16 and 17 are handled like the other image views and pass the clicked view to
      // onImageDeleteClick.
      16 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivCalendar)
        }
      }
      17 -> {
        val callbackActivity: AddExpenseManagementActivity? = activity
        if (callbackActivity != null) {
          callbackActivity.onImageDeleteClick(ivAttachment)
        }
      }
    }
  }

  // Holds the id-to-slot map that the public constructor hands to mapBindings. It is shared by all
  // instances and filled once when the companion is first initialized.
  public companion object {
    // Maps view ids without binding expressions to their slots in the bindings array
    public val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      // Each put maps a layout view id to its slot in the bindings array. The title bar lands in
      // slot 28, which the constructor casts to TitleBarView. SparseIntArray.put replaces an
      // earlier entry, so a repeated id would keep only its last slot.
      sViewsWithIds.put(R.id.em_add_title_bar, 28)
      sViewsWithIds.put(R.id.guideline95, 29)
      sViewsWithIds.put(R.id.guideline05, 30)
      sViewsWithIds.put(R.id.guideline_03, 31)
      sViewsWithIds.put(R.id.guideline_20, 32)
      sViewsWithIds.put(R.id.guideline_31, 33)
      sViewsWithIds.put(R.id.guideline_42, 34)
      sViewsWithIds.put(R.id.guideline_53, 35)
      sViewsWithIds.put(R.id.guideline_64, 36)
      sViewsWithIds.put(R.id.select_expense_category_txt, 37)
      sViewsWithIds.put(R.id.select_expense_category, 38)
      sViewsWithIds.put(R.id.guideline_v_1, 39)
      sViewsWithIds.put(R.id.guideline_v_60, 40)
      sViewsWithIds.put(R.id.guideline_v_99, 41)
      sViewsWithIds.put(R.id.guideline_hor_01, 42)
      // Slot 43 is cast to a plain View and slot 44 to a ConstraintLayout by the constructor, so
      // these layout views must keep those types.
      sViewsWithIds.put(R.id.salary_divider, 43)
      sViewsWithIds.put(R.id.select_salary_user, 44)
      sViewsWithIds.put(R.id.guideline_v_01, 45)
      sViewsWithIds.put(R.id.guideline_h_01, 46)
      sViewsWithIds.put(R.id.guideline_v_060, 47)
      sViewsWithIds.put(R.id.guideline_v_099, 48)
      sViewsWithIds.put(R.id.salary_select, 49)
      sViewsWithIds.put(R.id.tf_start_time_inputLayout, 50)
      sViewsWithIds.put(R.id.em_date_text_title, 51)
      sViewsWithIds.put(R.id.em_salary_amount, 52)
      sViewsWithIds.put(R.id.em_emi_amount, 53)
      sViewsWithIds.put(R.id.em_amount_inputLayout, 54)
      sViewsWithIds.put(R.id.em_input_amount, 55)
      sViewsWithIds.put(R.id.em_location_select, 56)
      sViewsWithIds.put(R.id.em_bank_info, 57)
      sViewsWithIds.put(R.id.em_label_add_receipt, 58)
      sViewsWithIds.put(R.id.em_label_add_receipt_info, 59)
      // Slot 60 is cast to ConstraintLayout, and slots 61 to 63 that follow are cast to
      // AppCompatTextView.
      sViewsWithIds.put(R.id.image_add_layout, 60)
      sViewsWithIds.put(R.id.size_first_img, 61)
      sViewsWithIds.put(R.id.size_second_img, 62)
      sViewsWithIds.put(R.id.size_third_img, 63)
      sViewsWithIds.put(R.id.guideline_v_95, 64)
      sViewsWithIds.put(R.id.guideline_v_8, 65)
      // Slot 66 is the highest mapped slot, which is why the public constructor asks mapBindings
      // for 67 slots.
      sViewsWithIds.put(R.id.guideline_v_2, 66)
    }
  }
}
