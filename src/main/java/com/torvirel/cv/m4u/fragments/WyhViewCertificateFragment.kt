/*
 * Shows a title bar and then runs loadCertificateAction with this fragment, which holds the
 * certificate number, mobile number, chassis number and rsa flag read from its arguments. The load
 * runs in a coroutine on the main dispatcher and is cancelled when the view is destroyed.
 */
package com.torvirel.cv.m4u.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.databinding.WebViewTitleBarBinding
import com.torvirel.bluesensepluscv.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WyhViewCertificateFragment : MahindraBaseFragment() {

    var binding: WebViewTitleBarBinding? = null
    var certificateNumber: String? = null
    var mobileNumber: String? = null
    var chassisNumber: String? = null
    /**
     * The true default survives only when there are no arguments; with arguments present,
     * Bundle.getBoolean returns false if rsa_buy_shield is absent.
     */
    var rsaBuyShield: Boolean? = true
    private var loadJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            certificateNumber = it.getString("cno")
            mobileNumber = it.getString("mno")
            chassisNumber = it.getString("chassis_no")
            rsaBuyShield = it.getBoolean("rsa_buy_shield")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val b = WebViewTitleBarBinding.inflate(layoutInflater, container, false)
        binding = b
        b.lifecycleOwner = viewLifecycleOwner
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.titleBar?.setHeader(R.drawable.ic_arrow_18, resources.getString(R.string.cv_view_certificate), false)

        // This scope is not tied to the fragment lifecycle, so the job is kept in order to be
        // cancelled by hand in onDestroyView.
        loadJob = CoroutineScope(Dispatchers.Main).launch { loadCertificateAction(this@WyhViewCertificateFragment) }
    }

    override fun onDestroyView() {
        // Cancelling before super keeps a pending load from running past the view, and clearing
        // the field lets a recreated view start a fresh job.
        loadJob?.cancel()
        loadJob = null
        super.onDestroyView()
    }
}
