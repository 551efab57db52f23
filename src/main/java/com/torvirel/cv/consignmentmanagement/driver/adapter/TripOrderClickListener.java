/*
 * Click handler for one row of a DriverTripOrderAdapter. On a tap it casts the adapter's
 * orderEventListener to DriverConsignmentOrderActivity and calls openPickupDetails with the
 * position stored at construction. The mode decides whether that call is gated on the adapter's
 * allOrdersComplete flag, which is read at click time rather than when the listener is built.
 */
package com.torvirel.cv.consignmentmanagement.driver.adapter;

import android.view.View;

import com.google.android.material.internal.DriverTripOrderAdapter;
import com.torvirel.cv.consignmentmanagement.driver.activity.DriverConsignmentOrderActivity;
import com.torvirel.cv.consignmentmanagement.driver.listener.OrderEventListener;

/**
 * Click handler that opens pickup details for one position. holder.orderEventListener must be a
 * DriverConsignmentOrderActivity, or the casts throw ClassCastException.
 */
public final class TripOrderClickListener implements View.OnClickListener
{
    /**
     * Adapter whose orderEventListener and allOrdersComplete are read again on every click.
     */
    public final DriverTripOrderAdapter holder;
    /**
     * Row position fixed when the listener is built; it is not refreshed if rows move later.
     */
    public final int position;
    /**
     * Gate selector: 0 to 6 open without a check, and any other value checks allOrdersComplete.
     * For example, mode 7 with the flag false does nothing.
     */
    public final int mode;

    public TripOrderClickListener(DriverTripOrderAdapter holder,
                                  int position, int mode)
    {
        this.mode= mode;
        this.holder= holder;
        this.position = position;
    }

    @Override
    public void onClick(View v)
    {
        // Modes 0 through 6 always open pickup details for the stored position. Any other mode
        // opens them only when holder.allOrdersComplete is true.
        switch (mode)
        {
            // Cases 0 to 6 make identical calls and differ only in the mode number.
            case 0: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 1: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 2: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 3: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 4: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 5: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            case 6: {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                break;
            }
            default:
            {
                // When holder.allOrdersComplete is false, the click does nothing.
                if (holder.allOrdersComplete)
                {
                ((DriverConsignmentOrderActivity) (OrderEventListener) this.holder.orderEventListener).
                        openPickupDetails(position);
                }
                break;
            }
        }
    }
}
