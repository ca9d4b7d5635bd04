/*
 * Wraps cn0's step e: once the block has finished, it reports the awaitClose message and returns
 * null when D on the scope's f returns false, and otherwise returns u79.a. g copies block into a
 * new instance with the given w, i and ff.
 */
package unnamed

class CallbackChannelFlow(
	@JvmField val block: q13,
	w: w61,
	i: Int,
	ff: ff0,
) : cn0(block, w, i, ff, 0) {
	override fun e(r: vp6, r1: r51): Any? {
		// reuse the caller's continuation when it is resuming this call
		val completion: oj0
		if (r1 is oj0 && (r1.u and Int.MIN_VALUE) != 0) {
			completion = r1
			// Clearing the top bit leaves label 0 or 1 for the when below.
			completion.u -= Int.MIN_VALUE
		} else {
			completion = oj0(this, r1 as s51)
		}

		var scope = r
		when (completion.u) {
			0 -> {
				nb3.H(completion.s)
				completion.r = scope
				completion.u = 1
				val suspendResult = super.e(scope, completion)
				if (suspendResult === i71.COROUTINE_SUSPENDED) {
					return i71.COROUTINE_SUSPENDED
				}
			}

			1 -> {
				scope = completion.r
				nb3.H(completion.s)
			}

			else -> {
				ii0.q("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}

		if (!(scope as up6).f.D()) {
			ii0.q("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\nOtherwise, a callback/listener may leak in case of external cancellation.\nSee callbackFlow API documentation for the details.")
			return null
		} else {
			return u79.a
		}
	}

	override fun g(w: w61, i: Int, ff: ff0): bn0 {
		return CallbackChannelFlow(this.block, w, i, ff)
	}

}
