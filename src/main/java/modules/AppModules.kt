package modules

import app.bindings.LambdaDispatcher
import app.prefs.PreferenceStore
import org.koin.core.module.Module
import org.koin.dsl.ModuleDeclaration
import org.koin.dsl.module

/**
 * The app's Koin modules, loaded by MainApplication after the Android context: system services
 * (LambdaDispatcher 19), data sources (20), view models (21) and the preference store.
 */
@Suppress("UNCHECKED_CAST")
object AppModules {
    @JvmField
    val modules: List<Module> = listOf(
        module(moduleDeclaration = LambdaDispatcher(19) as ModuleDeclaration),
        module(moduleDeclaration = LambdaDispatcher(20) as ModuleDeclaration),
        module(moduleDeclaration = LambdaDispatcher(21) as ModuleDeclaration),
        module { single { PreferenceStore(get()) } },
    )
}
