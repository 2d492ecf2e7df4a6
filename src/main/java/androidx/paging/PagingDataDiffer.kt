/*
 * Resolves an index against the current presenter, records it as the last access and passes a hint
 * before any bounds check. The init block seeds i from c.c() and registers a listener in d,
 * calling it at once with that same value so it sees the current state before any later change.
 * The abstract b receives the previous and next presenters with an index and load type.
 */
package androidx.paging

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableStateFlow

public abstract class PagingDataDiffer<T : Any>(
    j: j_2,
    k: sg.f_2,
) {

    @JvmField
    public val j: c0 = j

    @JvmField
    public val k: kotlinx.coroutines.b0_2 = k

    public var b: o2_2? = null
    public var presenter: PagePresenter<T> = PagePresenter.e as PagePresenter<T>

    @Volatile
    public var f: Boolean = false

    @Volatile
    public var lastAccessedIndex: Int = 0

    public val c: u0_2 = u0_2()
    public val d: CopyOnWriteArrayList<(x_2) -> Unit> = CopyOnWriteArrayList()
    public val e: j2_2 = j2_2(true)
    public val h_3: z1_2 = z1_2(this as i_2)
    public val i: MutableStateFlow<Any>

    init {
        this.i = bh.f_2.a(this.c.c())
        val listener = x1_2(this as i_2)
        this.d.add(listener)
        listener.invoke(this.c.c())
    }

    public abstract suspend fun b(
        previous: PagePresenter<T>,
        next: PagePresenter<T>,
        index: Int,
        loadType: `_a$a$a`,
    )

    public fun a(index: Int): T? {
        this.f = true
        this.lastAccessedIndex = index
        val hintListener: o2_2? = this.b
        if (hintListener != null) {
            // The hint is sent before the bounds check, so an out-of-range index still reaches the
            // listener just before the exception.
            hintListener.b(this.presenter.e(index))
        }
        val currentPresenter: PagePresenter<T> = this.presenter
        if (index < 0 || index >= currentPresenter.size) {
            IndexOutOfBoundsException("Index: ${index}, Size: ${currentPresenter.size}").let { throw it }
        }
        // Shifts by presenter.c and returns an item only if the result falls in 0 until
        // presenter.b. For example, with c = 20 and b = 50, index 30 maps to 10 and returns d(10),
        // while index 10 maps to -10 and returns null.
        val localIndex = index - currentPresenter.c
        return if (localIndex in 0..<currentPresenter.b) {
            currentPresenter.d(localIndex)
        } else {
            null
        }
    }
}
