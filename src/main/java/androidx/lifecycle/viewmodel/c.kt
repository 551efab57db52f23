package androidx.lifecycle.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Factory that creates a [ViewModel] with the initializer registered for the requested class.
 * When several initializers match, the last one wins.
 */
public class c(
    vararg initializers: e
) : ViewModelProvider.Factory {
    @JvmField
    public val a: Array<out e> = initializers

    public override fun b(
        modelClass: Class<*>,
        extras: d
    ): ViewModel {
        var viewModel: ViewModel? = null
        // The loop never stops early, so the last matching initializer decides, and if its result
        // is not a ViewModel the check below throws.
        for (initializer in a) {
            if (initializer.a == modelClass) {
                viewModel = initializer.b.invoke(extras) as? ViewModel
            }
        }
        return requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }
    }
}
