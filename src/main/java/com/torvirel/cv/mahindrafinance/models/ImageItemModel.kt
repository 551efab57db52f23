/*
 * Pairs an image Int with an optional itemName that defaults to null.
 */
package com.torvirel.cv.mahindrafinance.models

class ImageItemModel(val image: Int, val itemName: String? = null)
