/*
 * Checks the ColorStateList that a.a returns for a parsed XML resource: its colours must match the
 * platform's for the same resource, theme-resolved alpha and false states must be read, and a
 * layout document or an empty one must throw XmlPullParserException.
 */
package android.support.v7.c.a;

import static org.junit.Assert.*;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Xml;

import com.agt.agthamays.speedmeter.R;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RunWith(RobolectricTestRunner.class)
public class ColorStateListInflaterTest {
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();
    /**
     * A negated id, as -ENABLED below, matches only states where enabled is false.
     */
    private static final int ENABLED = android.R.attr.state_enabled;

    @Test
    public void androidAlphaScalesTheColourOfEachState() throws Exception {
        ColorStateList colors = a.a(resources, resources.getXml(R.color.abc_hint_foreground_material_light), null);
        // The platform's own inflation of the same resource is the reference for both states
        // checked below.
        ColorStateList platform = resources.getColorStateList(R.color.abc_hint_foreground_material_light, null);
        for (int[] state : new int[][] {{ENABLED, android.R.attr.state_pressed}, {ENABLED}}) {
            assertEquals(platform.getColorForState(state, 0), colors.getColorForState(state, 0));
        }
    }

    @Test
    public void appAlphaAndFalseStatesAreRead() throws Exception {
        Resources.Theme theme = resources.newTheme();
        // The app theme is applied so the track colour's theme attributes have values to resolve
        // against.
        theme.applyStyle(R.style.AppTheme, true);
        ColorStateList colors = a.a(resources, resources.getXml(R.color.abc_tint_switch_track), theme);
        // Disabled alpha: 0.1f times 255 is 25.5, rounded to 26.
        assertEquals(Math.round(0.1f * 255), Color.alpha(colors.getColorForState(new int[] {-ENABLED}, 0)));
        int checked = colors.getColorForState(new int[] {ENABLED, android.R.attr.state_checked}, 0);
        int unchecked = colors.getColorForState(new int[] {ENABLED}, 0);
        // Both enabled states round 76.5 to alpha 77, so the next line can only tell them apart by
        // their RGB.
        assertEquals(Math.round(0.3f * 255), Color.alpha(checked));
        assertEquals(Math.round(0.3f * 255), Color.alpha(unchecked));
        assertNotEquals(checked, unchecked);
    }

    @Test
    public void otherDocumentsAreRefused() throws Exception {
        try {
            // A layout's root tag is LinearLayout, which the exception message must name.
            a.a(resources, resources.getXml(R.layout.activity_main), null);
            fail();
        } catch (XmlPullParserException e) {
            assertTrue(e.getMessage().contains("invalid color state list tag LinearLayout"));
        }
        XmlPullParser empty = Xml.newPullParser();
        empty.setInput(new StringReader(""));
        try {
            a.a(resources, empty, null);
            fail();
        } catch (XmlPullParserException e) {
            assertTrue(e.getMessage().startsWith("No start tag found"));
        }
    }
}
