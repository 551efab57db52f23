/*
 * Turns a user's toggle of a row's switch into a status change on the vehicle: 1 when checked, 2
 * when not, then hands the vehicle to the adapter's onItemClick.
 */
package com.torvirel.cv.remoteac.adapter

import android.widget.CompoundButton
import android.widget.Switch
import com.torvirel.cv.remoteac.models.AcVehicleModel

class AcSwitchListener(val holder: RemoteAcViewHolder, private val vehicle: AcVehicleModel, private val adapter: AcVehicleAdapter): CompoundButton.OnCheckedChangeListener{
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        try {
            // Changes made in code, such as isChecked set during binding, arrive while the switch
            // is not pressed and return here, so only touch-driven toggles reach onItemClick.
            if((holder.binding.m as Switch).isPressed){

            }else{
                return
            }
        }catch (e:Exception){
            e.message
            return
        }

        val onItemClick = adapter.onItemClick
        try {
             // The status change is made on the shared model itself, so the adapter shows the new
             // status on its next bind.
             if(isChecked){
                 vehicle.status = 1
                 onItemClick.invoke(vehicle)
             }else{
                 vehicle.status = 2
                 onItemClick.invoke(vehicle)
             }
        }catch (e:Exception){
            e.message
        }
    }

}
