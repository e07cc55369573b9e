/*
 * Gives Gson the ArrayList<Int?> type for decoding recharge_expired.
 */
package `in`.co.lanrenex.data.provider

import com.google.gson.reflect.TypeToken

class RechargeExpiredType : TypeToken<ArrayList<Int?>?>()
