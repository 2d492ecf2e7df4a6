package app.sequences

// Sequence seeded by initialValue; each next element comes from nextFunction and the sequence ends at the first null.
private class GeneratorSequence<T : Any>(
    private val initialValue: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var current: T? = null
        // -2 = not started, -1 = current value returned, next not yet computed, 0 = done, 1 = has next value
        private var state = -2

        private fun computeNext() {
            // On the first call initialValue runs; afterwards nextFunction gets the last returned
            // value, which is non-null whenever state was -1.
            current = if (state == -2) initialValue() else nextFunction(current!!)
            state = if (current == null) 0 else 1
        }

        override fun hasNext(): Boolean {
            // Negative states mean nothing is buffered, so hasNext computes the element here and
            // repeated calls compute it only once.
            if (state < 0) computeNext()
            return state == 1
        }

        override fun next(): T {
            if (state < 0) computeNext()
            if (state == 0) throw NoSuchElementException()
            val result = current!!
            // Only after consumption is the next value computed, so nextFunction runs lazily.
            state = -1 // mark as consumed
            return result
        }
    }
}
