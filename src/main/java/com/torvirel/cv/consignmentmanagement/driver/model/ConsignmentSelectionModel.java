/*
 * Mutable holder that pairs a consignment name with a selection flag. Both fields have setters, so
 * an entry can be renamed or toggled in place after construction.
 */
package com.torvirel.cv.consignmentmanagement.driver.model;

public final class ConsignmentSelectionModel {

    private String consignmentName;
    /**
     * Boxed Boolean, so it may be null; unboxing a null value in a condition throws
     * NullPointerException.
     */
    private Boolean consignmentSelection;

    public ConsignmentSelectionModel(String consignmentName, Boolean consignmentSelection) {
        this.consignmentName = consignmentName;
        this.consignmentSelection = consignmentSelection;
    }

    public String getConsignmentName() {
        return consignmentName;
    }

    public void setConsignmentName(String consignmentName) {
        this.consignmentName = consignmentName;
    }

    public Boolean getConsignmentSelection() {
        return consignmentSelection;
    }

    public void setConsignmentSelection(Boolean consignmentSelection) {
        this.consignmentSelection = consignmentSelection;
    }
}
