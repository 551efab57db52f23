package com.torvirel.cv.alertreport.model

/**
 * The data part of the report export and download replies. The screens read only the replies'
 * status codes, so it holds no fields.
 */
class ReportDataModel
