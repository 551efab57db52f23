/*
 * Decides, for a RecyclerView list diff, whether two items are the same entry and whether their
 * shown contents match, with the kind fixed at construction choosing which model type both items
 * are cast to. areItemsTheSame compares one key field per model, while areContentsTheSame uses the
 * model's equals, so an entry keeps its identity while its other fields change and is rebound only
 * when equals fails. Both methods switch on the same kinds, 0 to 15, and any other kind falls back
 * to the ServiceInvoiceModel comparison. Every item in the list must be of the model for its kind,
 * or the cast throws.
 */
package com.torvirel.cv.leaderboard.adapter

import androidx.recyclerview.widget.DiffUtil
import com.torvirel.cv.leaderboard.models.DriverRankingModel
import com.torvirel.cv.m4u.models.CancellationModel
import com.torvirel.cv.m4u.models.DescriptionModel
import com.torvirel.cv.m4u.models.ServiceInvoiceModel
import com.torvirel.cv.m4u.models.ServiceType
import com.torvirel.cv.m4u.models.WeekDay
import com.torvirel.cv.mahindrafinance.responses.LastFiveTransaction
import com.torvirel.cv.mahindrafinance.responses.RepaymentScheduleItem
import com.torvirel.cv.subscription.models.VehicleSubscriptionHistoryModel
import com.torvirel.cv.subscription.models.VehicleSubscriptionModel
import com.torvirel.cv.subscription.models.VehicleSubscriptionPlanModel
import com.torvirel.cv.vehiclechecklist.models.OemcheckListItem
import com.fenlanix.apisdk.response.mahindraforyou.listOfDealers.Dealers
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.Appointments
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.ClosedRO
import com.fenlanix.apisdk.response.mahindraforyou.serviceStatusByMobileNumber.OpenRepairOrder

// kind selects the item model compared by this callback
class ItemDiffCallback(private val kind: Int) : DiffUtil.ItemCallback<Any>() {


    override
    /**
     * DiffUtil calls this only for pairs that areItemsTheSame already matched; == calls the
     * model's equals, so what counts as changed depends on how each model defines it, and a false
     * result makes the list rebind that row.
     */
    fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when (kind) {
            0 -> oldItem as DriverRankingModel == newItem as DriverRankingModel
            1 -> oldItem as CancellationModel == newItem as CancellationModel
            2 -> oldItem as DescriptionModel == newItem as DescriptionModel
            3 -> oldItem as Dealers == newItem as Dealers
            4 -> oldItem as ServiceType == newItem as ServiceType
            5 -> oldItem as WeekDay == newItem as WeekDay
            6 -> oldItem as Appointments == newItem as Appointments
            7 -> oldItem as ClosedRO == newItem as ClosedRO
            8 -> oldItem as OpenRepairOrder == newItem as OpenRepairOrder
            9 -> oldItem as LastFiveTransaction == newItem as LastFiveTransaction
            10 -> oldItem as RepaymentScheduleItem == newItem as RepaymentScheduleItem
            11 -> oldItem as VehicleSubscriptionModel == newItem as VehicleSubscriptionModel
            12 -> oldItem as VehicleSubscriptionHistoryModel == newItem as VehicleSubscriptionHistoryModel
            13 -> oldItem as VehicleSubscriptionPlanModel == newItem as VehicleSubscriptionPlanModel
            14 -> oldItem as OemcheckListItem == newItem as OemcheckListItem
            15 -> oldItem as ServiceInvoiceModel == newItem as ServiceInvoiceModel
            else -> {
                // Any kind outside 0 to 15, such as the 16 passed by MultiTypeAdapter for variant
                // 3, compares as ServiceInvoiceModel, exactly as kind 15 does.
                oldItem as ServiceInvoiceModel == newItem as ServiceInvoiceModel
            }
        }

    override
    /**
     * Each kind matches on a single field, so two items with an equal key count as the same entry.
     * For example, two DriverRankingModel items that both have fleetRank 3 are one entry even if
     * driverName differs, and areContentsTheSame then decides whether to rebind. Keys that are
     * null on both sides also compare equal.
     */
    fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when (kind) {
        0 -> (oldItem as DriverRankingModel).fleetRank == (newItem as DriverRankingModel).fleetRank
        1 -> (oldItem as CancellationModel).code == (newItem as CancellationModel).code
        2 -> (oldItem as DescriptionModel).description == (newItem as DescriptionModel).description
        3 -> (oldItem as Dealers).dealerName == (newItem as Dealers).dealerName
        4 -> (oldItem as ServiceType).id == (newItem as ServiceType).id
        5 -> (oldItem as WeekDay).date == (newItem as WeekDay).date
        6 -> (oldItem as Appointments).appointmentId == (newItem as Appointments).appointmentId
        7 -> (oldItem as ClosedRO).roNo == (newItem as ClosedRO).roNo
        8 -> (oldItem as OpenRepairOrder).id == (newItem as OpenRepairOrder).id
        9 -> (oldItem as LastFiveTransaction).Receipt_Number == (newItem as LastFiveTransaction).Receipt_Number
        10 -> (oldItem as RepaymentScheduleItem).Instalment_No == (newItem as RepaymentScheduleItem).Instalment_No
        11 -> (oldItem as VehicleSubscriptionModel).vehicleId == (newItem as VehicleSubscriptionModel).vehicleId
        12 -> (oldItem as VehicleSubscriptionHistoryModel).vehicleId == (newItem as VehicleSubscriptionHistoryModel).vehicleId
        13 -> (oldItem as VehicleSubscriptionPlanModel).validity == (newItem as VehicleSubscriptionPlanModel).validity
        14 -> (oldItem as OemcheckListItem).id == (newItem as OemcheckListItem).id
        15 -> (oldItem as ServiceInvoiceModel).workItemId == (newItem as ServiceInvoiceModel).workItemId
        else -> {
            (oldItem as ServiceInvoiceModel).workItemId == (newItem as ServiceInvoiceModel).workItemId
        }
    }

}
