/*
 * An AndroidViewModel that keeps only its Application and adds no state or methods.
 */
package com.torvirel.cv.leaderboard.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class LeaderboardViewModel(application: Application) : AndroidViewModel(application)
