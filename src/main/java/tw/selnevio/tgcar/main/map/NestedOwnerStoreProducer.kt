/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call resolves the owner,
 * later calls reuse it.
 */
package tw.selnevio.tgcar.main.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

internal class NestedOwnerStoreProducer(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
