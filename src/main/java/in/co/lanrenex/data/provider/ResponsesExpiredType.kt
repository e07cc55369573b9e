/*
 * Gives Gson the ArrayList<Int?> type for decoding responses_expired.
 */
package `in`.co.lanrenex.data.provider

import com.google.gson.reflect.TypeToken

class ResponsesExpiredType : TypeToken<ArrayList<Int?>?>()
