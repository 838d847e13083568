/*
 * Returns the host activity's default ViewModel factory; requireActivity() throws if the fragment
 * is not attached to one.
 */
package tw.selnevio.tgcar.main.map

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityFactoryProducer(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
