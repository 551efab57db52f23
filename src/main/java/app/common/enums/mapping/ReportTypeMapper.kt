package app.common.enums.mapping

/**
 * Maps an exported report's type id (its language id, 1 to 4) to the position of the title the
 * report list shows for it: alert report, fleet report, fuel diary report, vehicle report. An id
 * outside that range has no title, and the report keeps the type text the server sent.
 */
object ReportTypeMapper {
    @JvmStatic
    fun ordinalOf(reportTypeId: Int): Int? = if (reportTypeId in 1..4) reportTypeId - 1 else null
}
