/*
 * Builds a ColorStateList from XML. The public entry skips ahead to the first start tag, and that
 * root element must be a selector. Each direct item child of the selector becomes one state spec
 * paired with one color, stored in document order, and ColorStateList matches them in that order
 * with the first match winning. Item attributes are read through the theme when one is given, so
 * theme references resolve, and through plain Resources otherwise. Each color is scaled by an
 * optional alpha attribute before it is stored.
 */
package android.support.v7.c.a;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.appcompat.R;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class a
{
    /**
     * Throws if the document ends before any start tag appears; any events before the root element
     * are skipped by the loop.
     */
    public static ColorStateList a(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        final AttributeSet attributeSet = Xml.asAttributeSet(xmlPullParser);
        int type;
        do {
            type = xmlPullParser.next();
        } while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT);
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return a(resources, xmlPullParser, attributeSet, theme);
    }

    /**
     * The root must be named exactly selector; any other tag fails, and the message carries the
     * parser's position.
     */
    private static ColorStateList a(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        final String name = xmlPullParser.getName();
        if (!name.equals("selector")) {
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
        return b(resources, xmlPullParser, set, theme);
    }

    private static ColorStateList b(final Resources resources, final XmlPullParser xmlPullParser, final AttributeSet set, final Resources.Theme theme) throws IOException, XmlPullParserException {
        // Items are only taken one level below the selector, and deeper start tags are skipped.
        // The loop stops at the first end tag above that level, which is the selector's own end
        // tag.
        final int innerDepth = 1 + xmlPullParser.getDepth();
        // Starts with room for 20 entries; the append calls grow both arrays as needed, and they
        // are cut down to listSize at the end.
        int[][] stateSpecList = new int[20][];
        int[] colorList = new int[stateSpecList.length];
        int listSize = 0;
        while (true) {
            final int next = xmlPullParser.next();
            if (next == XmlPullParser.END_DOCUMENT) {
                break;
            }
            final int depth = xmlPullParser.getDepth();
            if (depth < innerDepth && next == XmlPullParser.END_TAG) {
                break;
            }
            if (next != XmlPullParser.START_TAG || depth > innerDepth || !xmlPullParser.getName().equals("item")) {
                continue;
            }
            final TypedArray obtainAttributes = a(resources, theme, set, R.styleable.ColorStateListItem);
            // An item without a color falls back to Color.MAGENTA.
            final int color = obtainAttributes.getColor(R.styleable.ColorStateListItem_android_color, Color.MAGENTA);
            float alphaMod = 1.0f;
            // android:alpha takes precedence over the app alpha attribute. With neither, the
            // multiplier stays 1.0 and the color keeps its own alpha.
            if (obtainAttributes.hasValue(R.styleable.ColorStateListItem_android_alpha)) {
                alphaMod = obtainAttributes.getFloat(R.styleable.ColorStateListItem_android_alpha, 1.0f);
            }
            else if (obtainAttributes.hasValue(R.styleable.ColorStateListItem_alpha)) {
                alphaMod = obtainAttributes.getFloat(R.styleable.ColorStateListItem_alpha, 1.0f);
            }
            // Recycled before the raw attribute walk below, which reads the AttributeSet directly
            // and needs nothing more from the TypedArray.
            obtainAttributes.recycle();
            final int attributeCount = set.getAttributeCount();
            final int[] stateSpec = new int[attributeCount];
            int stateSpecSize = 0;
            for (int i = 0; i < attributeCount; ++i) {
                final int attributeNameResource = set.getAttributeNameResource(i);
                // Every attribute other than color and the two alpha attributes counts as a state
                // flag.
                if (attributeNameResource != android.R.attr.color && attributeNameResource != android.R.attr.alpha && attributeNameResource != R.attr.alpha) {
                    // a state that must be false is stored as its negated id
                    stateSpec[stateSpecSize++] = (set.getAttributeBooleanValue(i, false) ? attributeNameResource : (-attributeNameResource));
                }
            }
            // Cuts the spec to its filled length; an item with no state attributes yields an empty
            // spec, which matches any state.
            final int[] trimStateSet = StateSet.trimStateSet(stateSpec, stateSpecSize);
            final int modulateAlpha = a(color, alphaMod);
            if (listSize != 0 && trimStateSet.length == 0) {
            }
            // Colors and specs are appended at the same index, so the two arrays stay parallel.
            colorList = GrowingArrayUtils.append(colorList, listSize, modulateAlpha);
            stateSpecList = GrowingArrayUtils.append(stateSpecList, listSize, trimStateSet);
            ++listSize;
        }
        // Copies into exact-size arrays because ColorStateList takes its length from them; a
        // selector with no items gives zero-length arrays.
        final int[] colors = new int[listSize];
        final int[][] stateSpecs = new int[listSize][];
        System.arraycopy(colorList, 0, colors, 0, listSize);
        System.arraycopy(stateSpecList, 0, stateSpecs, 0, listSize);
        return new ColorStateList(stateSpecs, colors);
    }

    /**
     * With a theme, attribute values that point at theme attributes are resolved; without one,
     * only the raw resources are consulted.
     */
    private static TypedArray a(final Resources resources, final Resources.Theme theme, final AttributeSet set, final int[] attrs) {
        if (theme == null) {
            return resources.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Multiplies the color's existing alpha by alphaMod and rounds. For example, 0x80FF0000 with
     * alphaMod 0.5 gives round(0.5 * 128) = 64, so the result is 0x40FF0000; only the alpha byte
     * changes.
     */
    private static int a(final int color, final float alphaMod) {
        return ColorUtils.setAlphaComponent(color, Math.round(alphaMod * Color.alpha(color)));
    }
}
