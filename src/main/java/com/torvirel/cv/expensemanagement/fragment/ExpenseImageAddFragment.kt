/*
 * Shows a bottom sheet for choosing between the camera and the gallery, and reports the choice to
 * a PairResultListener. onCreate applies the sheet style and reads the "profile" argument.
 * setupDialog inflates the layout, wires the two options and adds a HiddenSheetDismissCallback to
 * the sheet behavior. onClick then sends the choice label with that profile name and dismisses the
 * dialog that setupDialog stored.
 */
package com.torvirel.cv.expensemanagement.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.drivermanagement.listener.PairResultListener

class ExpenseImageAddFragment(val listener: PairResultListener?, val headerText: String?)
    : BottomSheetDialogFragment(), View.OnClickListener {
    @JvmField
    var dialog : Dialog? = null
    /**
     * Null when there are no arguments or no "profile" entry, and passed on as it is to the
     * listener.
     */
    var profileName:String?= null
    var sheetBehavior : CoordinatorLayout.Behavior<*>? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is created, or the theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        if(arguments!=null){
            profileName = arguments?.getString("profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Inflated with no parent. A null result leaves the dialog with no content and no
        // listeners.
        val contentView = LayoutInflater.from(context).inflate(R.layout.fragment_expense_image_add, null)
        if (contentView != null) {
            dialog.setContentView(contentView)
            dialog.setCanceledOnTouchOutside(true)
            this.dialog = dialog
            // After setContentView the view's parent is the sheet container, whose layout params
            // must be CoordinatorLayout.LayoutParams or this cast throws.
            val params = (contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams
            sheetBehavior = params.behavior
            val header = contentView.findViewById<TextView>(R.id.add_expense_header)
            val chooseGallery = contentView.findViewById<TextView>(R.id.choose_from_gallery)
            val camera = contentView.findViewById<TextView>(R.id.cv_dm_take_photo)
            val divider = contentView.findViewById<View>(R.id.view2)
            camera.setOnClickListener(this)
            chooseGallery.setOnClickListener(this)
            header.text = headerText
            // The match ignores case, and a null or empty header hides the divider.
            val isProfilePic: Boolean = !TextUtils.isEmpty(headerText) && headerText!!.contains(getString(R.string.add_profile_pic),true)
            if (isProfilePic) divider.visibility = View.VISIBLE
            else divider.visibility = View.GONE
            // The callback is added only when the behavior is a BottomSheetBehavior.
            if (sheetBehavior is BottomSheetBehavior<*>) {
                val behavior = sheetBehavior as BottomSheetBehavior<*>
                behavior.addBottomSheetCallback(com.cashfree.pg.ui.hidden.seamless.dialog.HiddenSheetDismissCallback(this, 8))
            }
        }
    }

    override fun onClick(v: View?) {
        // v!! throws for a null view. Ids not matched below are ignored and leave the sheet open.
        val id = v!!.id
        when(id){
            R.id.cv_dm_take_photo -> {
                // The listener is told before the dismissal, and a null listener still leads to a
                // dismissal.
                listener?.onPairResult("camera",profileName)
                dialog!!.dismiss()
            }
            R.id.choose_from_gallery -> {
                listener?.onPairResult("gallery",profileName)
                dialog!!.dismiss()
            }
            R.id.cv_remove->{
                listener?.onPairResult("remove",profileName)
                dialog!!.dismiss()
            }
        }
    }
}
