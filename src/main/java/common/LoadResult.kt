package common

/**
 * Outcome of loading a list: the value on success, the cause on failure.
 */
sealed class LoadResult<out T> {
    data class Success<out T>(val value: T) : LoadResult<T>()

    /**
     * As LoadResult<Nothing>, a Failure fits any LoadResult<T> because T is covariant.
     */
    data class Failure(val error: Throwable) : LoadResult<Nothing>()
}
