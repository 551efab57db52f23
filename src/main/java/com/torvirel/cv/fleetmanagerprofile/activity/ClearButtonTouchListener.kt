package com.torvirel.cv.fleetmanagerprofile.activity

import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText

/**
 * Every mode runs identical logic. The mode only labels which screen attached the listener.
 */
class ClearButtonTouchListener(
    private val editText: AppCompatEditText,
    private val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> { // Activity Cross Button Fleet Manager List Activity
                if (event.action == MotionEvent.ACTION_UP) {
                    // x and width are both relative to the EditText itself, so the hit area
                    // lines up with the right-hand drawable wherever the field sits on screen.
                    if (event.x >= (editText.width - editText.compoundPaddingRight)) {
                        editText.setText("")
                        // Returning true consumes the tap on the clear area. Any other touch
                        // returns false so the EditText handles it as usual.
                        return true
                    }
                }
                return false
            }

            1 -> { // Activity Cross Button Fleet Manager Vehicle Add Activity
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x >= (editText.width - editText.compoundPaddingRight)) {
                        editText.setText("")
                        return true
                    }
                }
                return false
            }

            2 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x >= (editText.width - editText.compoundPaddingRight)) {
                        editText.setText("")
                        return true
                    }
                }
                return false
            }

            3 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x >= (editText.width - editText.compoundPaddingRight)) {
                        editText.setText("")
                        return true
                    }
                }
                return false
            }

            else -> { // Activity Cross Add Vehicles Activity
                if (event.action == MotionEvent.ACTION_UP) {
                    if (event.x >= (editText.width - editText.compoundPaddingRight)) {
                        editText.setText("")
                        return true
                    }
                }
                return false
            }
        }
    }
}
