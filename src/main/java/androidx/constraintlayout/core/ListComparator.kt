package androidx.constraintlayout.core

import com.torvirel.adrenox.alerts.response.AlertHistory
import com.torvirel.adrenox.rewards.models.DataModel
import com.torvirel.cv.expensemanagement.models.ListOfRecord
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.remoteac.responses.RemoteLogList

/**
 * The app's list comparator; [kind] picks what it sorts.
 * Dated lists are ordered newest first, like the date maps they are grouped into; ranking lists go
 * from the best (lowest) fleet rank down. Missing values sort last.
 */
class ListComparator(private val kind: Int) : Comparator<Any?> {

    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        // Alert history: the newest alert first.
        7, 11, 15 -> newestFirst((first as AlertHistory).alertDate, (second as AlertHistory).alertDate)
        // Remote command logs: the newest request first.
        8 -> newestFirst((first as RemoteLogList).requestTimestamp, (second as RemoteLogList).requestTimestamp)
        // Reward points history: the newest issue date first.
        10 -> newestFirst((first as DataModel).pointIssueDate, (second as DataModel).pointIssueDate)
        // Expense records: the newest creation time first.
        12 -> newestFirst((first as ListOfRecord).createdTime, (second as ListOfRecord).createdTime)
        // Driver rankings: the best fleet rank first.
        13, 14 -> lowestFirst((first as DriverRankingModel).fleetRank, (second as DriverRankingModel).fleetRank)
        else -> throw IllegalStateException("No comparator of kind $kind")
    }

    private fun <V : Comparable<V>> newestFirst(a: V?, b: V?): Int = when {
        a == null && b == null -> 0
        a == null -> 1
        b == null -> -1
        else -> b.compareTo(a)
    }

    private fun <V : Comparable<V>> lowestFirst(a: V?, b: V?): Int = when {
        a == null && b == null -> 0
        a == null -> 1
        b == null -> -1
        else -> a.compareTo(b)
    }
}
