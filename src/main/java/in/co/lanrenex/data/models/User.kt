/*
 * Holds an account's token and profile fields as a data class with ten properties.
 */
package `in`.co.lanrenex.data.models

import androidx.annotation.Keep

@Keep
data class User(
        val token: String,
        val user_id: Int,
        val image: String,
        val first_name: String,
        val last_name: String,
        val username: String,
        val password: String,
        val useremail: String,
        val country_code: String,
        val phone_number: String
)
