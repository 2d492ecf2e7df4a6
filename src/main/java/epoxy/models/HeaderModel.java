/*
 * Fills a section header with title text, an optional image-count label and an optional suffix
 * icon. The label is hidden when its string is empty, and the icon is hidden when suffixImageRes
 * is -1. All three views come from HeaderHolder's ViewHolderBase properties, each read with
 * getValue and the KProperty at the same slot.
 */
package epoxy.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.ReflectionFactory;
import kotlin.reflect.KProperty;

import app.util2.ViewHolderBase;

import ixvelio.app.valvotec.R;

public abstract class HeaderModel extends EpoxyModelWithHolder<HeaderModel.HeaderHolder> {


    public CharSequence title;
    /**
     * Must be non-null before bind, which calls length() on it; "" hides the label, while "7"
     * shows it with that text.
     */
    public String imageCount;
    /**
     * -1 means no icon; any other value is passed to setImageResource as a drawable resource id.
     */
    public int suffixImageRes = -1;

    @Override
    public final void bind(HeaderModel.HeaderHolder holder) {
        KProperty<Object>[] properties = HeaderHolder.properties;
        ((TextView) holder.titleView.getValue(holder, properties[0])).setText(title);

        ((TextView) holder.imageCountView.getValue(holder, properties[1]))
                .setVisibility(imageCount.length() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) holder.imageCountView.getValue(holder, properties[1])).setText(imageCount);

        ((ImageView) holder.suffixView.getValue(holder, properties[2]))
                .setVisibility(suffixImageRes == -1 ? View.GONE : View.VISIBLE);
        // Visibility is set on every bind, so a recycled header that showed an icon hides it again
        // when the new value is -1.
        if (suffixImageRes != -1) ((ImageView) holder.suffixView.getValue(holder, properties[2])).setImageResource(suffixImageRes);
    }

    public static final class HeaderHolder extends ViewHolderBase {
        public final static KProperty<Object>[] properties;

        static {
            KProperty[] kPropertyArr = new KProperty[3];
            ReflectionFactory factory = new ReflectionFactory();
            kPropertyArr[0] = new PropertyReference1Impl(HeaderModel.HeaderHolder.class, "title", "getTitle()Landroid/widget/TextView;", 0);
            kPropertyArr[1] = new PropertyReference1Impl(HeaderModel.HeaderHolder.class, "imageCount", "getImageCount()Landroid/widget/TextView;", 0);
            kPropertyArr[2] = new PropertyReference1Impl(HeaderHolder.class, "iconSuffix", "getIconSuffix()Landroid/widget/ImageView;", 0);
            factory.getClass();
            properties = kPropertyArr;
        }


        public final ViewHolderBase.ViewProperty titleView = ViewHolderBase.bindView(R.id.tvLabel);
        public final ViewHolderBase.ViewProperty imageCountView = ViewHolderBase.bindView(R.id.tvCount);
        public final ViewHolderBase.ViewProperty suffixView = ViewHolderBase.bindView(R.id.ivSuffix);
    }
}
