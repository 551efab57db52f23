package common.ui.row.types

/**
 * View types of the UPI app rows: marker 1 (an app) is type 0, marker 2 (the "more" row) type 1
 * and marker 3 (the trailing logo row) type 2.
 */
object RowTypes {
    @JvmStatic
    fun viewTypeOf(marker: Int): Int = marker - 1
}
