/*
 * Shared view of layer entries: a view id and a display title.
 */
package app.valvotec.layer;

public interface LayerItem {
    int getViewId();
    String getTitle();
}
