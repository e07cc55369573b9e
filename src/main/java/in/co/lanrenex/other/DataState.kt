/*
 * Result type for async work; out variance lets Error, typed Nothing, stand for a failure of any
 * DataState<T>.
 */
package `in`.co.lanrenex.other

/**
 * State of a request as the view models post it: Loading while it runs, then Success with its
 * result or Error with a message to show.
 */
sealed class DataState<out T> {
    data class Loading<out T>(val loading: T) : DataState<T>()
    data class Success<out T>(val msg: T) : DataState<T>()
    data class Error(val error: String) : DataState<Nothing>()
}
