/*
 * Routes one callback argument to a behaviour chosen by the integer kind, always acting on the
 * object held in target, which must have the type that kind expects. Kinds 2 to 6, 9 and 10 handle
 * a RestResult with the same sequence: hide the screen's loader, then render the payload for
 * RestResultWithCode, show the message for RestResultWithMessage, or show the loader again for
 * EmptyRestResult. Any other RestResult subtype only hides the loader. Kinds 1 and 11 are
 * predicates that return a Boolean. Kind 8 applies a chosen dealer to a fragment, kind 7 forwards
 * a dealer to another dispatcher, and any other kind renders one element of a collection as a
 * string.
 */
package androidx.datastore.core

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torvirel.adrenox.alerts.response.AlertHistory
import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment
import com.torvirel.adrenox.remote.activities.MultiCallback
import com.torvirel.bluesensepluscv.R
import com.torvirel.cv.common.rest.EmptyRestResult
import com.torvirel.cv.common.rest.RestResult
import com.torvirel.cv.common.rest.RestResultWithCode
import com.torvirel.cv.common.rest.RestResultWithMessage
import com.torvirel.cv.fleetannouncement.activity.CVLikeDislikeListActivity
import com.torvirel.cv.fleetannouncement.adapters.FleetAnnouncementAdapter
import com.torvirel.cv.fleetannouncement.adapters.MultiTypeAdapter
import com.torvirel.cv.fleetannouncement.models.FleetAnnouncementModel
import com.torvirel.cv.leaderboard.activities.CVLeaderBoardActivity
import com.torvirel.cv.leaderboard.activities.CVMaxxScoreSummaryActivity
import com.torvirel.cv.leaderboard.activities.LeaderboardShareActivity
import com.torvirel.cv.leaderboard.adapter.RankingPagerAdapter
import com.torvirel.cv.leaderboard.fragments.CVDriverRankingFragment
import com.torvirel.cv.leaderboard.fragments.CVFleetRankingFragment
import com.torvirel.cv.leaderboard.models.LeaderboardShareDataModel
import com.torvirel.cv.leaderboard.models.RankingDataModel
import com.torvirel.cv.m4u.fragments.WhyBookNewServiceFragment
import com.torvirel.cv.m4u.models.DealerModel
import com.torvirel.cv.subscription.activities.CVSubscriptionHistoryActivity
import com.torvirel.cv.subscription.activities.CVSubscriptionSelectPlanActivity
import com.torvirel.cv.subscription.activities.DateTimeComparator
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.util.Objects
import kotlin.jvm.internal.Lambda

