/*
 * Walks every nested class of R by reflection and checks that each constant id maps back to a
 * resource of that type and name. It then spot-checks a string, an integer, a raw font and a
 * drawable.
 */
package za.co.braronia.healthjournal;

import static org.junit.Assert.*;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdResolvesToItsResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getClasses()) {
      for (Field field : type.getFields()) {
        int id = field.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        String name = field.getName();
        // Style fields use underscores where resource names have dots, so Theme_App_SplashScreen
        // is compared as Theme.App.SplashScreen.
        assertEquals(type == R.style.class ? name.replace('_', '.') : name, res.getResourceEntryName(id));
      }
    }
    assertEquals("Health Journal", res.getString(R.string.app_name));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
    try (InputStream font = res.openRawResource(R.raw.assets_fonts_manroperegular)) {
      // Reading four bytes only proves that the raw font is present and non-empty.
      assertEquals(4, font.read(new byte[4]));
    }
    assertNotNull(BitmapFactory.decodeResource(res, R.drawable.node_modules_exporouter_assets_error));
  }
}
