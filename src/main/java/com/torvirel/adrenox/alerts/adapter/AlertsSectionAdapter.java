/*
 * RecyclerView adapter that shows one row per date key of a TreeMap, each row holding a day label
 * and a nested list. In mode 0 the nested list is an AlertAdapter over all of that date's alerts.
 * In any other mode it shows only the remote command logs with a non-zero response status, plus a
 * count label. hostActivity, alertListener and alertsByDate must be set before the list is laid
 * out, because the item count, view creation and binding read them directly. Each row is labelled
 * today, yesterday, or with a formatted date.
 */
package com.torvirel.adrenox.alerts.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.internal.bind.x;
import com.torvirel.adrenox.alerts.interfaces.VehicleInfoCallback;
import com.torvirel.adrenox.common.appupdate.repositories.AppUpdateRepository;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.cv.remoteac.responses.RemoteLogList;
import com.torvirel.bluesensepluscv.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

public final class AlertsSectionAdapter extends RecyclerView.Adapter {

	/**
	 * Context for the layout managers, colors and nested adapters; it must be set before
	 * onCreateViewHolder runs.
	 */
	public Activity hostActivity;
	public VehicleInfoCallback alertListener;
	/**
	 * Keys are Date objects and values are lists. A TreeMap iterates in key order, so rows follow
	 * the map's sort order.
	 */
	public TreeMap alertsByDate;
	// 0 lists alerts, any other value lists the remote command log
	public final int mode;

	public AlertsSectionAdapter(int mode) {
		this.mode = mode;
	}

