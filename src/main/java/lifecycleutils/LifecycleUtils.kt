/*
 * Overloads that take each of the mask editor's five collector types directly. Each one wraps
 * collector.collect() in a block, passes it to the block-taking launchAndRepeatOnLifecycleStarted,
 * and returns that Job.
 */
package lifecycleutils

import androidx.fragment.app.Fragment
import app.util2.launchAndRepeatOnLifecycleStarted
import kotlinx.coroutines.Job
import obvetro.RemoveBgProgressCollector
import obvetro.RemoveBgResultUriCollector
import obvetro.RemoveBgSecondaryTextCollector
import obvetro.RemoveBgTextCollector
import obvetro.RemoveBgUiStateCollector

/*
 * The mask editor starts its collectors by handing them to launchAndRepeatOnLifecycleStarted: each
 * collects while the fragment's view is started (app.util2's launchAndRepeatOnLifecycleStarted).
 */

internal fun Fragment.launchAndRepeatOnLifecycleStarted(collector: RemoveBgUiStateCollector): Job =
    launchAndRepeatOnLifecycleStarted { collector.collect() }

/**
 * The overload is chosen by collector type. The inner call resolves to the block-taking function
 * because its argument is a lambda.
 */
internal fun Fragment.launchAndRepeatOnLifecycleStarted(collector: RemoveBgResultUriCollector): Job =
    launchAndRepeatOnLifecycleStarted { collector.collect() }

internal fun Fragment.launchAndRepeatOnLifecycleStarted(collector: RemoveBgProgressCollector): Job =
    launchAndRepeatOnLifecycleStarted { collector.collect() }

internal fun Fragment.launchAndRepeatOnLifecycleStarted(collector: RemoveBgTextCollector): Job =
    launchAndRepeatOnLifecycleStarted { collector.collect() }

internal fun Fragment.launchAndRepeatOnLifecycleStarted(collector: RemoveBgSecondaryTextCollector): Job =
    launchAndRepeatOnLifecycleStarted { collector.collect() }
