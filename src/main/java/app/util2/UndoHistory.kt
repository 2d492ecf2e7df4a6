package app.util2

/** The undo and redo stacks of an editor, under the name the layer editor uses. */
typealias UndoHistory<T> = HistoryStacks<T>
