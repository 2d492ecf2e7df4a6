package events

/** An action a screen hands back to itself, e.g. the retry a dialog button carries. */
interface EditorEvent
