/*
 * Packs four coroutine bodies into one class, chosen by kind, which each constructor fixes. Kind 0
 * computes a float distance f2 from ol0 toward page index, sometimes jumping first, and passes it
 * to nb3.h. Kind 1 collects wps[index] into ct0 and counts down a shared AtomicInteger over mf.
 * Kind 2 removes a device admin and polls until the admin is inactive. Kind 3 rechecks the watched
 * files once a second for up to 30 rounds, updating a notification as it goes. create rebuilds the
 * same kind around a new completion, copying the received value into data for kinds 0 and 3.
 */
package unnamed

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import com.zalrirel.zfontcompose.service.VivoWatcherService
import java.util.concurrent.atomic.AtomicInteger

class WatcherCoroutine : bd8, q13 {

	var label: Int = 0
	val kind: Int
	/**
	 * data holds the value given to create for kinds 0 and 3, the flow array for kind 1 and the
	 * controller for kind 2.
	 */
	var data: Any? = null
	val arg1: Any?
	val arg2: Any?
	// page or flow index for kinds 0 and 1, resume state for kinds 2 and 3
	var index: Int = 0

	constructor(ol: ol0, i: Int, o: o48, r: r51?) : super(2, r) {
		kind = 0
		this.arg1 = ol
		this.index = i
		this.arg2 = o
	}

	constructor(wps: Array<wp2>, i: Int, integer: AtomicInteger, mf: mf0, r: r51?) : super(2, r) {
		kind = 1
		this.data = wps
		this.index = i
		this.arg1 = integer
		this.arg2 = mf
	}

	constructor(oo: DeviceAdminController, ig: ig5<Boolean>, ig1: ig5<Boolean>, r: r51?) : super(2, r) {
		kind = 2
		this.data = oo
		this.arg1 = ig
		this.arg2 = ig1
	}

	constructor(list: List<*>, service: VivoWatcherService, r: r51?) : super(2, r) {
		kind = 3
		this.arg1 = list
		this.arg2 = service
	}

	override fun create(value: Any?, completion: r51): r51 {
		return when (kind) {
			0 -> {
				WatcherCoroutine(
					this.arg1 as ol0,
					this.index,
					this.arg2 as o48,
					completion
				).also { it.data = value }
			}

			1 -> {
				WatcherCoroutine(
					this.data as Array<wp2>,
					this.index,
					this.arg1 as AtomicInteger,
					this.arg2 as mf0,
					completion
				)
			}

			2 -> {
				WatcherCoroutine(
					this.data as DeviceAdminController,
					this.arg1 as ig5<Boolean>,
					this.arg2 as ig5<Boolean>,
					completion
				)
			}

			else -> {
				WatcherCoroutine(
					this.arg1 as List<*>,
					this.arg2 as VivoWatcherService,
					completion
				).also { it.data = value }
			}
		}
	}

	override fun invoke(p1: Any?, p2: Any?): Any? {
		return (create(p1, p2 as r51) as WatcherCoroutine)
			.invokeSuspend(u79.a)
	}

