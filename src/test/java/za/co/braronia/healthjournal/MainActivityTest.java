/*
 * Launches the app through the package's launch intent under Robolectric and checks that it
 * reaches MainActivity. It then checks that the running activity has the app name as its title and
 * AppTheme as its theme and primary colour. Finally it checks that the activity's declared launch
 * theme is the splash style, whose splash background resolves to the splash colour.
 */
package za.co.braronia.healthjournal;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsUnderSplashThemeThenAppTheme() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    Resources res = activity.getResources();
    assertEquals(res.getString(R.string.app_name), activity.getTitle().toString());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    assertEquals(res.getColor(R.color.colorPrimary, null), color(activity.getTheme(), android.R.attr.colorPrimary));
    // Activity info keeps the theme declared for the activity, unaffected by the setTheme call in
    // onCreate.
    int launchTheme = activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, launchTheme);
    // A separate theme resolves the splash style without the activity's AppTheme attributes
    // overriding it.
    Resources.Theme splash = res.newTheme();
    splash.applyStyle(launchTheme, true);
    assertEquals(res.getColor(R.color.splashscreen_background, null), color(splash, android.R.attr.windowSplashScreenBackground));
  }

  /**
   * Returns the raw data after following references, which for a colour attribute is its packed
   * ARGB int.
   */
  private static int color(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, true);
    return value.data;
  }
}
