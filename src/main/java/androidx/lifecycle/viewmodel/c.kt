package androidx.lifecycle.viewmodel

import androidx.lifecycle.U
import androidx.lifecycle.X

/**
 * Factory that creates a [U] with the initializer registered for the requested class.
 * When several initializers match, the last one wins.
 */
public class c(
    vararg initializers: e
) : X {
    @JvmField
    public val a: Array<out e> = initializers

    public override fun b(
        modelClass: Class<*>,
        extras: d
    ): U {
        var viewModel: U? = null
        // The loop never stops early, so the last matching initializer decides, and if its result
        // is not a U the check below throws.
        for (initializer in a) {
            if (initializer.a == modelClass) {
                viewModel = initializer.b.invoke(extras) as? U
            }
        }
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
