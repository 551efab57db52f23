/*
 * Collects a vehicle number, a chassis number and, for document types not containing RVCER, a
 * relation entry, then asks DigiLockerViewModel to retrieve the document and opens
 * CVDigiDocumentViewerActivity with the result. onCreate inflates the layout by hand, requires
 * every child view, builds the binding from them, reads the intent extras and wires the listeners.
 * Text watchers on the two inputs call updateSubmitState to enable or dim the submit button, and
 * onClick checks both fields again before sending the request. Results come back through the
 * StreamCallback methods, which hide the loader shown on submit.
 */
package com.torvirel.cv.digilocker.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.torvirel.adrenox.application.MahindraApplication
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.ProgressHost
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.adrenox.databinding.ActivityDigilockerDocumentDetailsBinding
import com.torvirel.adrenox.requestaccess.activities.ItemSelectionDispatcher
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.digilocker.callbacks.StreamCallback
import com.torvirel.cv.digilocker.requests.RetrieveDocumentRequest
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel
import java.io.InputStream

class CVDigiLockerDocumentDetailsActivity : BaseActivity(), ProgressHost, View.OnClickListener,
    StreamCallback {
    private var binding: ActivityDigilockerDocumentDetailsBinding? = null
    private var viewModel: DigiLockerViewModel? = null
    /**
     * Filled in onCreate with three relation strings; the spinner adapter is given a copy, so
     * later changes here do not reach the spinner.
     */
    var relationList: ArrayList<String>? = null
    /**
     * Read from the "DocType" extra; onCreate dereferences it with !!, so launching without that
     * extra throws.
     */
    private var docType: String? = null
    private var docName: String? = null
    private var vehicleNum: String? = null
    /**
     * Used twice: sent in the retrieve request and forwarded to the viewer screen.
     */
    private var vehicleId: String? = null
    val TAG = "CVDigiLockerDocumentDetailsActivity"

    /**
     * The stream is stored on the shared application instance, and the Intent carries only the
     * three string extras.
     */
    override fun onStreamReady(stream: InputStream) {
        hideLoader()
        MahindraApplication.getInstance().inputStream = stream
        var launchNextScreen = Intent(this, CVDigiDocumentViewerActivity::class.java)
        launchNextScreen.putExtra("VehicleNum", vehicleNum)
        launchNextScreen.putExtra("DocName", docName)
        launchNextScreen.putExtra("VehicleID", vehicleId)
        startActivity(launchNextScreen)
    }

    /**
     * hideLoader balances the showLoader call in onClick, so the loader is cleared on both
     * outcomes.
     */
    override fun onStreamFailed(error: String) {
        hideLoader()
        android.support.v4.media.session.ScreenHelpers.showMessage(this, error, false, 6)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btn_submit->{
                // The trim predicate strips leading and trailing characters at or below a space,
                // so input such as "  \t" counts as empty and shows the mandatory-fields alert.
                if (TextUtils.isEmpty(binding?.vehicleNoInput?.text.toString().trim { it <= ' ' })) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getResources().getString(R.string.mandatory_fields),
                        "", false, true, getResources().getString(R.string.ok),
                        true
                    )
                    return
                }
                else if (TextUtils.isEmpty(binding?.chassisNoInput?.text.toString().trim { it <= ' ' })){
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                        this, "", getResources().getString(R.string.mandatory_fields),
                        "", false, true, getResources().getString(R.string.ok),
                        true
                    )
                    return
                }else{
                    showLoader()
                    // Sends the untrimmed field text. The swd text is included even when that
                    // field is hidden for RVCER types.
                    val retrieveDocumentRequest = RetrieveDocumentRequest(
                        binding?.vehicleNoInput?.text.toString(),
                        binding?.chassisNoInput?.text.toString(),
                        docType,
                        binding?.swdInput?.text.toString(),
                        vehicleId = vehicleId
                    )
                    // This activity is the StreamCallback, so the result arrives in onStreamReady
                    // or onStreamFailed.
                    viewModel?.retrieveDocument(retrieveDocumentRequest, this)
                }
            }
        }
    }
    override fun onCreate (savedInstanceState: Bundle?) {
        super.onCreate (savedInstanceState)
        // Inflated without a parent, then set as the content view once all the lookups succeed.
        val rootView = layoutInflater.inflate(R.layout.activity_digilocker_document_details, null, false)
        // Every child view of the layout is required; a missing one fails with its resource name
        fun requireView(id: Int): View = android.support.v4.media.session.ScreenHelpers.findChildView(id, rootView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(id)
            )
        val submitButton = requireView(R.id.btn_submit) as AppCompatButton
        val titleBar = requireView(R.id.doc_titlebar_view) as TitleBarView
        val chassisNoInput = requireView(R.id.et_chassis_no) as AppCompatEditText
        val swdSpinner = requireView(R.id.et_swd) as Spinner
        val vehicleNoInput = requireView(R.id.et_vehicle_no) as AppCompatEditText
        // The guideline and label lookups discard their result; they only confirm that each view
        // exists.
        requireView(R.id.guideline_h_12)
        requireView(R.id.guideline_h_14)
        requireView(R.id.guideline_h_95)
        requireView(R.id.guideline_title_bar)
        requireView(R.id.guideline_v_05)
        requireView(R.id.guideline_v_12)
        requireView(R.id.guideline_v_25)
        requireView(R.id.guideline_v_26)
        requireView(R.id.guideline_v_38)
        requireView(R.id.guideline_v_73)
        requireView(R.id.guideline_v_75)
        requireView(R.id.guideline_v_95)
        val swdInput = requireView(R.id.tv_swd) as AppCompatEditText
        requireView(R.id.tv_title_chassis_no)
        requireView(R.id.tv_title_chassis_no_info)
        val titleSelect = requireView(R.id.tv_title_select) as AppCompatTextView
        requireView(R.id.tv_title_vehicle_no)
        val viewTop = requireView(R.id.view_top)
        val root = rootView as ConstraintLayout
        // The argument order must match the binding constructor's view order, because each view is
        // passed by position.
        binding = ActivityDigilockerDocumentDetailsBinding(
            root, submitButton, titleBar, chassisNoInput, swdSpinner,
            vehicleNoInput, swdInput, titleSelect, viewTop
        )
        setContentView(root)

         // Extras are read after setContentView. The vehicle number is prefilled before the
         // watchers are attached, so this setText does not run updateSubmitState and the button
         // keeps its layout state.
         vehicleNum = intent.getStringExtra("VehicleNum")
         docType = intent.getStringExtra("DocType")
         docName = intent.getStringExtra("DocName")
        binding?.vehicleNoInput?.setText(vehicleNum)
        vehicleId=intent.getStringExtra("VehicleID")

        // When the DocName extra is absent, the header falls back to the vehicle_document string.
        binding?.titleBar?.setHeader(
            R.drawable.ic_arrow_18,
            if (docName!=null) docName!! else getString(R.string.vehicle_document),
            false
        )
        viewModel =
            androidx.lifecycle.ViewModelProvider(this).get(
                DigiLockerViewModel::class.java
            )
        binding?.submitButton?.setOnClickListener (this)
        binding?.vehicleNoInput?.let {
            it.addTextChangedListener(MyTextWatcher(it))
        }
        binding?.chassisNoInput?.let {
            it.addTextChangedListener(MyTextWatcher(it))
        }

        relationList = ArrayList()
        relationList?.add(resources.getString(R.string.cv_son_of))
        relationList?.add(resources.getString(R.string.cv_daughter_of))
        relationList?.add(resources.getString(R.string.cv_wife_of))
        // innerList is a new ArrayList, so the cast to MutableList succeeds.
        val innerList: List<String> = ArrayList(relationList)
        var adapter =
            ArrayAdapter(
                this,
                R.layout.spinner_item, innerList as MutableList<String>
            )
        binding?.swdSpinner?.adapter = adapter
        binding?.swdSpinner?.setSelection(0)
        binding?.swdSpinner?.onItemSelectedListener = ItemSelectionDispatcher(this, 3)
        // The check uses contains, so any docType with RVCER anywhere in it hides the title,
        // spinner and swd input; every other value shows them.
        if (docType!!.contains("RVCER")){
            binding?.titleSelect?.visibility = View.GONE
            binding?.swdSpinner?.visibility = View.GONE
            binding?.swdInput?.visibility = View.GONE
        }else{
            binding?.titleSelect?.visibility = View.VISIBLE
            binding?.swdSpinner?.visibility = View.VISIBLE
            binding?.swdInput?.visibility = View.VISIBLE
        }
    }
    /**
     * A single watcher class serves both inputs, and et.id picks the field. Both branches run the
     * same update, and changes to any other field are ignored.
     */
    private inner class MyTextWatcher(
        private val et: EditText
    ) : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        override fun afterTextChanged(editable: Editable) {
            when(et.id){
                binding?.vehicleNoInput?.id->{
                    updateSubmitState()
                }
                binding?.chassisNoInput?.id->{
                    updateSubmitState()
                }
            }
        }
    }
    /**
     * The button is enabled at full opacity only when both trimmed inputs are non-empty. For
     * example, vehicle "MH12" with chassis " " gives a disabled button at alpha 0.5.
     */
    fun updateSubmitState(){
        if (!TextUtils.isEmpty(binding?.vehicleNoInput?.text.toString().trim { it <= ' ' }) &&
            !TextUtils.isEmpty(binding?.chassisNoInput?.text.toString().trim { it <= ' ' })
        ){
            binding?.submitButton?.isEnabled = true
            binding?.submitButton?.alpha = 1.0f
        }else{
            binding?.submitButton?.isEnabled = false
            binding?.submitButton?.alpha = 0.5f
        }
    }
}
