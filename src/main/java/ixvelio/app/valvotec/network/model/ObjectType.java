/*
 * Two-value enum marking an object as person or other.
 */
package ixvelio.app.valvotec.network.model;

public enum ObjectType {
    person,
    other
}
