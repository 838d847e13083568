/*
 * Supplies CreationExtras from the given producer when it is present and returns non-null,
 * otherwise the host activity's defaults; requireActivity throws if the fragment is detached.
 */
package tw.selnevio.tgcar.main.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityExtrasProducer(
    private val extrasProducer: Function0<CreationExtras>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
