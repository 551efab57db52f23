/*
 * Shows the rewards home screen. On creation it sets up the layout and view model, shows a
 * circular progress loader and enqueues two authenticated requests. One request is handled by a
 * ResponseCallbackHandler. The other is handled by a callback that is also given the view model's
 * repository. The repository's liveData is observed with a ResultObserver, so results come back
 * into this activity. Messages arriving through showMessage close the loader before they are
 * displayed, and addPointsByDate gathers DataModel entries into pointsByDate, keyed by calendar
 * day.
 */
package com.torvirel.adrenox.rewards.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.fragment.ResultObserver;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.rewards.interfaces.MarkerInterface;
import com.torvirel.adrenox.rewards.interfaces.ResultCallback;
import com.torvirel.adrenox.rewards.models.DataModel;
import com.torvirel.adrenox.rewards.viewmodel.RewardsViewModel;
import com.torvirel.bluesensepluscv.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import lombok.SneakyThrows;

import okhttp3.internal.platform.SharedHelpers;

import retrofit2.Call;

public class RewardsHomeActivity extends BaseActivity implements ProgressHost, ResultCallback,
        MarkerInterface {

    public RecyclerView recyclerView;
    public TextView pointsText, loyaltyIdText;
    /**
     * Shared loader instance that showMessage2 dismisses.
     */
    public ProgressDialogCallback loader3;
    public RewardsViewModel viewModel;
    // Points grouped by issue day, newest day first.
    public final TreeMap<Date, List<DataModel>> pointsByDate = new TreeMap<>(Collections.<Date>reverseOrder());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_rewards_home);
        viewModel = (RewardsViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RewardsViewModel.class);

        Call call = ServiceFactory.getInstance().apiService
                .getPurpleClubAdminDetails(MahindraApplication.getInstance().getAccessToken());
        // The call is enqueued only when the service returned one, and its response is routed
        // through a handler bound to this activity.
        if (call != null) {
            call.enqueue(new ResponseCallbackHandler(this, 19));
        }

        loader3 = ProgressDialogCallback.getInstance();
        TitleBarView titleBarView = findViewById(R.id.title_rewards_home);
        titleBarView.setRewardTitleImage(R.drawable.ic_rewards_title_logo);

        recyclerView = findViewById(R.id.rewards_recycleview);
        pointsText = findViewById(R.id.rewards_points);
        loyaltyIdText = findViewById(R.id.loyalty_id);

        getResources().getString(R.string.please_wait);
        // The loader is shown before the dashboard request, so showMessage2 can dismiss it when a
        // message comes back.
        loader3.showCircularProgress(this);
        AlertRepository repository = viewModel.repository;
        Call dashboardCall = ServiceFactory.getInstance().apiService
                .getPurpleClubDashBoard(MahindraApplication.getInstance().getAccessToken());
        if (dashboardCall != null) {
            dashboardCall.enqueue(new com.cashfree.pg.ui.hidden.dao.SharedHolder(28, repository, this));
        }

        // Observing with this activity as lifecycle owner ties updates to the screen's lifecycle,
        // so they stop once it is destroyed.
        viewModel.repository.liveData.observe(this, new ResultObserver(this, 3));
    }

    @Override
    public final void showMessage(String string) {
        showMessage2(string);
    }

    /**
     * The loader is closed first. When errorMessages splits the text into exactly two parts, they
     * are joined with no separator. Any other count, or a null or empty string, is shown as
     * passed.
     */
    public final void showMessage2(String string) {
        loader3.dismissCircularProgress();

        if (string != null && !string.isEmpty()) {
            ArrayList<String> errorMessages = SharedHelpers.errorMessages(string);

            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1),
                        true, 6);
                return;

            }

            android.support.v4.media.session.ScreenHelpers.showMessage(this, string,
                    true, 6);

        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, string,
                    true, 6);

        }
    }

    @Override
    public final void showError(String string) {

    }

    /**
     * Lombok's SneakyThrows lets the checked ParseException from parse escape without a throws
     * clause.
     */
    @SneakyThrows
    public final void addPointsByDate(DataModel dataModel) {
        if (dataModel != null && dataModel.getPointIssueDate() != null) {
            Date date = new Date(dataModel.getPointIssueDate());
            DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
            // Formatting to dd/MM/yyyy and parsing back drops the time of day. Entries issued at
            // 09:15 and 18:40 on the same day both map to that day's midnight and share one list.
            date = formatter.parse(formatter.format(date));
            // The first entry for a day creates its list and later ones append to it, while a null
            // model or a missing issue date is skipped entirely.
            if (!pointsByDate.containsKey(date)) {
                this.pointsByDate.put(date, new ArrayList<DataModel>());
            }
            pointsByDate.get(date).add(dataModel);
        }
    }
}
