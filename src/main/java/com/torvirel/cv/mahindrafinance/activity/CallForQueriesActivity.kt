package com.torvirel.cv.mahindrafinance.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.views.TitleBarView
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.mahindrafinance.models.CallForQueryDataModel

/**
 * Ways to reach the financier: e-mail, toll-free number and WhatsApp; a row's tap opens that
 * channel.
 */
class CallForQueriesActivity : BaseActivity() {
    val queries = ArrayList<CallForQueryDataModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_for_queries)
        findViewById<TitleBarView>(R.id.mf_cfq_title_bar)
            .setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_call_for_query), false)
        queries.add(CallForQueryDataModel(R.drawable.ic_mf_email, getString(R.string.cv_email), getString(R.string.cv_finance_query_mail_id)))
        queries.add(CallForQueryDataModel(R.drawable.ic_mf_toll_free, getString(R.string.cv_toll_free), getString(R.string.cv_finance_toll_free_number)))
        queries.add(CallForQueryDataModel(R.drawable.ic_mf_whatsapp, getString(R.string.cv_whats_app), getString(R.string.cv_finance_whatsapp_number)))
        val list = findViewById<RecyclerView>(R.id.mf_cfq_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = MultiViewAdapter(this, queries, this, 23)
    }
}
