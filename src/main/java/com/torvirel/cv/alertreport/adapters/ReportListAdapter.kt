/*
 * Backs an Android list widget in one of two modes fixed at construction. Mode 1, built from a
 * context and a document list, renders document rows; mode 0, built with no arguments, renders
 * report-type names. Every override branches on mode, so count, item, id and view all follow the
 * same choice. In mode 0 the caller must assign context and items after construction and before
 * the list asks for views. Document rows reuse recycled views and fill in the icon, expiry label,
 * date and verification styling from each model.
 */
package com.torvirel.cv.alertreport.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.alertreport.model.AlertReportItem
import com.torvirel.cv.digilocker.model.DocumentListDataModel

class ReportListAdapter : BaseAdapter {

    /**
     * Set once by whichever constructor runs and never changed afterwards: 1 for the document
     * list, 0 for report types.
     */
    private val mode:Int
    /**
     * Star-projected so one field can hold either element type; each mode casts entries to its own
     * model and throws ClassCastException on a mismatch.
     */
    var items:List<*>? = null
    /**
     * Only the document constructor sets this; in mode 0, reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context:Context

    // document list
    constructor(c: Context, list: List<DocumentListDataModel>?) {
        this.context = c
        this.items = list
        this.mode = 1

    }

    // report types
    constructor() {
        // Leaves context and items unset, so both must be assigned before the adapter is attached
        // to a list.
        mode = 0
    }

    override fun getCount(): Int {
        // Both modes count the same way, and a null list gives zero rows.
        return when(mode) {
            0 -> { items?.size?:0 }
            else -> {
                items?.size?:0
            }
        }
    }

    override fun getItem(position: Int): Any? {
        return when(mode) {
            // Report-type mode returns the row index itself rather than the list entry, so callers
            // get an Int here.
            0 -> { position }
            else -> {
                (items?.get(position) as DocumentListDataModel?)

            }
        }
    }

    override fun getItemId(position: Int): Long {
        return when(mode) {
            0 -> { position.toLong() }
            else -> {
                // This return exits the whole function, so every document row reports id 0.
                return 0
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {
        return when(mode) {
            0 -> {
                // Inflates a new view on every call and ignores convertView.
                val v = LayoutInflater.from(this.context).inflate(R.layout.item_report_type,parent,false)
                val name = v.findViewById<TextView>(R.id.name)
                // Throws if items is null or if the entry is not an AlertReportItem.
                val item =  items!!.get(position) as AlertReportItem
                name.text  = item.name
                v
            }
            else -> {
                val activity = context
                val v: View?
                if (convertView == null) {
                    v = LayoutInflater.from(activity).inflate(R.layout.adapter_digilocker_document_list, parent, false)
                } else {
                    // A recycled row still shows its last values, so any field not set below
                    // carries over from the earlier position.
                    v = convertView
                }

                // Lookups are null-safe, so a missing id in the layout only skips that field.
                val documentImg: ImageView? = v?.findViewById(R.id.item_document_img)
                val digiLockerImg: ImageView? = v?.findViewById(R.id.item_document_img_digi_locker)

                val documentName: TextView? = v?.findViewById(R.id.item_document_name)
                val documentExpiry: TextView? = v?.findViewById(R.id.item_document_date)
                val documentStatus: TextView? = v?.findViewById(R.id.item_document_status)
                val documentVerified: TextView? = v?.findViewById(R.id.item_document_verified)

                val layoutSubMain: ConstraintLayout? = v?.findViewById(R.id.sub_layout)

                if (items != null) {
                    val model: DocumentListDataModel? = items!![position] as DocumentListDataModel?
                    if (model != null) {

                        documentName?.text = model.documentName
                        // The icon is chosen by exact name match; a name that matches none of
                        // these leaves whatever icon the view already had.
                        if (model.documentName == "Registration of Vehicles") {
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_registration
                                )
                            )
                        } else if (model.documentName == "Vehicle Insurance Certificates") {
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_insurance
                                )
                            )
                        } else if (model.documentName == "Vehicle Tax Receipt") {
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_tax_receipt
                                )
                            )
                        } else if (model.documentName == "Fitness Certificate") {
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_fitness
                                )
                            )
                        } else if (model.documentName == "Challans") {
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_challans
                                )
                            )
                        } else if (model.documentName == "Vehicle Pollution Under Control Certificate") {
                            // The pollution certificate reuses the registration icon.
                            documentImg?.setImageDrawable(
                                ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.ic_document_registration
                                )
                            )
                        }

                        // Codes 2, 1 and 0 map to the expiry-date, expiring and expired labels;
                        // any other value leaves the label unchanged.
                        when (model.expiryStatus) {
                            2 -> {
                                documentStatus?.text =
                                    activity.resources.getString(R.string.expiry_date)
                            }
                            1 -> {
                                documentStatus?.text =
                                    activity.resources.getString(R.string.text_expiring)
                            }
                            0 -> {
                                documentStatus?.text =
                                    activity.resources.getString(R.string.text_expired)
                            }
                        }

                        // For a null date the first test is null != 0, which is true, so the null
                        // check that follows is what skips it; an empty or null date leaves the
                        // old text in place.
                        if ((model.expiryDate?.length != 0) && (model.expiryDate != null)) {
                            documentExpiry?.text =
                                com.bumptech.glide.AppHelpers.formatDayMonthYear(model.expiryDate!!)
                        }

                        // A value of 1 shows the verified text, the highlighted background and the
                        // DigiLocker badge. A value of 0 shows not-verified with the plain
                        // background and hides the badge with INVISIBLE, so the badge still takes
                        // up its space. Other values change nothing.
                        when (model.digiVerified) {
                            1 -> {
                                documentVerified?.text = activity.getString(R.string.cv_verified)
                                layoutSubMain?.background = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_digilocker_document_item_verified
                                )
                                digiLockerImg?.visibility = View.VISIBLE
                            }
                            0 -> {
                                documentVerified?.text = activity.getString(R.string.cv_not_verified)
                                layoutSubMain?.background = ContextCompat.getDrawable(
                                    activity,
                                    R.drawable.shape_digilocker_document_item
                                )
                                digiLockerImg?.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
                v
            }
        }
    }
}
