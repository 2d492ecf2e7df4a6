/*
 * Wraps a delegate field so that its value range runs from 1 to one past the delegate's j(), with
 * the delegate's zero shown as that top value. b maps 0 up, t maps the top value back to 0, and
 * the other methods pass straight through.
 */
package time.field;

import ne.ViewBindings;

/**
 * ZeroIsMaxDateTimeField wraps another DateTimeField, interpreting the zero value as the maximum range.
 *
 */
public final class ZeroIsMaxDateTimeField extends DelegatedDateTimeField {

    /**
     * Constructor
     *
     * @param type  the field to wrap
     * @param DateTimeFieldType  the type of the field
     */
    public ZeroIsMaxDateTimeField(BaseDateTimeField type, nh.d_2.a_2 DateTimeFieldType) {
        super(type, DateTimeFieldType);
    }

    @Override
    public final long a(int value, long instant) {
        return delegate.a(value, instant);
    }

    @Override
    public final int b(long millis) {
        int value = delegate.b(millis);
        // If delegate.j() returns 23, j() is 24, so a delegate value of 0 reads as 24 and 5 stays
        // 5.
        return (value == 0) ? j() : value;
    }

    @Override
    public final nh.h h() {
        return delegate.h();
    }

    @Override
    public final int k() {
        return 1;
    }

    @Override
    public final int j() {
        return delegate.j() + 1;
    }

    @Override
    public final boolean o(long instant) {
        return delegate.o(instant);
    }

    @Override
    public final long r(long instant) {
        return delegate.r(instant);
    }

    @Override
    public final long s(long instant) {
        return delegate.s(instant);
    }

    @Override
    public final long t(int value, long instant) {
        int max = j();
        ViewBindings.checkBounds(this, value, 1, max);
        // With j() at 24, checkBounds is given the range 1 to 24, and a value of 24 is then passed
        // on to the delegate as 0.
        if (value == max) {
            value = 0;
        }
        return delegate.t(value, instant);
    }

}
