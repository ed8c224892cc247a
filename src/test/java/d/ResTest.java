/*
 * Runs under Robolectric at SDK 31 and reads the public int constants of DrawableRes and StringRes
 * by reflection, treating each as a resource id. A shared helper checks that each id resolves to
 * the expected resource type and to an entry name equal to the field's name. The drawable test
 * then inflates every id against the application theme. The string test checks three literal
 * values, one formatted with an argument.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * Looks up every constant of DrawableRes and StringRes in the table that the build packages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 31)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ResTest
{

	/**
	 * Taken from the Robolectric application, so ids resolve against the resource table packaged
	 * for the test build.
	 */
	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	/**
	 * Checks that each constant of the class names a resource of the given type and its own name.
	 */
	private void assertNamed(Class<?> table, String type) throws IllegalAccessException
	{
		for (Field field : table.getFields())
		{
			// The null receiver only works for static fields.
			int id = field.getInt(null);
			assertEquals(type, res.getResourceTypeName(id));
			assertEquals(field.getName(), res.getResourceEntryName(id));
		}
	}

	@Test
	public void drawablesLoadUnderTheirNames() throws IllegalAccessException
	{
		assertNamed(DrawableRes.class, "drawable");
		Resources.Theme theme = RuntimeEnvironment.getApplication().getTheme();
		for (Field field : DrawableRes.class.getFields())
		{
			// The field name is the failure message, so a drawable that fails to load is reported
			// by name.
			assertNotNull(field.getName(), res.getDrawable(field.getInt(null), theme));
		}
	}

	@Test
	public void stringsLoadUnderTheirNames() throws IllegalAccessException
	{
		assertNamed(StringRes.class, "string");
		assertEquals("Search…", res.getString(StringRes.abc_search_hint));
		assertEquals("Search", res.getString(StringRes.search_menu_title));
		// "Mail" fills the string's format placeholder, so the stored text must contain exactly
		// one slot that yields "Share with Mail".
		assertEquals("Share with Mail", res.getString(StringRes.abc_shareactionprovider_share_with_application, "Mail"));
	}

}
