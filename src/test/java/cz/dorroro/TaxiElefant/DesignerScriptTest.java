/*
 * Checks that the left drawer's designer script stacks its menu entries one under another. It
 * builds ten plain 200 by 50 views, keyed by lower-case layout name in the map the script reads,
 * and has LS_general lay them out on a 400 by 800 root at scale 2. Each entry's top must then
 * equal the previous entry's top plus its height plus a scaled gap.
 */
package cz.dorroro.TaxiElefant;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.FrameLayout;
import org.robolectric.RuntimeEnvironment;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import cz.dorroro.TaxiElefant.designerscripts.LS_drawerleft;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DesignerScriptTest {
  /**
   * Order matters: child i of the root is the view for MENU[i], and the expected gap changes at
   * index 8.
   */
  static final String[] MENU = {"pnlorderridemenu", "pnlmytripsmenu", "pnlpricelistmenuleft", "pnltermsconditionsleft",
      "pnlvipmenuleft", "pnlgdprmenuleft", "pnlcontactsmenuleft", "pnlcalldisp", "pnllanguageright", "pnlsignoffmenuleft"};

  @Test
  public void drawerEntriesAreChainedUnderEachOther() throws Exception {
    FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> map = new HashMap<>();
    for (String name : MENU) {
      View v = new View(root.getContext());
      root.addView(v, new FrameLayout.LayoutParams(200, 50));
      map.put(name, new LayoutBuilder.ViewWrapperAndAnchor(v));
    }
    float scale = 2f;
    LS_drawerleft.LS_general(null, root, new LayoutValues(), null, map, 400, 800, scale);
    for (int i = 1; i < MENU.length; i++) {
      // Example: for i = 8 and i = 9 the expected gap is 12 * 2 = 24 px; for earlier entries it is
      // 4 * 2 = 8 px, cast to int after scaling.
      int gap = i >= 8 ? 12 : 4;
      FrameLayout.LayoutParams above = (FrameLayout.LayoutParams) root.getChildAt(i - 1).getLayoutParams();
      FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) root.getChildAt(i).getLayoutParams();
      assertEquals(MENU[i], above.topMargin + above.height + (int) (gap * scale), lp.topMargin);
    }
  }
}
