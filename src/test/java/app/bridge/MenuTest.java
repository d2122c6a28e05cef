/*
 * Checks the adapter in several roles, each test building it from a different object: reading a
 * ContentInfo, opening a submenu after a hover delay, sliding a view away to dismiss it, answering
 * menu callbacks, and reading a clip entry's priority and enabled flag. Robolectric supplies the
 * Android classes and a main looper whose clock the hover test advances by hand, so delayed tasks
 * run only when it idles.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import clips.ClipEntry;
import listeners.ForwardingListener;
import menu.MenuEntry;
import menu.MenuPresenterCallback;
import menu.MenuSnapshot;
import menu.ToolbarEntry;
import menu.ToolbarHost;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    @Test
    public void contentInfoIsReadThroughTheAdapter() {
        ClipData clip = ClipData.newPlainText("label", "text");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD)
                .setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        DelegatingAdapter adapter = new DelegatingAdapter(info);

        // Each getter returns what the builder was given, and the clip is the same instance.
        assertSame(clip, adapter.getClip2());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, adapter.getFlags2());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, adapter.getSource2());
        assertSame(info, adapter.getContentInfo());
        // toString wraps the ContentInfo's own string in "ContentInfoCompat{...}".
        assertEquals("ContentInfoCompat{" + info + "}", adapter.toString());
    }

    @Test
    public void hoverOpensTheSubmenuAfterADelayUnlessCancelled() {
        ToolbarHost host = new ToolbarHost();
        MenuEntry first = new MenuEntry();
        MenuEntry second = new MenuEntry();
        MenuEntry sub = new MenuEntry();
        host.entries.add(new ToolbarEntry(first));
        host.entries.add(new ToolbarEntry(second));
        DelegatingAdapter adapter = new DelegatingAdapter(host, 0);
        second.open = true;

        adapter.enqueue(first, new MenuSnapshot(true, sub));
        // Cancelling first drops its pending open, and an entry never added to host.entries
        // schedules nothing, so even 500 ms later the open entry stays open and sub stays shut.
        adapter.cancelPending(first, null);
        adapter.enqueue(new MenuEntry(), new MenuSnapshot(true, sub));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(second.open);
        assertFalse(sub.open);

        adapter.enqueue(first, new MenuSnapshot(true, sub));
        // The open runs exactly 200 ms after enqueue: at 199 ms nothing has changed, and one more
        // millisecond closes the other open entry and opens sub.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(199));
        assertTrue(second.open);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertFalse(second.open);
        assertTrue(sub.open);
    }

    @Test
    public void dismissViewMovesTheViewByDirection() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 300, 10);
        SwipeDismissBehavior behavior = new SwipeDismissBehavior();
        behavior.d = 1;
        assertTrue(new DelegatingAdapter(behavior, 0).dismissView(view));
        // The view is 300 px wide and each dismiss moves it from where it is: with d at 1 it goes
        // from 0 to -300 and fades to alpha 0.
        assertEquals(-300, view.getLeft());
        assertEquals(0f, view.getAlpha(), 0f);

        behavior.d = 0;
        assertTrue(new DelegatingAdapter(behavior, 0).dismissView(view));
        // With d at 0 in left-to-right layout it moves right by 300, from -300 back to 0.
        assertEquals(0, view.getLeft());
        // Android applies an RTL layout direction only when the app declares RTL support, so the
        // flag is set before switching; then d at 0 moves the view left, back to -300.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        assertTrue(new DelegatingAdapter(behavior, 0).dismissView(view));
        assertEquals(-300, view.getLeft());

        View kept = new View(RuntimeEnvironment.getApplication());
        SwipeDismissBehavior refusing = new SwipeDismissBehavior() {
            @Override
            public boolean r(View v) {
                return false;
            }
        };
        // When the behavior refuses the view, dismissView returns false and the view keeps full
        // alpha.
        assertFalse(new DelegatingAdapter(refusing, 0).dismissView(kept));
        assertEquals(1f, kept.getAlpha(), 0f);
    }

    @Test
    public void itemClicksAreUnhandledAndKind3ForwardsMenuChanges() {
        ActionMenuView menuView = new ActionMenuView();
        DelegatingAdapter kind3 = new DelegatingAdapter(menuView, 3);
        // Item clicks report false both with no S listener and with one set.
        assertFalse(kind3.onItemClick(new MenuEntry(), null));
        menuView.S = new ForwardingListener(new Toolbar());
        assertFalse(kind3.onItemClick(new MenuEntry(), null));

        List<MenuEntry> changed = new ArrayList<>();
        menuView.N = new MenuPresenterCallback() {
            @Override
            public boolean onItemClick(MenuEntry item, MenuItem invoker) {
                return true;
            }

            @Override
            public void onMenuChanged(MenuEntry menu) {
                changed.add(menu);
            }
        };
        MenuEntry menu = new MenuEntry();
        // Kind 3 passes onMenuChanged to the menu view's N callback with the same entry.
        kind3.onMenuChanged(menu);
        assertEquals(List.of(menu), changed);

        DelegatingAdapter toolbar = new DelegatingAdapter(new Toolbar(), 0);
        assertFalse(toolbar.onItemClick(menu, null));
        // For a Toolbar-built adapter the test only needs this call to return without throwing.
        toolbar.onMenuChanged(menu);
    }

    @Test
    public void clipEntryGivesPriorityAndEnabled() {
        DelegatingAdapter adapter = new DelegatingAdapter(0);
        // Priority is the entry's first constructor value and enabled its second.
        assertEquals(5, adapter.getPriority(new ClipEntry(5, true)));
        assertTrue(adapter.isEnabled(new ClipEntry(5, true)));
        assertFalse(adapter.isEnabled(new ClipEntry(5, false)));
    }
}
