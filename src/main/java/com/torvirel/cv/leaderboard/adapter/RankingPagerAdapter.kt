package com.torvirel.cv.leaderboard.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class RankingPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val mode: Int
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    // Mode 1 starts without a list; it has to be assigned before use
    var fragments: ArrayList<Fragment>? = when (mode) {
        1 -> null
        else -> ArrayList()
    }

    override fun getItemCount(): Int {
        // Every member dereferences fragments with !!. In mode 1 each throws NullPointerException
        // until a list is assigned.
        return this.fragments!!.size
    }

    override fun createFragment(pos: Int): Fragment {
        return fragments!![pos]
    }

    //helper to add fragments
    fun addFragment(fragment: Fragment) {
        fragments!!.add(fragment)
    }
}
