/*
 * Binds the expense-editing layout to its views and routes their clicks to the bound activity. The
 * constructor collects 58 view slots, and init clears their tags, builds eighteen numbered click
 * listeners and marks the binding dirty. executeBindings then attaches those listeners to their
 * views. Each listener is built with this binding and a number from 1 to 18, and onIndexSelected
 * switches on that number to open a vehicle, driver or location picker for a result, show a date
 * picker, handle an image view or submit. mDirtyFlags is the only mutable state, and it is read
 * and written under the binding's own lock.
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
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.generated.callback.IndexCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.consignmentmanagement.owner.activity.SearchLocationActivity
import com.torvirel.cv.consignmentmanagement.owner.activity.SelectVehicleDriverActivity
import com.torvirel.cv.digilocker.adapter.VehicleClickListener
import com.torvirel.cv.expensemanagement.activity.DatePickerListener
import java.util.Calendar

/**
 * The bindings array is indexed by slot: slots 0 to 18 are views set up in init, and slots from 19
 * come from sViewsWithIds. Each cast must match the view type found at that slot, or construction
 * throws ClassCastException.
 */
class EditExpenseBindingImpl private constructor(view: View, bindings: Array<Any?>) : EditExpenseBinding(
	null,
	view,
	bindings[9] as AppCompatImageView,
	bindings[12] as AppCompatImageView,
	bindings[15] as AppCompatImageView,
	bindings[17] as AppCompatButton,
	bindings[18] as AppCompatButton,
	bindings[16] as AppCompatButton,
	bindings[19] as TitleBarView,
	bindings[45] as AppCompatTextView,
	bindings[48] as AppCompatEditText,
	bindings[42] as AppCompatTextView,
	bindings[2] as AppCompatEditText,
	bindings[44] as AppCompatEditText,
	bindings[5] as AppCompatEditText,
	bindings[7] as AppCompatImageView,
	bindings[8] as AppCompatImageView,
	bindings[46] as AppCompatEditText,
	bindings[6] as AppCompatEditText,
	bindings[3] as AppCompatEditText,
	bindings[49] as AppCompatTextView,
	bindings[50] as AppCompatTextView,
	bindings[47] as AppCompatTextView,
	bindings[4] as AppCompatEditText,
	bindings[43] as AppCompatEditText,
	bindings[10] as AppCompatImageView,
	bindings[11] as AppCompatImageView,
	bindings[13] as AppCompatImageView,
	bindings[14] as AppCompatImageView,
	bindings[1] as AppCompatEditText,
	bindings[51] as ConstraintLayout,
	bindings[52] as AppCompatTextView,
	bindings[41] as AppCompatTextView
), IndexCallback {

	/**
	 * Each listener is created once in init and reused on every rebind. Its number matches the
	 * onIndexSelected branch for the view it is attached to: for example, mVehicleSelectCallback
	 * is 1, and branch 1 starts vehicle selection.
	 */
	val mVehicleSelectCallback : VehicleClickListener
	val mDriverSelectCallback : VehicleClickListener
	val mDatePickCallback : VehicleClickListener
	val mMonthEmiCallback : VehicleClickListener
	val mMonthAmountCallback : VehicleClickListener
	val mLocationSelectCallback : VehicleClickListener
	val mCallback7 : VehicleClickListener
	val mCallback8 : VehicleClickListener
	val mCallback9 : VehicleClickListener
	val mCallback10 : VehicleClickListener
	val mCallback11 : VehicleClickListener
	val mCallback12 : VehicleClickListener
	val mCallback13 : VehicleClickListener
	val mCallback14 : VehicleClickListener
	val mCallback15 : VehicleClickListener
	val mCallback16 : VehicleClickListener
	val mCallback17 : VehicleClickListener
	val mCallback18 : VehicleClickListener
	/**
	 * Bit 0x2 is the only flag executeBindings tests, and zero means no pending work.
	 */
	var mDirtyFlags: kotlin.Long

	/**
	 * 58 is the slot count, covering indexes 0 to 57, which the primary constructor and
	 * sViewsWithIds use.
	 */
	constructor (view:View):this(view, mapBindings(null, view, 58, null, sViewsWithIds))


	init{
		// Starts with every bit set, and the invalidateAll call at the end of init narrows it to
		// 0x2.
		mDirtyFlags = -0x1.toLong()
		// Clears the tag on each view the primary constructor took from slots 0 to 18, including
		// the root at slot 0.
		deleteFirstImage.setTag(null)
		deleteSecondImage.setTag(null)
		deleteThirdImage.setTag(null)
		emiSubmitButton.setTag(null)
		salarySubmitButton.setTag(null)
		submitButton.setTag(null)
		driverNameInput.setTag(null)
		salaryMonthInput.setTag(null)
		firstImage.setTag(null)
		firstImageDefault.setTag(null)
		locationInput.setTag(null)
		dateInput.setTag(null)
		emiMonthInput.setTag(null)
		secondImage.setTag(null)
		secondImageDefault.setTag(null)
		thirdImage.setTag(null)
		thirdImageDefault.setTag(null)
		vehicleNumberInput.setTag(null)
		(bindings[0] as ConstraintLayout).setTag(null)
		setRootTag(view)
		// The listeners must exist before invalidateAll runs, because the rebind it requests
		// attaches them.
		mCallback10 = VehicleClickListener(this, 10,2)
		mCallback18 = VehicleClickListener(this, 18,2)
		mLocationSelectCallback = VehicleClickListener(this, 6,2)
		mVehicleSelectCallback = VehicleClickListener(this, 1,2)
		mCallback13 = VehicleClickListener(this, 13,2)
		mCallback7 = VehicleClickListener(this, 7,2)
		mCallback14 = VehicleClickListener(this, 14,2)
		mDriverSelectCallback = VehicleClickListener(this, 2,2)
		mCallback8 = VehicleClickListener(this, 8,2)
		mCallback16 = VehicleClickListener(this, 16,2)
		mDatePickCallback = VehicleClickListener(this, 3,2)
		mCallback15 = VehicleClickListener(this, 15,2)
		mCallback11 = VehicleClickListener(this, 11,2)
		mCallback9 = VehicleClickListener(this, 9,2)
		mMonthAmountCallback = VehicleClickListener(this, 5,2)
		mCallback17 = VehicleClickListener(this, 17,2)
		mMonthEmiCallback = VehicleClickListener(this, 4,2)
		mCallback12 = VehicleClickListener(this, 12,2)
		invalidateAll()
	}

	/**
	 * Snapshots the flags and clears them under the lock, so an invalidation that arrives while
	 * listeners are being attached sets a fresh bit for the next pass instead of being lost.
	 * Example: after invalidateAll the snapshot is 0x2, all eighteen listeners are set and the
	 * flags become 0. A second call with nothing invalidated then attaches nothing.
	 */
	override fun executeBindings() {
		val dirtyFlags : kotlin.Long
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags
			this.mDirtyFlags = 0L
		}

		if ((dirtyFlags and 0x2L) != 0L) {
			deleteFirstImage.setOnClickListener(mCallback9)
			deleteSecondImage.setOnClickListener(mCallback12)
			deleteThirdImage.setOnClickListener(mCallback15)
			emiSubmitButton.setOnClickListener(mCallback17)
			salarySubmitButton.setOnClickListener(mCallback18)
			submitButton.setOnClickListener(mCallback16)
			driverNameInput.setOnClickListener(mDriverSelectCallback)
			salaryMonthInput.setOnClickListener(mMonthAmountCallback)
			firstImage.setOnClickListener(mCallback7)
			firstImageDefault.setOnClickListener(mCallback8)
			locationInput.setOnClickListener(mLocationSelectCallback)
			dateInput.setOnClickListener(mDatePickCallback)
			emiMonthInput.setOnClickListener(mMonthEmiCallback)
			secondImage.setOnClickListener(mCallback10)
			secondImageDefault.setOnClickListener(mCallback11)
			thirdImage.setOnClickListener(mCallback13)
			thirdImageDefault.setOnClickListener(mCallback14)
			vehicleNumberInput.setOnClickListener(mVehicleSelectCallback)
		}
	}
	/**
	 * Stays true until executeBindings has consumed the flags, and it takes the same lock as the
	 * writers.
	 */
	override fun hasPendingBindings():Boolean {
		synchronized(this) {
			return this.mDirtyFlags != 0L
		}
	}

	/**
	 * Replaces the flags rather than ORing them, since 0x2 is the only bit in use. requestRebind
	 * runs after the lock is released.
	 */
	override fun invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L
		}
		requestRebind()
	}

	/**
	 * Every branch first reads the bound activity and does nothing when it is null, so clicks that
	 * arrive before an activity is set are dropped. An index outside 1 to 18 matches no branch.
	 */
	override fun onIndexSelected(index:Int) {
		when(index) {
		1 -> {
			val activity = this.activity
			if (activity != null) {
				// Vehicle and driver picks share one activity, and the select_type extra and the
				// separate request codes let their results be told apart.
				val intent = Intent(activity, SelectVehicleDriverActivity::class.java)
				intent.putExtra("select_type", "vehicle")
				activity.startActivityForResult(intent, activity.REQUEST_VEHICLE)
			}
		}
		2 -> {
			val activity = this.activity
			if (activity != null) {
				val intent = Intent(activity, SelectVehicleDriverActivity::class.java)
				intent.putExtra("select_type", "driver")
				activity.startActivityForResult(intent, activity.REQUEST_DRIVER)
			}
		}
		3 -> {
			val activity = this.activity
			if (activity != null) {
				// calendar seeds the date the dialog shows and is passed twice to the listener,
				// while currentCalendar keeps the unmodified current time.
				val calendar = Calendar.getInstance()
				val currentCalendar = Calendar.getInstance()
				val minCalendar = Calendar.getInstance()
				minCalendar.add(Calendar.MONTH, -6)
				// round the minutes down to a quarter hour, then add half an hour
				val minute = calendar.get(Calendar.MINUTE)
				// Calendar is lenient, so overflow rolls forward: at 10:47 the value is 47 - 2 +
				// 30 = 75 minutes, which becomes 11:15. Near midnight the day advances as well.
				calendar.set(Calendar.MINUTE, minute - minute % 15 + 30)
				val dialog = DatePickerDialog(
					activity,
					R.style.DialogTheme,
					DatePickerListener(currentCalendar, activity, calendar, calendar, 1),
					calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH)
				)
				val datePicker = dialog.datePicker
				// The selectable range runs from six months ago up to activity.createdTime.
				datePicker.minDate = minCalendar.timeInMillis
				datePicker.maxDate = activity.createdTime
				dialog.show()
			}
		}
		4 -> {
			val activity = this.activity
			if (activity != null) {
				// The action depends on this view's id, not on which callback fired, and an id
				// matching neither case shows nothing.
				when (emiMonthInput.id) {
					R.id.em_emi_month -> activity.showDatePicker(1)
					R.id.em_month_amount_input -> activity.showDatePicker(2)
				}
			}
		}
		5 -> {
			val activity = this.activity
			if (activity != null) {
				when (salaryMonthInput.id) {
					// This is the same id-based dispatch as branch 4, applied to salaryMonthInput.
					R.id.em_emi_month -> activity.showDatePicker(1)
					R.id.em_month_amount_input -> activity.showDatePicker(2)
				}
			}
		}
		6 -> {
			val activity = this.activity
			if (activity != null) {
				// Address search sends no extra, and REQUEST_ADDRESS identifies its result.
				activity.startActivityForResult(Intent(activity, SearchLocationActivity::class.java), activity.REQUEST_ADDRESS)
			}
		}
		// Branches 7 to 15 all call onImageViewClick, each passing the image, default image or
		// delete view that was clicked.
		7 -> {
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(firstImage)
			}
		}
		8 -> {
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(firstImageDefault)
			}
		}
		9->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(deleteFirstImage)
			}
		}
		10->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(secondImage)
			}
		}
		11->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(secondImageDefault)
			}
		}
		12->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(deleteSecondImage)
			}
		}
		13->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(thirdImage)
			}
		}
		14->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(thirdImageDefault)
			}
		}
		15->{
			val activity = this.activity
			if (activity != null) {
				activity.onImageViewClick(deleteThirdImage)
			}
		}
		// The three submit buttons share handleSubmit, and each branch passes its own button.
		16->{
			val activity = this.activity
			if (activity != null) {
				activity.handleSubmit(submitButton)
			}
		}

		17->{
			val activity = this.activity
			if (activity != null) {
				activity.handleSubmit(emiSubmitButton)
			}
		}
		18->{
			val activity = this.activity
			if (activity != null) {
				activity.handleSubmit(salarySubmitButton)
			}
		}
		}
	}



	companion object {
		/**
		 * Maps layout ids to slots 19 to 57 for mapBindings. Of these, only slots 19 and 41 to 52
		 * reach the base constructor.
		 */
		val sViewsWithIds:SparseIntArray = SparseIntArray()

		/**
		 * Runs once when the class is loaded, before any constructor reads the map.
		 */
		init {
			sViewsWithIds.put(R.id.em_add_title_bar, 19)
			sViewsWithIds.put(R.id.guideline95, 20)
			sViewsWithIds.put(R.id.guideline05, 21)
			sViewsWithIds.put(R.id.guideline_03, 22)
			sViewsWithIds.put(R.id.guideline_13, 23)
			sViewsWithIds.put(R.id.guideline_23, 24)
			sViewsWithIds.put(R.id.guideline_33, 25)
			sViewsWithIds.put(R.id.guideline_42, 26)
			sViewsWithIds.put(R.id.guideline_53, 27)
			sViewsWithIds.put(R.id.guideline_64, 28)
			sViewsWithIds.put(R.id.select_expense_category_txt, 29)
			sViewsWithIds.put(R.id.select_expense_category, 30)
			sViewsWithIds.put(R.id.guideline_v_1, 31)
			sViewsWithIds.put(R.id.guideline_v_60, 32)
			sViewsWithIds.put(R.id.guideline_v_99, 33)
			sViewsWithIds.put(R.id.expense_fuel, 34)
			sViewsWithIds.put(R.id.expense_toll, 35)
			sViewsWithIds.put(R.id.expense_service, 36)
			sViewsWithIds.put(R.id.expense_food, 37)
			sViewsWithIds.put(R.id.expense_emi, 38)
			sViewsWithIds.put(R.id.expense_salary, 39)
			sViewsWithIds.put(R.id.expense_others, 40)
			sViewsWithIds.put(R.id.tf_start_time_inputLayout, 41)
			sViewsWithIds.put(R.id.em_date_text_title, 42)
			sViewsWithIds.put(R.id.em_salary_amount, 43)
			sViewsWithIds.put(R.id.em_emi_amount, 44)
			sViewsWithIds.put(R.id.em_amount_inputLayout, 45)
			sViewsWithIds.put(R.id.em_input_amount, 46)
			sViewsWithIds.put(R.id.em_location_select, 47)
			sViewsWithIds.put(R.id.em_bank_info, 48)
			sViewsWithIds.put(R.id.em_label_add_receipt, 49)
			sViewsWithIds.put(R.id.em_label_add_receipt_info, 50)
			sViewsWithIds.put(R.id.image_add_layout, 51)
			sViewsWithIds.put(R.id.size_first_img, 52)
			sViewsWithIds.put(R.id.size_second_img, 53)
			sViewsWithIds.put(R.id.size_third_img, 54)
			sViewsWithIds.put(R.id.guideline_v_95, 55)
			sViewsWithIds.put(R.id.guideline_v_8, 56)
			sViewsWithIds.put(R.id.guideline_v_2, 57)
		}
	}
}
