package ixvelio.app.valvotec.customview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * What runs once a view has been laid out with a nonzero size (see app.util2.GlobalLayoutCallback).
 */
public interface GlobalLayoutAction extends Function1<View, Unit> {
}
