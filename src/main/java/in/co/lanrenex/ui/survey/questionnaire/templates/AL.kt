/*
 * Maps numeric string codes to a class and subclass pair, filled once when the object is first
 * used. Each code from "1" to "18" maps to "Road" plus the subclass one position lower, so "5"
 * gives ["Road", "Expressway"].
 */
package `in`.co.lanrenex.ui.survey.questionnaire.templates

object AL {

    /**
     * The init block reads indices 0 to 17, so reordering or inserting names changes which code
     * gets which subclass.
     */
    private val ROAD_SUB_CLASS = arrayOf(
        "National Highway",        // 0
        "State Highway",        // 1
        "Major District Road",      // 2
        "Other District Road",      // 3
        "Expressway",           // 4
        "Bypass",            // 5
        "Ring Road",            // 6
        "Service Road",         // 7
        "Major City Road",      // 8
        "Minor City Road",      // 9
        "Other Public Road",        // 10
        "Other Private Road",       // 11
        "BRTS",             // 12
        "Cycle Track",          // 13
        "Village road",         // 14
        "Foot path",            // 15
        "Cart track",           // 16
        "Ropeway"           // 17
    )

    /**
     * This map is public and mutable, and a key outside "1" to "18", such as "0" or "19", returns
     * null.
     */
    val CCSC = HashMap<String, List<String>>()

    /**
     * Keys start at one while the array starts at zero, hence the offset.
     */
    init {
        CCSC["1"] = listOf("Road", ROAD_SUB_CLASS[0])
        CCSC["2"] = listOf("Road", ROAD_SUB_CLASS[1])
        CCSC["3"] = listOf("Road", ROAD_SUB_CLASS[2])
        CCSC["4"] = listOf("Road", ROAD_SUB_CLASS[3])
        CCSC["5"] = listOf("Road", ROAD_SUB_CLASS[4])
        CCSC["6"] = listOf("Road", ROAD_SUB_CLASS[5])
        CCSC["7"] = listOf("Road", ROAD_SUB_CLASS[6])
        CCSC["8"] = listOf("Road", ROAD_SUB_CLASS[7])
        CCSC["9"] = listOf("Road", ROAD_SUB_CLASS[8])
        CCSC["10"] = listOf("Road", ROAD_SUB_CLASS[9])
        CCSC["11"] = listOf("Road", ROAD_SUB_CLASS[10])
        CCSC["12"] = listOf("Road", ROAD_SUB_CLASS[11])
        CCSC["13"] = listOf("Road", ROAD_SUB_CLASS[12])
        CCSC["14"] = listOf("Road", ROAD_SUB_CLASS[13])
        CCSC["15"] = listOf("Road", ROAD_SUB_CLASS[14])
        CCSC["16"] = listOf("Road", ROAD_SUB_CLASS[15])
        CCSC["17"] = listOf("Road", ROAD_SUB_CLASS[16])
        CCSC["18"] = listOf("Road", ROAD_SUB_CLASS[17])
    }
}
