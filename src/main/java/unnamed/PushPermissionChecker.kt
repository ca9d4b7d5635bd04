/*
 * Permission request named "push". It turns the requester's boolean answer into a granted or
 * denied result.
 */
package unnamed

/**
 * 通知权限请求。
 *
 * @param requester 通知权限请求 callback handler。
 */
class PushPermissionChecker(
    private val requester: ResultHandler,
) : PermissionRequest() {
    override fun name(): String = "push"

    /**
     * A true answer from request() means granted; false means denied.
     */
    override suspend fun check(): PermissionRequest.Result {
        return if (requester.request()) {
            PermissionRequest.Result.PERMISSION_GRANTED
        } else {
            PermissionRequest.Result.PERMISSION_DENIED
        }
    }
}
