/*
 * Gson wrapper that maps the key validation to a ValidationResult. It sits under the data key of
 * DataResponse, so reaching the result takes two steps that may each return null.
 */
package com.torvirel.cv.tolldiary.model;

import com.google.gson.annotations.SerializedName;

public final class ValidationHolder {

    @SerializedName("validation")
    private ValidationResult validation;

    public ValidationResult getValidation() {
        return validation;
    }

    public void setValidation(ValidationResult validationResult) {
        validation = validationResult;
    }

}
