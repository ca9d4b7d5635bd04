/*
 * A two-step coroutine body: when invoked, it calls vi.b on $animator with $targetValue wrapped in
 * ix1 and with $scrollState.r, then finishes with u79.a. create makes a fresh instance for each
 * start with the same captured values, keeping kind 0 as 0 and turning any other kind into 1.
 */
package unnamed

class ScrollAnimationJob(
	val `$animator`: vi,
	val `$targetValue`: Float,
	val `$scrollState`: qe8,
	`$completion`: r51?,
	val kind: Int,
) : bd8(2, `$completion`), q13 {
	var label: Int = 0

	override fun create(value: Any?, completion: r51): r51 {
		return when (kind) {
			0 -> ScrollAnimationJob(
				this.`$animator`,
				this.`$targetValue`,
				this.`$scrollState`,
				completion,
				0,
			)

			else -> ScrollAnimationJob(
				this.`$animator`,
				this.`$targetValue`,
				this.`$scrollState`,
				completion,
				1,
			)
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(
			p1 as h71,
			p2 as r51,
		) as ScrollAnimationJob)
			.invokeSuspend(u79.a)
	}

	override fun invokeSuspend(result: Any?): Any? {
		when (label) {
			0 -> {
				nb3.H(result)
				val object1 = ix1(this.`$targetValue`)
				val object2 = this.`$scrollState`.r
				// label is set before the call so that a suspended call resumes in branch 1.
				label = 1
				if (vi.b(this.`$animator`, object1, object2, null, null,
					this, 12) === i71.COROUTINE_SUSPENDED
				) return i71.COROUTINE_SUSPENDED
			}

			1 -> {
				nb3.H(result)
			}

			else -> {
				ii0.q("call to 'resume' before 'invoke' with coroutine")
				return null
			}
		}
		return u79.a
	}
}
