/*
 * App-wide values: a process-wide map of typed answers, the question types the server can send,
 * and the kinds of change made to a map feature.
 */
package `in`.co.lanrenex.other

/**
 * As a plain object field, the map lives as long as the process, not any screen, and every caller
 * shares it.
 */
object Constants {
    /**
     * Answers typed for a feature, keyed by the feature id followed by the question id (feature
     * "F7" and question 12 give "F712"). It outlives the questionnaire screen, so a feature's form
     * opened again shows what was typed, until a submit clears it.
     */
    val ansMapTemp = mutableMapOf<String, String>()

    /**
     * Question types; type is the name the server sends in q_type. The adapter uses the ordinals
     * as view kinds.
     */
    enum class QuesType(val type: String) {
        // Ordinals follow declaration order, so inserting or reordering entries shifts every later
        // view kind; appending keeps the existing ones.
        ELE_AUTO("ele_auto"),
        ELE_TEXT("ele_text"),
        ELE_PARA("ele_para"),
        ELE_NUMBER("ele_number"),
        ELE_DECIMAL("ele_decimal"),
        ELE_EMAIL("ele_email"),
        ELE_PHONE("ele_phone"),
        ELE_RATING("ele_rating"),
        ELE_COUNTER("ele_counter"),
        ELE_LEN("ele_len"),
        ELE_PERI("ele_peri"),
        ELE_AREA("ele_area"),
        ELE_MULTIPLE("ele_multiple_choice"),
        ELE_SINGLE("ele_single_choice"),
        ELE_DROP("ele_dropdown"),
        ELE_DATE("ele_date"),
        ELE_TIME("ele_time"),
        ELE_LOC("ele_location"),
        ELE_IMG("ele_image"),
        ELE_VID("ele_video"),
        ELE_FILE("ele_file")
    }

    /**
     * What was done to a map feature; process is handed to FeatRepo.apiUploadFeat, which sends
     * RESTORE as ids only and the others as whole features.
     */
    enum class FeatModify(val process: String) {
        CREATE("create"),
        EDIT("edit"),
        RESTORE("restore")
    }
}
