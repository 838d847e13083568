/*
 * Supplies the CreationExtras used to build a view model. A caller-given producer is used first.
 * Failing that, it falls back to the lazily resolved owner's default extras, or to an empty set
 * when the owner has no default factory.
 */
package tw.selnevio.tgcar.main.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class DynamicFragmentViewModelExtras(
    private val extrasProducer: ((() -> CreationExtras)?),
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner lazy is read only when no producer was passed, so otherwise it stays
        // unresolved.
        return extrasProducer?.invoke()
            ?: when (val owner = ownerDelegate.value) {
                is HasDefaultViewModelProviderFactory ->
                    owner.defaultViewModelCreationExtras
                else ->
                    CreationExtras.Empty
            }
    }
}
