/*
 * Declaration order fixes the ordinals the handlers switch on, so reordering values changes what
 * they do.
 */
package option;

/**
 * Options of the image and background menus (handlers switch on the ordinal).
 */
public enum LayerOption {
    DUPLICATE,
    DELETE,
    ROTATE_90,
    FLIP_HORIZONTAL,
    FLIP_VERTICAL
}
