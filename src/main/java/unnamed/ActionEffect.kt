/*
 * A suspendable effect that forwards one billing action to the host view model's repository, with
 * the call chosen by an integer kind.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ActionEffect(
    private val host: BillingViewModel,
    private val action: BillingAction,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    // kind selects which repository call is made for the action
    override suspend fun invoke(scope: CoroutineScope) {
        // Kind and action must match: kind 0 needs a ThemeAction, 1 a FlagAction and any other
        // value a LocaleAction, otherwise the cast throws ClassCastException.
        when (kind) {
            0 -> host.billingRepository.setTheme((action as ThemeAction).key)
            1 -> host.billingRepository.setFlag((action as FlagAction).enabled)
            else -> host.billingRepository.setLocale((action as LocaleAction).key)
        }
    }
}