	@Override
	public final int getItemCount() {
		// alertsByDate must be non-null; each key yields one section row.
		return alertsByDate.size();
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		switch (mode) {
			case 0: {
				AlertSectionViewHolder sectionHolder = (AlertSectionViewHolder) holder;

				// A TreeMap has no index access, so the loop walks the entries until the counter
				// equals position, which costs time linear in the number of dates.
				int i = 0;
				for (Map.Entry entry : (Set<Map.Entry>) this.alertsByDate.entrySet()) {
					if (position == i) {
						Date date = (Date) entry.getKey();
						Locale locale = Locale.getDefault();
						String requiredPattern = "dd/MM/yyyy";
						DateFormat dateFormat = new SimpleDateFormat(requiredPattern, locale);
						Date todayDate = null;
						Date yesterdayDate = null;
						try {
							// Formatting and then parsing with dd/MM/yyyy drops the time of day,
							// so 14:30 and midnight on the same day compare equal.
							date = dateFormat.parse(dateFormat.format(date));
							try {
								todayDate = dateFormat.parse(dateFormat.format(new Date()));

								Calendar calendar = Calendar.getInstance();
								// Subtracting one day through Calendar crosses month and year
								// boundaries: 1 March gives the last day of February.
								calendar.add(Calendar.DATE, -1);
								yesterdayDate = dateFormat.parse(dateFormat.format(calendar.getTime()));
							} catch (ParseException e) {
								e.getMessage();
							}
						} catch (ParseException e){
							// If the key fails to parse, the inner block never runs and todayDate
							// stays null too. Objects.equals(null, null) is then true, so the row
							// is labelled today.
							date = null;
							e.getMessage();
						}
						if (Objects.equals(date, todayDate)) {
							sectionHolder.dayLabel.setText(R.string.alert_date_today);
						} else if (Objects.requireNonNull(date).equals(yesterdayDate)) {
							sectionHolder.dayLabel.setText(R.string.alert_date_yesterday);
						} else {
							// Older dates show day, short month name and four-digit year in the
							// default locale.
							String requiredPattern2 = "dd MMM yyyy";
							SimpleDateFormat sdf = new SimpleDateFormat(requiredPattern2, locale);
							String formattedDateStr = sdf.format(date);
							sectionHolder.dayLabel.setText(formattedDateStr);
						}
						this.alertsByDate.size();
						List alerts = (List) entry.getValue();
						// A fresh nested adapter is built on every bind, wired to the shared
						// singletons, the host activity, the listener and this date's alert list.
						AlertAdapter alertAdapter = new AlertAdapter();
						alertAdapter.repository = AppUpdateRepository.getInstance();
						alertAdapter.jsonAdapter = x.d();
						alertAdapter.activity = hostActivity;
						alertAdapter.alerts = alerts;
						alertAdapter.listener = alertListener;
						alertAdapter.loadingDialog = ProgressDialogCallback.getInstance();
						alertAdapter.isServiceSearch = false;
						sectionHolder.sectionAlertsList.setAdapter(alertAdapter);
						// Returning ends the walk once the matching entry is bound; a position
						// past the map size binds nothing.
						return;
					}
					++i;
				}
				return;
			}
			default: {
				RemoteLogSectionViewHolder logHolder = (RemoteLogSectionViewHolder) holder;

				int i = 0;
				for (Map.Entry entry : (Set<Map.Entry>) this.alertsByDate.entrySet()) {
					if (position == i) {
						Date date = (Date) entry.getKey();
						Locale locale = Locale.getDefault();
						String requiredPattern = "dd/MM/yyyy";
						DateFormat dateFormat = new SimpleDateFormat(requiredPattern, locale);
						Date todayDate = null;
						Date yesterdayDate = null;
						try {
							date = dateFormat.parse(dateFormat.format(date));
							try {
								todayDate = dateFormat.parse(dateFormat.format(new Date()));

								Calendar calendar = Calendar.getInstance();
								calendar.add(Calendar.DATE, -1);
								yesterdayDate = dateFormat.parse(dateFormat.format(calendar.getTime()));
							} catch (ParseException e) {
								e.getMessage();
							}
						} catch (ParseException e){
							date = null;
							e.getMessage();
						}
						if (Objects.equals(date, todayDate)) {
							logHolder.dayLabel.setText(R.string.alert_date_today);
						} else if (Objects.requireNonNull(date).equals(yesterdayDate)) {
							logHolder.dayLabel.setText(R.string.alert_date_yesterday);
						} else {
							String requiredPattern2 = "dd MMM yyyy";
							SimpleDateFormat sdf = new SimpleDateFormat(requiredPattern2, locale);
							String formattedDateStr = sdf.format(date);
							logHolder.dayLabel.setText(formattedDateStr);
						}
						this.alertsByDate.size();
						// Only commands with a non-zero response status are listed
						ArrayList failedLogs = new ArrayList<>();
						for (RemoteLogList log : (List<RemoteLogList>) entry.getValue()) {
							// intValue unboxes the status, so a null response status throws
							// NullPointerException.
							if (log.getResponseStatus().intValue() != 0) {
								failedLogs.add(log);
							}
						}
						// With no failed logs, this bind hides the count label and clears the nested
						// adapter.
						if (failedLogs.size() > 0) {
							logHolder.countLabel.setVisibility(View.VISIBLE);
							// The label counts only failed entries: a day with 5 logs, 3 of them
							// failed, shows 3.
							String countText = "" + failedLogs.size();
							logHolder.countLabel.setText(countText);
							String dayText = logHolder.dayLabel.getText().toString();
							com.cashfree.pg.ui.hidden.checkout.adapter.MultiTypeAdapter logAdapter =
									new com.cashfree.pg.ui.hidden.checkout.adapter.MultiTypeAdapter();
							logAdapter.context = hostActivity;
							logAdapter.items = failedLogs;
							// The nested adapter receives the day label text set above, such as
							// the today string.
							logAdapter.dataSource = dayText;
							logAdapter.owner = alertListener;
							logHolder.remoteLogsList.setAdapter(logAdapter);
						} else {
							logHolder.countLabel.setVisibility(View.GONE);
							// Clearing the adapter matters because holders are recycled; otherwise
							// an earlier day's logs would stay visible.
							logHolder.remoteLogsList.setAdapter(null);
						}
						return;
					}
					++i;
				}
				return;
			}
		}
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
		switch (mode) {
			case 0: {
				// Both modes inflate the same section layout; only the bound fields and the
				// divider color differ.
				View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_all_alerts, parent, false);
				AlertSectionViewHolder holder = new AlertSectionViewHolder(view);
				holder.dayLabel = view.findViewById(R.id.tv_alert_day);
				holder.sectionAlertsList = view.findViewById(R.id.rv_section_alerts_list);

				Activity activity = hostActivity;
				RecyclerView sectionAlertsList = holder.sectionAlertsList;
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
				sectionAlertsList.setLayoutManager(linearLayoutManager);
				sectionAlertsList.setItemAnimator(new DefaultItemAnimator());
				// Tells the nested list that its own size does not depend on its contents, which
				// skips relayout on item changes.
				sectionAlertsList.setHasFixedSize(true);
				Context context = activity;
				int requiredColor = R.color.cv_cacaca;
				int color = ContextCompat.getColor(context, requiredColor);
				com.google.android.material.datepicker.RowDividerDecoration decorator =
						new com.google.android.material.datepicker.RowDividerDecoration(activity, color);
				sectionAlertsList.addItemDecoration(decorator);

				return holder;
			}
			default: {
				View view = androidx.recyclerview.widget.ListHelpers.inflate(parent, R.layout.layout_all_alerts, parent, false);
				RemoteLogSectionViewHolder holder = new RemoteLogSectionViewHolder(view);
				holder.dayLabel = view.findViewById(R.id.tv_alert_day);
				holder.remoteLogsList = view.findViewById(R.id.rv_section_alerts_list);
				// Only the log-mode holder looks up the count label; mode 0 leaves that view
				// untouched.
				holder.countLabel = view.findViewById(R.id.remote_log_count_txt);

				Activity activity = hostActivity;
				RecyclerView remoteLogsList = holder.remoteLogsList;
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
				remoteLogsList.setLayoutManager(linearLayoutManager);
				remoteLogsList.setItemAnimator(new DefaultItemAnimator());
				remoteLogsList.setHasFixedSize(true);
				Context context = activity;
				int requiredColor = R.color.recycler_view_border_color;
				int color = ContextCompat.getColor(context, requiredColor);
				com.google.android.material.datepicker.RowDividerDecoration decorator =
						new com.google.android.material.datepicker.RowDividerDecoration(activity, color);
				remoteLogsList.addItemDecoration(decorator);

				return holder;
			}
		}
	}

}
