/*
 * Cancel listener that acts on its owning activity according to actionType. Values 0 and 1 both
 * dismiss the ShareLocationActivity's shareDialog and finish that activity. Any other value
 * converts CFUtil's cancelled response into an error response and passes it to the
 * CFDropSeamlessActivity's j4. The owner must be of the class its action type expects, or the cast
 * in onCancel throws ClassCastException.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.cashfree.pg.core.api.utils.CFUtil;
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity;

public final class CancelDialogListener implements DialogInterface.OnCancelListener {

    public final int actionType;
    public final AppCompatActivity owner;

    public CancelDialogListener(AppCompatActivity owner, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
    }


    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialog) {
        switch (actionType) {
            case 0:
                ShareLocationActivity context = (ShareLocationActivity) owner;
                // The dialog is dismissed before finish so the activity does not end with its
                // dialog window still attached.
                context.shareDialog.dismiss();
                context.finish();
                break;
            case 1:
                ShareLocationActivity context2 = (ShareLocationActivity) owner;
                context2.shareDialog.dismiss();
                context2.finish();
                break;
            default:
                CFDropSeamlessActivity cFDropSeamlessActivity = (CFDropSeamlessActivity) owner;
                cFDropSeamlessActivity.j4(CFUtil.getResponseFromError(CFUtil.getCancelledResponse()));
                break;
        }
    }
}
