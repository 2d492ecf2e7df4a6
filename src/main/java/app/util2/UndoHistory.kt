package app.util2

/** The undo and redo stacks of an editor, under the name the layer editor uses. */
typealias UndoHistory<T> = HistoryStacks<T>

/** The latest undo entry, left on the stack (current() under the name the layer editor calls). */
fun <T> UndoHistory<T>.takeUndo(): T? = current()
