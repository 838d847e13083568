/*
 * Returns the lazily resolved owner's ViewModelStore; the owner is resolved on the first call
 * only.
 */
package tw.selnevio.tgcar.main.map

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
