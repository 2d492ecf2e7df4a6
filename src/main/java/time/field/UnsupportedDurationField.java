package time.field;

import java.io.Serializable;
import java.util.HashMap;

import nh.i_2;

/**
 * A duration field that is always unsupported.
 *
 */
public final class UnsupportedDurationField extends nh.h implements Serializable {

    /** The instances. */
    public static HashMap<i_2, UnsupportedDurationField> instances;

    /** The duration type. */
    public final i_2 type;

    /**
     * Gets an instance of the duration field for the specified duration field
     * type.
     *
     * @param durationType  the duration field type to create a field for, not null
     * @return a singleton instance of the field
     */
    public static synchronized UnsupportedDurationField getInstance(final i_2 durationType) {
        // The map is created lazily on first call, so a null map means no field exists yet for any
        // type; the method lock keeps two threads from creating separate fields for one type.
        UnsupportedDurationField field;
        if (instances == null) {
            instances = new HashMap<>(7);
            field = null;
        } else {
            field = instances.get(durationType);
        }
        if (field == null) {
            field = new UnsupportedDurationField(durationType);
            instances.put(durationType, field);
        }
        return field;
    }

    /**
     * Creates a field for the given duration type.
     */
    public UnsupportedDurationField(final i_2 type) {
        super();
        this.type = type;
    }

    /**
     * Serialization singleton
     */
    private Object readResolve() {
        // Deserialization yields the shared field for this type, so equality by reference keeps
        // holding across serialized copies.
        return getInstance(type);
    }
    
    /**
     * Gets the duration type of this field.
     *
     * @return the duration type
     */
    @Override
    public final i_2 f() {
        return type;
    }

    /**
     * Always true.
     *
     * @return true
     */
    @Override
    public final boolean h() {
        return true;
    }

    /**
     * Always false.
     *
     * @return false
     */
    @Override
    public final boolean i() {
        return false;
    }

    /**
     * Always zero.
     *
     * @return 0
     */
    @Override
    public final long g() {
        return 0;
    }

    @Override
    public final long a(int value, long timestamp) {
        throw unsupported();
    }

    @Override
    public final long c(long minuend, long subtrahend) {
        throw unsupported();
    }

    @Override
    public final long e(long timestamp, long amount) {
        throw unsupported();
    }

    @Override
    public final int d(long timestamp, long amount) {
        throw unsupported();
    }

    @Override
    public final int compareTo(nh.h otherField) {
        // Every unsupported field ranks equal to any other field, supported or not.
        return 0;  // always equal
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Two separate instances with types of the same name count as equal, even if the types
        // themselves are different objects.
        if (obj instanceof UnsupportedDurationField) {
            // fields are equal when their duration types share a name
            String otherName = ((UnsupportedDurationField) obj).type.c;
            if (otherName == null) {
                return type.c == null;
            }
            return otherName.equals(type.c);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A type whose name is null throws here, although equals accepts a null name.
        return type.c.hashCode();
    }
    
    @Override
    public final String toString() {
        return "UnsupportedDurationField[" + type.c + ']';
    }

    /**
     * The exception is returned rather than thrown, so each operation above can write "throw
     * unsupported()".
     */
    public final UnsupportedOperationException unsupported() {
        return new UnsupportedOperationException(type + " field is unsupported");
    }

}
