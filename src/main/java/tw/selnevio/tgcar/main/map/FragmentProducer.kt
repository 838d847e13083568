/*
 * Returns the fragment given to the constructor each time it is invoked.
 */
package tw.selnevio.tgcar.main.map

import androidx.fragment.app.Fragment

internal class FragmentProducer(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
