/*
 * Serves a ViewPager a list of fragments and their tab titles, held in two parallel lists that
 * addFragment fills in page order. Every override branches on mode but does the same thing in each
 * branch, except getItemPosition, where mode 6 reports every page as changed. Pages should be
 * added before the pager is attached or before notifyDataSetChanged, because count, titles and
 * fragments are read straight from the lists.
 */
package com.torvirel.adrenox.alerts.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Behavior flag 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page is moved to
 * the resumed state.
 */
class TabFragmentPagerAdapter(
    fm: FragmentManager,
    val mode: Int
) : FragmentPagerAdapter(fm, 1) {

    /**
     * fragments[i] and titles[i] belong to the same page, and only addFragment keeps the two lists
     * aligned.
     */
    val fragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    override fun getCount(): Int {
        return when (mode) {
            0 -> fragments.size
            1 -> fragments.size
            2 -> fragments.size
            3 -> fragments.size
            4 -> fragments.size
            5 -> fragments.size
            6 -> fragments.size
            7 -> fragments.size
            else -> fragments.size
        }
    }

    override fun getPageTitle(position: Int): CharSequence {
        when (mode) {
            0 -> return titles[position]
            1 -> return titles[position]
            2 -> return titles[position]
            3 -> return titles[position]
            4 -> return titles[position]
            5 -> return titles[position]
            6 -> return titles[position]
            7 -> return titles[position]
            else -> return titles[position]
        }
    }

    override fun getItem(position: Int): Fragment {
        when (mode) {
            0 -> return fragments[position]
            1 -> return fragments[position]
            2 -> return fragments[position]
            3 -> return fragments[position]
            4 -> return fragments[position]
            5 -> return fragments[position]
            6 -> return fragments[position]
            7 -> return fragments[position]
            else -> return fragments[position]
        }
    }

    /**
     * Appends to both lists together, so a page's index is the order of its addFragment call.
     */
    fun addFragment(fragment: Fragment, title: String) {

        when (mode) {
            0 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            1 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            2 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            3 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            4 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            5 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            6 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            7 -> {
                fragments.add(fragment)
                titles.add(title)
            }
            else -> {
                fragments.add(fragment)
                titles.add(title)
            }
        }
    }

    /**
     * In mode 6, returning POSITION_NONE makes notifyDataSetChanged drop each page and ask getItem
     * again. Other modes keep the default, which treats pages as unchanged.
     */
    override fun getItemPosition(`object`: Any): Int {
        return when (mode) {
            6 -> {
                // POSITION_NONE
                -2
            }
            else -> {
                super.getItemPosition(`object`)
            }
        }
    }
}
