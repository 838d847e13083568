package tw.selnevio.tgcar.data.remote

/**
 * Failure is typed Nothing, so by covariance it fits any ResourceState<T>.
 */
sealed class ResourceState<out T> {
    data class Success<out T>(val value: T) : ResourceState<T>()
    data class Failure(val errorString: String) : ResourceState<Nothing>()
}
