/*
 * Delegates to the given owner producer on each call and returns whatever owner it gives.
 */
package tw.selnevio.tgcar.main.map

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(private val ownerProducer: Function0<ViewModelStoreOwner>) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
