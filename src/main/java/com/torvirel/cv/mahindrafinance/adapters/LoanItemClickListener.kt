/*
 * Opens VehicleLoanDetailsActivity for the loan at a fixed position when the view it is attached
 * to is clicked. The adapter's items must be an ArrayList holding LoanListDataModel and its extra
 * must be the VehicleLoanListActivity, which both builds and starts the Intent. layoutId 0 and
 * every other value run identical steps.
 */
package com.torvirel.cv.mahindrafinance.adapters

import android.content.Intent
import android.view.View

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.cv.mahindrafinance.activity.VehicleLoanDetailsActivity
import com.torvirel.cv.mahindrafinance.activity.VehicleLoanListActivity
import com.torvirel.cv.mahindrafinance.models.LoanListDataModel

class LoanItemClickListener(val adapter: MultiViewAdapter, val position: Int, val layoutId:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(layoutId){
            0->{
                val item = (adapter.items as ArrayList<*>)[position] as LoanListDataModel
                val extra = adapter.extra as VehicleLoanListActivity
                val intent =
                    Intent(extra, VehicleLoanDetailsActivity::class.java)
                // The whole LoanListDataModel is stored under the "LoanListDataModel" key, so it
                // must be a type Intent.putExtra accepts, such as Parcelable or Serializable.
                intent.putExtra("LoanListDataModel", item)
                extra.startActivity(intent)
            }
            else->{
                val item = (adapter.items as ArrayList<*>)[position] as LoanListDataModel
                val extra = adapter.extra as VehicleLoanListActivity
                val intent =
                    Intent(extra, VehicleLoanDetailsActivity::class.java)
                intent.putExtra("LoanListDataModel", item)
                extra.startActivity(intent)
            }
        }
    }
}
