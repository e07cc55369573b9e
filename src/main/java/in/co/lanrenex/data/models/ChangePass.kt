/*
 * Pairs a token with a password as a value type, so two instances are equal only when both strings
 * match, and they then hash alike.
 */
package `in`.co.lanrenex.data.models

class ChangePass(
    val token: String,
    val password: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangePass) return false

        if (token != other.token) return false
        if (password != other.password) return false

        return true
    }

    /**
     * Folds the two string hashes together with the multiplier 31, so swapping token and password
     * usually gives a different hash.
     */
    override fun hashCode(): Int {
        var result = token.hashCode()
        result = 31 * result + password.hashCode()
        return result
    }

    override fun toString(): String {
        return "ChangePass(token=$token, password=$password)"
    }
}
