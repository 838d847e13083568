package tw.selnevio.tgcar.main.map

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

/**
 * Returns the fragment given to the constructor on every call, never a new one.
 */
internal class FragmentProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