	override fun invokeSuspend(result: Any?): Any? {
		val coroutineSingletons = i71.COROUTINE_SUSPENDED
		when (kind) {
			0 -> {
				val ol = arg1 as ol0
				if (label != 0) {
					if (label == 1) {
						nb3.H(result)
					} else {
						ii0.q("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					nb3.H(result)
					val u = data as xf7
					val kj = kj4(u, ol, 1)
					val t = index
					val o = arg2 as o48
					label = 1
					val j = ol.j(t)
					ol.q.f(j)
					val i2 = if (t > ol.e) 1 else 0
					val i3 = kj.e() - ol.e + 1
					// far targets jump close to the page first, then animate the rest
					if (((i2 != 0 && t > kj.e()) || (i2 == 0 && t < ol.e)) && Math.abs(t - ol.e) >= 3) {
						// For example, with ol.e = 2, kj.e() = 4 and t = 10, i2 is 1 and i3 is 3.
						// Since 10 > 4 and the gap of 8 is at least 3, kj.f gets the larger of 10
						// − 3 and 2, which is 7.
						val i4 = if (i2 != 0) {
							val x = t - i3
							if (x < ol.e) ol.e else x
						} else {
							val e = i3 + t
							if (e > ol.e) ol.e else e
						}
						kj.f(i4)
					}
					val k = ol.k()
					if (ol.m().e == g56.Horizontal) {
						ol.m().g()
					} else {
						ol.m().g()
					}
					val a1 = ol.m().n.a(k, ol.n())
					val i4 = a1 - ol.m().n.a(t, ol.n())
					val f2 = ((t - k).toFloat() * (ol.m().b.toFloat() + ol.m().c)) + i4.toFloat() + 0.0f
					val fz = fz6()
					if (nb3.h(
							0.0f,
							f2,
							o,
							rl0(fz, kj, 0),
							this,
							4,
						) === coroutineSingletons
					) {
						return coroutineSingletons
					}
				}
				return u79.a
			}

			1 -> {
				val integer = arg1 as AtomicInteger
				val mf = arg2 as mf0
				if (label != 0) {
					if (label != 1) {
						ii0.q("call to 'resume' before 'invoke' with coroutine")
						return null
					}
					// A failure delivered on resume still decrements the counter. So each
					// collector counts down once, whether it ends normally or by exception, and
					// the one that reaches zero calls mf.j(null).
					try {
						nb3.H(result)
					} catch (e: Throwable) {
						if (integer.decrementAndGet() == 0)
							mf.j(null)
						throw e
					}
				} else {
					nb3.H(result)
					try {
						val wps = data as Array<wp2>
						val t = index
						val wp = wps[t]
						val ct = ct0(mf, t)
						label = 1
						if (wp.collect(ct, this) === coroutineSingletons) {
							return coroutineSingletons
						}
					} catch (e: Throwable) {
						if (integer.decrementAndGet() == 0)
							mf.j(null)
						throw e
					}
				}
				if (integer.decrementAndGet() == 0)
					mf.j(null)
				return u79.a
			}

			2 -> {
				val ig = arg1 as ig5<Boolean>
				val u = data as DeviceAdminController
				val t = index
				var i1 = 0
				if (t != 0) {
					if (t == 1) {
						// label keeps the poll count from before the delay, so adding one here
						// stands in for the increment that the suspension skipped. After the first
						// delay, i1 is 1.
						i1 = label
						nb3.H(result)
						i1++
					} else {
						ii0.q("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					nb3.H(result)
					// ig stays true from just before removeActiveAdmin until polling ends, and
					// arg2 then receives the final isAdminActive result.
					ig.value = true
					(u.policyManager.value as DevicePolicyManager).removeActiveAdmin(u.adminComponent)
				}
				// poll up to 10 times, 100 ms apart, until the admin is gone
				while (true) {
					val a1 = u.policyManager
					val b: ComponentName = u.adminComponent
					if ((a1.value as DevicePolicyManager).isAdminActive(b) && i1 < 10) {
						val z0 = f74.z0(100, e12.MILLISECONDS)
						label = i1
						index = 1
						if (xc7.q(z0, this) === coroutineSingletons) {
							return coroutineSingletons
						}
						i1++
					} else break
				}
				(arg2 as ig5<Boolean>).value =
					(u.policyManager.value as DevicePolicyManager).isAdminActive(u.adminComponent)
				ig.value = false
				return u79.a
			}

			else -> {
				val service = arg2 as VivoWatcherService
				val g = service.notificationManager
				val u = data as h71
				val t = index
				var i1 = 0
				if (t != 0) {
					if (t == 1) {
						i1 = label
						nb3.H(result)
						mc.E(u)
					} else {
						ii0.q("call to 'resume' before 'invoke' with coroutine")
						return null
					}
				} else {
					nb3.H(result)
				}
				// check once a second for up to 30 seconds
				while (i1 < 30000) {
					val list = arg1 as List<WatchedFile>
					if (!list.isEmpty()) {
						for (s1 in list) {
							val i2 = service.watchItem
							val s2 = WatchedFile.resolve(s1, i2.path)
							// A single missing or unresolvable watched file ends the task at once
							// with u79.a.
							if (s2 == null || !s2.exists()) return u79.a
						}
					}
					if ((g.value as hr5).b.areNotificationsEnabled()) {
						(g.value as hr5).a(
							service.notificationId,
							service.buildNotification("Checking [${i1 / 1000}s/30s]"),
						)
					}
					// i1 counts milliseconds. The fourth round shows "Checking [3s/30s]", and the
					// loop ends after the round at 29000 raises i1 to 30000.
					i1 += 1000
					data = u
					// label and index carry i1 and the resume marker across the delay, and data
					// keeps u for the same reason.
					label = i1
					index = 1
					if (xc7.p(1000L, this) === coroutineSingletons) {
						return coroutineSingletons
					}
					mc.E(u)
				}
				return u79.a
			}
		}
	}
}
