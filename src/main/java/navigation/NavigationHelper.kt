package navigation

/** The app's one navigation and preferences helper, under the package its Kotlin callers import it from. */
typealias NavigationHelper = helpers.NavigationHelper
