/*
 * Holds an empty Koin module, so loading it registers no definitions.
 */
package di

import org.koin.dsl.module

/** The edit-background screen's view model (screen.removebg.editbackground.EditBackgroundViewModel). */
object EditBackgroundViewModel {
    val module = module {
    }
}
