// Stand-in for an obfuscated coroutine helper (not served on Maven Central): the dispatcher for background work.
package u9f15u8836u9c45u7229u9b1au8836u9b1a.u8836u9c45u9f15

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    fun dispatcher(): CoroutineDispatcher = Dispatchers.IO
}