// Single-argument callback; [kind] selects which behaviour runs on [target].
class LambdaDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each kind casts obj and target to fixed types, so a mismatched pair throws
     * ClassCastException here. Any kind outside 1 to 11 falls to the last branch.
     */
    override fun invoke(obj: Any?): Any? {
        // Kinds 1 and 11 return a Boolean and the fallback returns a String; every other kind
        // returns Unit, so callers that treat this as a predicate or a formatter must pair it with
        // the matching kind.
        return when (kind) {
            1 -> {
                hasMatchingTransitionName(obj as Map.Entry<*, *>)
            }
            2 -> {
                handleReactionCounts(obj as RestResult)
            }
            3 -> {
                handlePollVote(obj as RestResult)
            }
            4 -> {
                handleRanking(obj as RestResult)
            }
            5 -> {
                handleMaxxScores(obj as RestResult)
            }
            6 -> {
                handleShareData(obj as RestResult)
            }
            7 -> {
                ((target as MultiTypeAdapter).holders as LambdaDispatcher).invoke(obj as Dealers)
                Unit
            }
            8 -> {
                selectDealer(obj as Dealers)
            }
            9 -> {
                handleSubscriptionHistory(obj as RestResult)
            }
            10 -> {
                handlePlans(obj as RestResult)
            }
            11 -> {
                matchesRegNumber(obj as AlertHistory)
            }
            else -> {
                // The identity check against the target collection returns the placeholder when an
                // element is the collection itself, so rendering a collection that contains itself
                // does not recurse forever; null elements render as "null".
                if (obj === target as kotlin.collections.AbstractCollection<*>) "(this Collection)" else obj.toString()
            }
        }
    }

    /**
     * Only the entry's value is used; the key is ignored. The result is true when the transition name of that view
     * is in target.
     */
    private fun hasMatchingTransitionName(entry: Map.Entry<*, *>): Any {
        val value: View = entry.value as View
        return (target as Collection<*>).contains(ViewCompat.getTransitionName(value))
    }

    /**
     * Reactions arrive as one list, and the like and dislike totals are derived from it here
     * rather than sent separately.
     */
    private fun handleReactionCounts(restResult: RestResult): Any {
        val cVLikeDislikeListActivity: CVLikeDislikeListActivity = target as CVLikeDislikeListActivity
        cVLikeDislikeListActivity.hideLoader()
        if (restResult is RestResultWithCode) {
            val list = restResult.payload as List<*>?
            if (list != null && list.isNotEmpty()) {
                val reactions = list as List<com.torvirel.cv.fleetannouncement.models.ReactionCommentDetailsModel>
                // The same list is counted twice, once with the flag true and once with false, and
                // the two counts label the reaction tabs.
                val likeCount = com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel.countByLikeDislike(reactions, true)
                val dislikeCount = com.torvirel.cv.fleetannouncement.viewmodel.AnnouncementViewModel.countByLikeDislike(reactions, false)
                CVLikeDislikeListActivity.setupReactionTabs(cVLikeDislikeListActivity, likeCount, dislikeCount)
            } else {
                // A null payload and an empty list both build the tabs with zero likes and zero
                // dislikes, so the tabs exist even when there are no reactions.
                CVLikeDislikeListActivity.setupReactionTabs(cVLikeDislikeListActivity, 0, 0)
            }
        } else if (restResult is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(cVLikeDislikeListActivity, restResult.message, true, 1)
        } else if (restResult is EmptyRestResult) {
            cVLikeDislikeListActivity.showLoader()
        }
        return Unit
    }

    /**
     * The server returns one updated announcement after a poll vote, and its answers are copied
     * into the matching item already shown, not swapped in as a new object.
     */
    private fun handlePollVote(restResult: RestResult): Any {
        val adapter: FleetAnnouncementAdapter = target as FleetAnnouncementAdapter
        adapter.context.hideLoader()
        if (restResult is RestResultWithCode) {
            Objects.toString(restResult.payload)
            val fleetAnnouncementModel = restResult.payload as FleetAnnouncementModel?
            if (fleetAnnouncementModel != null && fleetAnnouncementModel.id != null) {
                // This loop returns the first item in the filtered list whose id equals the
                // returned one. If no item matches, it throws NoSuchElementException, so a vote
                // response for an announcement that has been filtered out ends the callback with
                // that exception.
                val iterator = adapter.announcementFilteredList.iterator()
                var fleetAnnouncementModel2: FleetAnnouncementModel
                do {
                    if (!iterator.hasNext()) {
                        throw NoSuchElementException("Collection contains no element matching the predicate.")
                    }
                    fleetAnnouncementModel2 = iterator.next() as FleetAnnouncementModel
                } while (fleetAnnouncementModel2.id != fleetAnnouncementModel.id)
                val pollAnswers = fleetAnnouncementModel2.pollAnswers
                // The copy happens only when the shown item already has poll answers; if its
                // pollAnswers is null or empty, nothing changes and no row is redrawn.
                if (!(pollAnswers == null || pollAnswers.isEmpty())) {
                    val pollAnswers2 = fleetAnnouncementModel2.pollAnswers
                    if (pollAnswers2 != null) {
                        // Both lists are cleared and then refilled in place, so any other holder
                        // of these list references sees the new answers. If the shown item's
                        // answers list is null, the returned answers are not copied, because
                        // addAll is only reached through a safe call.
                        pollAnswers2.clear()
                    }
                    val answers = fleetAnnouncementModel2.answers
                    if (answers != null) {
                        answers.clear()
                    }
                    val pollAnswers3 = fleetAnnouncementModel.pollAnswers
                    if (pollAnswers3 != null) {
                        fleetAnnouncementModel2.pollAnswers?.addAll(pollAnswers3)
                    }
                    val answers2 = fleetAnnouncementModel.answers
                    if (answers2 != null) {
                        fleetAnnouncementModel2.answers?.addAll(answers2)
                    }
                    // indexOf compares with equals, so the item found in the filtered list must
                    // also be present in the full list; a result of -1 would make the assignment
                    // throw IndexOutOfBoundsException.
                    adapter.announcementList[adapter.announcementList.indexOf(fleetAnnouncementModel2)] = fleetAnnouncementModel2
                    // The position passed to notifyItemChanged comes from the filtered list, not
                    // from the full list used one line above.
                    adapter.notifyItemChanged(adapter.announcementFilteredList.indexOf(fleetAnnouncementModel2))
                }
            }
        } else if (restResult is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(adapter.context, restResult.message, true, 6)
        } else if (restResult is EmptyRestResult) {
            adapter.context.showLoader()
        }
        return Unit
    }

    /**
     * A successful result fills the rank texts and then builds the ranking pager; a null payload
     * or a null binding skips all of it.
     */
    private fun handleRanking(restResult: RestResult): Any {
        val cVLeaderBoardActivity: CVLeaderBoardActivity = target as CVLeaderBoardActivity
        cVLeaderBoardActivity.hideLoader()
        if (restResult is RestResultWithCode) {
            (restResult.payload as RankingDataModel?)?.toString()
            val rankingDataModel = restResult.payload as RankingDataModel?
            if (rankingDataModel != null) {
                val binding = cVLeaderBoardActivity.binding
                if (binding != null) {
                    val nationalRank: Number? = rankingDataModel.nationalRank
                    if (nationalRank != null) {
                        val intValue: Int = nationalRank.toInt()
                        // Number.toInt truncates, so a rank of 3.7 shows as 3. With a rank of 3
                        // the text is 3<small>X</small>, where X is whatever ordinalSuffix(3)
                        // returns, and HtmlCompat with flag 0 parses it in legacy mode so the
                        // suffix is drawn smaller.
                        val postfix = "$intValue<small>" + com.bumptech.glide.AppHelpers.ordinalSuffix(intValue) + "</small>"
                        (binding.nationalRank as TextView).text = HtmlCompat.fromHtml(postfix, 0)
                    }
                    val stateRank: Number? = rankingDataModel.stateRank
                    if (stateRank != null) {
                        val intValue2: Int = stateRank.toInt()
                        // The state rank uses the same format as the national rank; when either
                        // rank is null its view keeps the text it already had.
                        val postfix2 = "$intValue2<small>" + com.bumptech.glide.AppHelpers.ordinalSuffix(intValue2) + "</small>"
                        (binding.stateRank as TextView).text = HtmlCompat.fromHtml(postfix2, 0)
                    }
                    // The driver ranking page is always present. The fleet page is added only when
                    // UserRoleHelpers.isFleetManager() is false; when it is true, the tab strip is hidden.
                    val rankingPagerAdapter = RankingPagerAdapter(cVLeaderBoardActivity.supportFragmentManager, cVLeaderBoardActivity.lifecycle, 0)
                    // The non-null assertion throws NullPointerException if the new adapter's
                    // fragments list is null.
                    val fragments = rankingPagerAdapter.fragments!!
                    fragments.add(CVDriverRankingFragment())
                    if (com.google.android.play.core.splitinstall.UserRoleHelpers.isFleetManager()) {
                        // For a fleet manager there is only one page, so the tab strip is hidden
                        // rather than showing a single tab.
                        val tabLayout: View? = cVLeaderBoardActivity.binding?.tabs as TabLayout?
                        if (tabLayout != null) {
                            tabLayout.visibility = View.GONE
                        }
                    } else {
                        fragments.add(CVFleetRankingFragment())
                    }
                    // The binding is read again here, and the pager is attached only if it is
                    // still non-null.
                    val currentBinding = cVLeaderBoardActivity.binding
                    if (currentBinding != null) {
                        val viewPager2 = currentBinding.pager as ViewPager2
                        viewPager2.adapter = rankingPagerAdapter
                        val tabLayout2 = currentBinding.tabs as TabLayout
                        // The mediator keeps the tabs and the pager in step; the MultiCallback
                        // passed as the third argument is the strategy that configures each tab as
                        // it is created, and attach must run after the pager has its adapter.
                        com.google.android.material.tabs.TabLayoutMediator(tabLayout2, viewPager2, MultiCallback(cVLeaderBoardActivity, 8)).attach()
                    }
                }
            }
        } else if (restResult is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(cVLeaderBoardActivity, restResult.message, true, 1)
        } else if (restResult is EmptyRestResult) {
            cVLeaderBoardActivity.showLoader()
        }
        return Unit
    }

    private fun handleMaxxScores(result: RestResult): Any {
        val activity: CVMaxxScoreSummaryActivity = target as CVMaxxScoreSummaryActivity
        activity.hideLoader()
        if (result is RestResultWithCode) {
            (result.payload as List<*>?)?.toString()
            val list = result.payload as List<*>?
            if (list != null) {
                // An empty list shows the no-data text, and a non-empty one hides it. A null payload
                // leaves both views unchanged.
                if (list.isEmpty()) {
                    val textView: View? = activity.binding?.noDataText as TextView?
                    textView?.visibility = View.VISIBLE
                } else {
                    val binding = activity.binding
                    if (binding != null) {
                        (binding.noDataText as TextView).visibility = View.GONE
                        // Each successful result creates a new layout manager and a new adapter
                        // over the whole list, so earlier rows are replaced rather than merged.
                        val linearLayoutManager = LinearLayoutManager(activity)
                        val recyclerView = binding.scoreList as RecyclerView
                        recyclerView.layoutManager = linearLayoutManager
                        // setHasFixedSize tells the RecyclerView that changes to the adapter's
                        // contents do not change its own size.
                        recyclerView.setHasFixedSize(true)
                        recyclerView.adapter = MultiViewTypeAdapter(activity, list)
                    }
                }
            }
        } else if (result is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(activity, result.message, true, 1)
        } else if (result is EmptyRestResult) {
            activity.showLoader()
        }
        return Unit
    }

    /**
     * Only the first element of the returned list is read; the rest are ignored.
     */
    private fun handleShareData(restResult: RestResult): Any {
        val leaderboardShareActivity: LeaderboardShareActivity = target as LeaderboardShareActivity
        leaderboardShareActivity.hideLoader()
        if (restResult is RestResultWithCode) {
            (restResult.payload as List<*>?)?.toString()
            val list = restResult.payload as List<*>?
            if (list != null) {
                if (list.isNotEmpty()) {
                    val binding = leaderboardShareActivity.binding
                    if (binding != null) {
                        val leaderboardShareDataModel = list[0] as LeaderboardShareDataModel
                        val nationalRank: Number? = leaderboardShareDataModel.national_rank
                        // The rank suffix is wrapped between ordinalStart and ordinalEnd taken
                        // from the activity, so the markup around it is set there and not here.
                        val ordinalEnd: String = leaderboardShareActivity.ordinalEnd
                        val ordinalStart: String = leaderboardShareActivity.ordinalStart
                        if (nationalRank != null) {
                            val intValue: Int = nationalRank.toInt()
                            val postfix = "$intValue" + ordinalStart + com.bumptech.glide.AppHelpers.ordinalSuffix(intValue) + ordinalEnd
                            binding.tvStatusOne.text = HtmlCompat.fromHtml(postfix, 0)
                        }
                        val stateRank: Number? = leaderboardShareDataModel.state_rank
                        if (stateRank != null) {
                            val intValue2: Int = stateRank.toInt()
                            val postfix2 = "$intValue2" + ordinalStart + com.bumptech.glide.AppHelpers.ordinalSuffix(intValue2) + ordinalEnd
                            binding.tvStatusTwo.text = HtmlCompat.fromHtml(postfix2, 0)
                        }
                        // The distance is shown with toString, so it carries no unit or rounding
                        // added here.
                        val valueOf: String = leaderboardShareDataModel.total_distance.toString()
                        binding.tvDetailTwo.text = valueOf
                        binding.tvDetailOne.text = leaderboardShareDataModel.trip_duration
                        val fleetRank: Number? = leaderboardShareDataModel.fleet_rank
                        // The three fleet-rank texts are set only when fleet_rank is non-null;
                        // otherwise those views keep their existing text.
                        if (fleetRank != null) {
                            val intValue3: Int = fleetRank.toInt()
                            binding.tvEmail.text = leaderboardShareActivity.getString(R.string.driver_rank_text)
                            val postfix3 = "$intValue3" + ordinalStart + com.bumptech.glide.AppHelpers.ordinalSuffix(intValue3) + ordinalEnd
                            binding.tvRole.text = HtmlCompat.fromHtml(postfix3, 0)
                            binding.tvPhone.text = leaderboardShareActivity.getString(R.string.driver_rank_text_end)
                        }
                    }
                }
                // The period line is set for any non-null list, including an empty one, using the
                // current local month as an abbreviated name and a four-digit year, formatted in
                // the default locale.
                val textView: TextView? = leaderboardShareActivity.binding?.tvDetailThree
                if (textView != null) {
                    val format: String = leaderboardShareActivity.getString(R.string.leaderboard_ranking_text)
                    textView.text = String.format(
                        format,
                        LocalDateTime.now().format(DateTimeFormatter.ofPattern("MMM yyyy"))
                    )
                }
            }
        } else if (restResult is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(leaderboardShareActivity, restResult.message, true, 1)
        } else if (restResult is EmptyRestResult) {
            leaderboardShareActivity.showLoader()
        }
        return Unit
    }

    /**
     * The dealer is stored on the fragment before the service-type check, so it stays selected
     * even when the method returns early with the prompt.
     */
    private fun selectDealer(dealer: Dealers): Any {
        val mahindraForYouFragment: WhyBookNewServiceFragment = target as WhyBookNewServiceFragment
        mahindraForYouFragment.dealer = DealerModel(
            dealer.dealerName, dealer.address, dealer.latitude, dealer.longitude,
            dealer.locationCode, dealer.parentGroup, dealer.isPreferred
        )
        mahindraForYouFragment.dealerInfo = dealer
        // With no service type chosen, only the prompt is shown and none of the views below
        // change.
        if (mahindraForYouFragment.serviceType == null) {
            MahindraBaseFragment.showMessage(mahindraForYouFragment.requireActivity(), "Please select service type")
            return Unit
        }
        // isInitialized is set to true before the view updates and back to false at the end of
        // this path, so it reads true only while these views are being changed.
        mahindraForYouFragment.isInitialized = true
        val couponEdit = mahindraForYouFragment.binding?.couponEdit
        if (couponEdit != null) {
            couponEdit.setText(dealer.dealerName)
        }
        val couponEdit2 = mahindraForYouFragment.binding?.couponEdit
        if (couponEdit2 != null) {
            val text: CharSequence? = couponEdit2.text
            if (text != null) {
                // The cursor goes to the end of the text: a dealer name of 12 characters places
                // the selection at 12. A name that is null or missing leaves the cursor where it
                // was.
                val length: Int = text.length
                val couponEdit3 = mahindraForYouFragment.binding?.couponEdit
                if (couponEdit3 != null) {
                    couponEdit3.setSelection(length)
                }
            }
        }
        // The tax text view is reused to show the dealer's address and is made visible first.
        val taxText: View? = mahindraForYouFragment.binding?.taxText
        if (taxText != null) {
            taxText.visibility = View.VISIBLE
        }
        val taxText2: TextView? = mahindraForYouFragment.binding?.taxText
        if (taxText2 != null) {
            taxText2.text = dealer.address
        }
        // The vehicle list is hidden and the coupon field is enabled after a dealer is chosen.
        val vehicleRecycler: View? = mahindraForYouFragment.binding?.vehicleRecycler
        if (vehicleRecycler != null) {
            vehicleRecycler.visibility = View.GONE
        }
        val couponEdit4: View? = mahindraForYouFragment.binding?.couponEdit
        if (couponEdit4 != null) {
            couponEdit4.isEnabled = true
        }
        mahindraForYouFragment.isInitialized = false
        return Unit
    }

    private fun handleSubscriptionHistory(result: RestResult): Any {
        val cVSubscriptionHistoryActivity: CVSubscriptionHistoryActivity = target as CVSubscriptionHistoryActivity
        cVSubscriptionHistoryActivity.hideLoader()
        if (result is RestResultWithCode) {
            (result.payload as List<*>?)?.toString()
            val list = result.payload as Collection<*>?
            if (list != null && list.isNotEmpty()) {
                try {
                    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss")
                    // Entries are ordered with a pattern of day/month/year and 24-hour time with
                    // seconds. A DateTimeParseException during the sort shows the entries in
                    // the order they were received.
                    val sortedWith = (list as List<*>).sortedWith(DateTimeComparator(formatter, 0))
                    // The sorted copy is submitted; the received list itself is not reordered.
                    cVSubscriptionHistoryActivity.adapter.submitList(sortedWith as List<Any>)
                } catch (e: DateTimeParseException) {
                    e.message
                    // On a parse failure the received list is submitted unsorted, so one bad
                    // timestamp does not leave the history blank.
                    cVSubscriptionHistoryActivity.adapter.submitList(list as List<Any>)
                }
            } else {
                // For a null or empty payload nothing is submitted to the adapter; one binding
                // view is shown and two are hidden.
                val binding = cVSubscriptionHistoryActivity.binding
                if (binding != null) {
                    (binding.f as TextView).visibility = View.VISIBLE
                    (binding.e as RecyclerView).visibility = View.GONE
                    (binding.c as View).visibility = View.GONE
                }
            }
        } else if (result is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(cVSubscriptionHistoryActivity, result.message, true, 1)
        } else if (result is EmptyRestResult) {
            cVSubscriptionHistoryActivity.showLoader()
        }
        return Unit
    }

    private fun handlePlans(result: RestResult): Any {
        val cVSubscriptionSelectPlanActivity: CVSubscriptionSelectPlanActivity = target as CVSubscriptionSelectPlanActivity
        cVSubscriptionSelectPlanActivity.hideLoader()
        if (result is RestResultWithCode) {
            Objects.toString(result.payload)
            val list = result.payload
            // Only a null payload shows the no-data text. An empty list is still submitted, which
            // leaves the text hidden and the plan list empty.
            if (list == null) {
                val emptyText: View? = cVSubscriptionSelectPlanActivity.binding?.tvDataNa as TextView?
                if (emptyText != null) {
                    emptyText.visibility = View.VISIBLE
                }
            } else {
                // The cast to List fails with ClassCastException if the payload is any other
                // non-null type.
                cVSubscriptionSelectPlanActivity.planAdapter.submitList(list as List<Any>)
            }
        } else if (result is RestResultWithMessage) {
            android.support.v4.media.session.ScreenHelpers.showMessage(cVSubscriptionSelectPlanActivity, result.message, true, 1)
        } else if (result is EmptyRestResult) {
            cVSubscriptionSelectPlanActivity.showLoader()
        }
        return Unit
    }

    private fun matchesRegNumber(result: AlertHistory): Boolean {
        // Equality is checked with ==, so a null regNumber gives false and no exception, while a
        // target that is not a String makes the cast throw.
        return result.regNumber == (target as String)
    }
}
