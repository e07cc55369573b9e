/*
 * Wraps one private SharedPreferences file that holds the session, the user profile, sync flags,
 * per-project progress and two JSON-encoded integer lists. Each accessor reopens the file through
 * getPreference and reads with a fixed default when a key is missing. Every setter writes with
 * apply, which commits asynchronously. setToken and setUser both write the token key, and
 * getAuthToken reads it for the request header. When string fields are missing, getUser turns them
 * into empty strings and sets user_id to -1.
 */
package `in`.co.lanrenex.data.provider

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import `in`.co.lanrenex.data.models.User
import `in`.co.lanrenex.other.Utils

class PreferenceProvider(
    context: Context
) {
    /**
     * Holding the application context, not the passed one, keeps this object from pinning an
     * Activity.
     */
    private val mCtx = context.applicationContext

    private fun getPreference() : SharedPreferences{
        return mCtx.getSharedPreferences("in.co.lanrenex", Context.MODE_PRIVATE)
    }

    fun getRechargeExpired() : List<Int>{
        val prefs = getPreference()
        // The default "[]" makes a list that was never saved decode as empty rather than null.
        val json = prefs.getString("recharge_expired", "[]")
        // Gson needs the TypeToken subclass to keep the ArrayList<Int?> element type at runtime.
        return Gson().fromJson(json, RechargeExpiredType().type)
    }

    fun setRechargeExpired(string : List<Int>){
        val prefs = getPreference()
        val editor = prefs.edit()
        // Stored as a JSON array string, so listOf(3, 7) becomes "[3,7]".
        val json = Gson().toJson(string)
        editor.putString("recharge_expired", json)
        editor.apply()
    }

    fun getResponsesExpired() : List<Int>{
        val prefs = getPreference()
        // Decoded the same way as getRechargeExpired, but under its own key.
        val json = prefs.getString("responses_expired", "[]")
        return Gson().fromJson(json, ResponsesExpiredType().type)
    }

    fun setResponsesExpired(string : List<Int>){
        val prefs = getPreference()
        val editor = prefs.edit()
        val json = Gson().toJson(string)
        editor.putString("responses_expired", json)
        editor.apply()
    }

    fun getAuthToken(): String? {
        val prefs = getPreference()
        // Null means no token, and AuthInterceptor then sends requests without the header.
        return prefs.getString("token", null)
    }

    fun setToken(token: String){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putString("token", token)
        editor.apply()
    }

    fun setFcm(fcm: String){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putString("fcm", fcm)
        editor.apply()
    }

    fun getFcmToken(): String? {
        val prefs = getPreference()
        return prefs.getString("fcm", null)
    }

    fun setIsFirstSync(boolean: Boolean){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putBoolean("is_first_sync", boolean)
        editor.apply()
    }

    fun isFirstSync(): Boolean {
        val prefs = getPreference()
        // Defaults to true, so a fresh install counts as needing its first sync until this is set
        // false.
        return prefs.getBoolean("is_first_sync", true)
    }

    fun setIsFetching(boolean: Boolean){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putBoolean("is_fetching", boolean)
        editor.apply()
    }

    fun isFetching(): Boolean {
        val prefs = getPreference()
        return prefs.getBoolean("is_fetching", false)
    }

    fun setLastDataFetch(time: Long){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putLong("last_data_fetch", time)
        editor.apply()
    }

    fun getLastDataFetch(): Long {
        val prefs = getPreference()
        // Returns a fixed constant until setLastDataFetch has stored a value.
        return prefs.getLong("last_data_fetch", 1626912000000)
    }

    fun setAutoQues(proj_id: Int, index: Int){
        val prefs = getPreference()
        val editor = prefs.edit()
        // Each project gets its own key, so project 12 is stored under auto_ques_12.
        editor.putInt("auto_ques_$proj_id", index)
        editor.apply()
    }

    fun getAutoQues(proj_id: Int): Int {
        val prefs = getPreference()
        // Projects with nothing saved start at index 1.
        return prefs.getInt("auto_ques_$proj_id", 1)
    }

    fun setCurrProj(id: Int){
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putInt("current_proj", id)
        editor.apply()
    }

    fun getCurrentProj(): Int {
        val prefs = getPreference()
        // Returns -1 when no project has been stored.
        return prefs.getInt("current_proj", -1)
    }

    fun setUser(user: User){
        val prefs = getPreference()
        val editor = prefs.edit()
        // Writes the same token key as setToken, so whichever of the two calls runs last wins.
        editor.putString("token", user.token)
        editor.putInt("user_id", user.user_id)
        editor.putString("image", user.image)
        editor.putString("first_name", user.first_name)
        editor.putString("last_name", user.last_name)
        editor.putString("username", user.username)
        editor.putString("password", user.password)
        editor.putString("useremail", user.useremail)
        editor.putString("country_code", user.country_code)
        editor.putString("phone_number", user.phone_number)
        editor.apply()
    }

    fun setLoggedIn(boolean: Boolean) {
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putBoolean("is_logged_in", boolean)
        editor.apply()
    }

    fun isLoggedIn(): Boolean {
        val prefs = getPreference()
        return prefs.getBoolean("is_logged_in", false )
    }

    fun getUser(): User {
        val prefs = getPreference()
        // Missing keys give empty strings and a user_id of -1, as happens before setUser has run.
        return User(
            token = prefs.getString("token", "")!!,
            user_id = prefs.getInt("user_id", -1),
            image = prefs.getString("image", "")!!,
            first_name = prefs.getString("first_name", "")!!,
            last_name = prefs.getString("last_name", "")!!,
            username = prefs.getString("username", "")!!,
            password = prefs.getString("password", "")!!,
            useremail = prefs.getString("useremail", "")!!,
            country_code = prefs.getString("country_code", "")!!,
            phone_number = prefs.getString("phone_number", "")!!
        )
    }

    fun getFullName(): String {
        val prefs = getPreference()
        // The two names are joined by one space, so if neither is stored the result is a single
        // space.
        return "${prefs.getString("first_name", "")!!} ${prefs.getString("last_name", "")!!}"
    }

    fun setDeviceId(){
        // Each call overwrites the stored id with lanrenex- plus what Utils.uidGenerator returns,
        // and getDeviceId gives null until this has run.
        val id = "lanrenex-" + Utils.uidGenerator()
        val prefs = getPreference()
        val editor = prefs.edit()
        editor.putString("device_id", id)
        editor.apply()
    }

    fun getDeviceId(): String? {
        val prefs = getPreference()
        return prefs.getString("device_id", null)
    }

    fun setImg(img: String){
        val prefs = getPreference()
        val editor = prefs.edit()
        // Changes only the image key, which getUser reads back.
        editor.putString("image", img)
        editor.apply()
    }

    fun setPass(password: String){
        val prefs = getPreference()
        val editor = prefs.edit()
        // Overwrites the password field that getUser returns.
        editor.putString("password", password)
        editor.apply()
    }

    companion object
}
