/*
 * Copies four values out of a platform BackEvent into public fields when it is built, so later
 * reads do not go back to the event. toString prints all four.
 */
package androidx.activity

import android.window.BackEvent

public class BackEventCompat constructor(
    backEvent: BackEvent
) {
    @JvmField
    public val touchX: Float = a_2.a.d(backEvent)

    @JvmField
    public val touchY: Float = a_2.a.e(backEvent)

    @JvmField
    public val progress: Float = a_2.a.b(backEvent)

    @JvmField
    public val swipeEdge: Int = a_2.a.c(backEvent)

    /**
     * The fields appear in declaration order: touchX, touchY, progress, swipeEdge.
     */
    override fun toString(): String {
        return ("BackEventCompat{touchX=" +
                touchX +
                ", touchY=" +
                touchY +
                ", progress=" +
                progress +
                ", swipeEdge=" +
                swipeEdge +
                "}")
    }
}
