/*
 * On every call, hands back the very fragment passed to its constructor.
 */
package tw.selnevio.tgcar.main.map

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

internal class FragmentOwnerProducer(
    private val fragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
