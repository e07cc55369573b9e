/*
 * Generic reply envelope with an error text, a message, a next value and a payload of type T, all
 * nullable and null by default. Nothing in the class assigns them. Outside code can read message,
 * next and data but cannot write them, and error can't be read at all, so it shows only through
 * equals and toString. Two replies are equal only when all four fields match, using T's own equals
 * for data.
 */
package `in`.co.lanrenex.data.network

class ApiResponse<T> {

    private var error: String? = null
    var message: String? = null
        private set
    var next: String? = null
        private set
    var data: T? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResponse<*>) return false

        if (error != other.error) return false
        if (message != other.message) return false
        if (next != other.next) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = error?.hashCode() ?: 0
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (next?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ApiResponse(error=$error, message=$message, next=$next, data=$data)"
    }


}
