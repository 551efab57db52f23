/*
 * Shows a fixed "Report Issue" screen whose report button and back image both just close it.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public class ReportIssueActivity extends BaseActivity implements View.OnClickListener{

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.activity_report_issue);

        Button btnReport = findViewById(R.id.btn_report);
        btnReport.setOnClickListener(this);
        TitleBarView title = findViewById(R.id.report_titlebar);
        title.setHeader(R.drawable.ic_arrow_18,"Report Issue",false);
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Every registered click, from either the report button or the back image, finishes the
        // activity. Nothing is sent.
        finish();

    }
}
