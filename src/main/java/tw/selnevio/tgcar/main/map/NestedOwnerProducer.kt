/*
 * Wraps an owner lambda as a Function0, calling it anew on each invoke with no caching.
 */
package tw.selnevio.tgcar.main.map

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

internal class NestedOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
