/*
 * Groups one alert type's occurrences for an expandable list: the header row reads the type code
 * and count, and the occurrences are handed out as the group's children.
 */
package com.torvirel.adrenox.tripsummary.util.viewholder;

import com.torvirel.adrenox.tripsummary.util.custom.ExpandableGroup;

import java.util.List;

public final class AlertCategory implements ExpandableGroup {
    private Integer alertType;

    /**
     * Passed in separately, and nothing here ties it to the size of alertOccurs.
     */
    private Integer alertCount;

    private List<AlertDetail> alertOccurs;

    public AlertCategory(Integer alertType, Integer alertCount, List<AlertDetail> alertOccurs) {
        this.alertType = alertType;
        this.alertCount = alertCount;
        this.alertOccurs = alertOccurs;
    }

    public Integer getAlertCount() {
        return alertCount;
    }

    public Integer getAlertType() {
        return alertType;
    }


    @Override
    public List<?> getChildItemList() {
        return alertOccurs;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }
}
