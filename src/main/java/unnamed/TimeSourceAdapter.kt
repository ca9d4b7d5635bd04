/*
 * Adapts a MotionController to TimeSource; with enabled false both methods return zero.
 */
package unnamed

class TimeSourceAdapter(
    val timer: MotionController,
    var enabled: Boolean
) : TimeSource {

    override suspend fun loadRange(consumed: Long, available: Long): VelocityValue {
        var remaining = 0L
        if (enabled) {
            var used = 0L
            // While settling, nothing counts as used, so all of available is returned as
            // remaining.
            if (!timer.isSettling) {
                used = timer.settle(available).packed
            }
            remaining = VelocityValue.subtract(available, used)
        }
        return VelocityValue(remaining)
    }

    override fun measureSpan(consumed: Long, available: Long, source: Int): Long {
        if (enabled) {
            val controller = timer
            // Available is converted to the controller's axis, dispatched through its state when
            // not busy, and converted back.
            if (!controller.state.isBusy()) {
                return controller.toVector(
                    controller.adjust(controller.state.dispatch(controller.adjust(controller.toAxis(available))))
                )
            }
        }
        return 0L
    }
}
