/*
 * Shows expense images full screen in a ViewPager, using the path list from the "BitMapImage"
 * extra, with a row of dots below it as the page indicator. onCreate attaches a MultiPagerAdapter
 * only when there is at least one path, draws the dots with the first page highlighted, and
 * registers a PageChangeHandler on the pager. updateDots rebuilds the whole indicator on each
 * call.
 */
package com.torvirel.cv.expensemanagement.activity

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.torvirel.adrenox.common.activities.BaseActivity
import com.torvirel.adrenox.common.interfaces.ActionListener
import com.torvirel.adrenox.documentwallet.adapter.MultiPagerAdapter
import com.torvirel.bluesensepluscv.R

class ExpenseFullImageActivity : BaseActivity(), ActionListener {
    var imagePaths: ArrayList<String>? = null
    var dotsLayout: LinearLayout? = null
    var viewPager: ViewPager? = null
    /**
     * Closes the viewer and returns to the previous screen.
     */
    fun onCloseFullScreeView(view: View?) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_expense_full_image)
        imagePaths =intent.getStringArrayListExtra("BitMapImage")
        viewPager = findViewById(R.id.view_pager)
        dotsLayout = findViewById(R.id.layoutDots)
        // With a missing or empty list, no adapter is set and the pager stays empty.
        if (imagePaths != null && imagePaths!!.size > 0) {
            val adapter = MultiPagerAdapter(1)
            adapter.context = this
            adapter.data= imagePaths
            viewPager?.adapter = adapter
        }

        // Set up page indicators
        val itemCount = imagePaths?.size ?: 0
        if (itemCount > 1) {
            updateDots(0)
            viewPager?.setCurrentItem(INITIAL_INDEX, true)
        } else {
            updateDots(0)
            viewPager?.setCurrentItem(INITIAL_INDEX, true)
        }
        val pageChangeHandler = com.obvara.calendar.views.PageChangeHandler(
            this
                ,3
        )
        viewPager?.addOnPageChangeListener(pageChangeHandler)
    }


    /**
     * Removes all existing dots, adds one gray bullet per image and colors the dot at currentPage.
     * With 3 images and currentPage 1, the dots are gray, blue, gray. currentPage must lie in 0
     * until the image count, or the lookup throws.
     */
    fun updateDots(currentPage: Int) {
        val count: kotlin.Int = imagePaths?.size ?: 0
        val dots = arrayOfNulls<TextView>(count)
        val blueColor: kotlin.Int =
            resources.getColor(R.color.documentAccentLightColor, null)
        val grayColor: kotlin.Int = resources.getColor(R.color.nondotcolor, null)
        dotsLayout?.removeAllViews()
        for (i in 0 until count) {
            dots[i] = TextView(this)
            // Each dot is a TextView whose text is the HTML entity parsed by Html.fromHtml, drawn
            // at 35sp with 5px side padding.
            dots[i]!!.text = Html.fromHtml("&#8226;", Html.FROM_HTML_MODE_LEGACY)
            dots[i]!!.textSize = 35F
            dots[i]!!.setTextColor(grayColor)
            dots[i]!!.setPadding(5, 0, 5, 0)
            dotsLayout?.addView(dots[i])
        }
        // The guard keeps an empty list from indexing into a zero-length array.
        if (count > 0) dots[currentPage]!!.setTextColor(blueColor)


    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
