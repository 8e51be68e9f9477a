// Stand-in for an obfuscated coroutine helper (not served on Maven Central): a coroutine scope on the given dispatcher.
package u9f15u8836u9c45u7229u9b1au8836u9b1a.u8836u9c45u9f15

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ScopeFactory {
    fun scope(dispatcher: CoroutineDispatcher): CoroutineScope = CoroutineScope(SupervisorJob() + dispatcher)
}
