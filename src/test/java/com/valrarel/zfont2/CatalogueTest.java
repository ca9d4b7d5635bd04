package com.valrarel.zfont2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrarel.zfont2.Model.OnlineFontItem;
import com.valrarel.zfont2.ui.MainActivity;
import com.valrarel.zfont2.ui.home.HomeFragment;
import com.valrarel.zfont2.ui.labels.LabelsFragment;
import com.valrarel.zfont2.ui.see_all.SeeAllFragment;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.util.ReflectionHelpers;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/** The online catalogue (home feed, categories, a category's list) against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {
    private static StubServer server;
    private MainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(8080, Paths.get("stubs/server/data"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        MyApplication.sharedPreferences.edit().putBoolean("term", true).putBoolean("whatNew50", true).commit();
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 8000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(20);
        }
        idle();
        assertTrue(done.getAsBoolean());
    }

    private Fragment shown() {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private HomeFragment openHome() throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = (HomeFragment) shown();
        await(() -> !home.binding.refreshLayout.isRefreshing());
        return home;
    }

    private static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** Home, then the label Serif with its first page of fonts. */
    private SeeAllFragment serifFirstPage() throws InterruptedException {
        openHome();
        MainActivity.navigateToFont(main, "Serif");
        idle();
        SeeAllFragment seeAll = (SeeAllFragment) shown();
        await(() -> seeAll.allFonts.size() >= 6);
        return seeAll;
    }

    private static List<String> names(List<OnlineFontItem> fonts) {
        List<String> out = new ArrayList<>();
        for (OnlineFontItem font : fonts) out.add(font.name);
        return out;
    }

    @Test
    public void homeShowsSliderAndSectionsFromServer() throws Exception {
        HomeFragment home = openHome();
        assertEquals(3, home.imageSlider.adapter.getCount());
        assertEquals("DejaVu Serif", home.imageSlider.adapter.items.get(0).fontItem.name);
        // the Serif section: its fonts of the Featured page, in the blog's order, one row each
        assertEquals(Arrays.asList("DejaVu Serif", "DejaVu Serif Bold Italic"), names(home.firstSectionItems));
        assertEquals(Arrays.asList("372 KB", "340 KB"), texts(home.binding.thirdList, R.id.path_text));
        assertEquals(Arrays.asList("DejaVu Sans Mono Oblique", "DejaVu Sans Mono Bold Oblique"), names(home.fourthSectionItems));
        assertEquals("dejavuserif.png", home.firstSectionItems.get(0).thumb);

        home.binding.thirdButton.performClick();
        idle();
        assertEquals("Mono", ((SeeAllFragment) shown()).labelName);
    }

    @Test
    public void categoriesTabListsLabelsAndOpensOne() throws Exception {
        openHome();
        main.bottomNav.findViewById(R.id.onlineFontFragment).performClick();
        idle();
        LabelsFragment labels = (LabelsFragment) shown();
        RecyclerView list = labels.binding.labelList;
        assertEquals(Arrays.asList("Featured", "Serif", "Sans", "Mono", "Comic"), texts(list, R.id.subtitle_text));
        assertEquals(7, labels.items.get(1).position);

        list.getChildAt(1).performClick();
        idle();
        SeeAllFragment seeAll = (SeeAllFragment) shown();
        assertEquals("Serif", seeAll.labelName);
        assertEquals("Serif", main.getSupportActionBar().getTitle().toString());
        await(() -> seeAll.displayedFonts.size() >= 6);
        assertEquals("DejaVu Serif", seeAll.displayedFonts.get(0).name);
    }

    @Test
    public void categoryListPagesOnScrollAndFiltersBySearch() throws Exception {
        SeeAllFragment seeAll = serifFirstPage();
        seeAll.binding.itemList.scrollBy(0, 400);
        // the older page behind a loading row, then the last font of the label
        await(() -> seeAll.allFonts.size() == 7 && !seeAll.displayedFonts.contains(null));
        assertEquals(7, seeAll.displayedFonts.size());
        assertEquals("DejaVu Serif Condensed Italic", seeAll.displayedFonts.get(6).name);
        assertTrue(server.requests().contains("GET /search/label/Serif?max-results=6&start=6"));

        MenuItem search = Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.home_fragment_search_menu);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("condensed", false);
        idle();
        assertEquals(Arrays.asList("DejaVu Serif Condensed", "DejaVu Serif Condensed Bold", "DejaVu Serif Condensed Italic"),
                names(seeAll.displayedFonts));
        ((SearchView) search.getActionView()).setQuery("", false);
        idle();
        assertEquals(7, seeAll.displayedFonts.size());
    }

    @Test
    public void aPageThatComesWhileASearchIsTypedIsFiltered() throws Exception {
        SeeAllFragment seeAll = serifFirstPage();
        seeAll.binding.itemList.scrollBy(0, 400); // asks for the older page
        MenuItem search = Shadows.shadowOf(main).getOptionsMenu().findItem(R.id.home_fragment_search_menu);
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery("bold", false);
        await(() -> seeAll.allFonts.size() == 7 && !seeAll.displayedFonts.contains(null));
        assertEquals(Arrays.asList("DejaVu Serif Bold Italic", "DejaVu Serif Bold", "DejaVu Serif Condensed Bold"),
                names(seeAll.displayedFonts));
    }

    @Test
    public void serverStoppedShowsErrorAndRefreshRetries() throws Exception {
        server.stop();
        HomeFragment home = openHome();
        await(() -> texts(main.getWindow().getDecorView(), R.id.snackbar_text).contains("Cannot connect to Internet!"));
        assertTrue(home.firstSectionItems.isEmpty());

        MainActivity.navigateToFont(main, "Serif");
        idle();
        SeeAllFragment seeAll = (SeeAllFragment) shown();
        await(() -> !seeAll.binding.refreshLayout.isRefreshing());
        assertEquals(View.VISIBLE, seeAll.binding.imageView.getVisibility());
        assertEquals(View.GONE, seeAll.binding.itemList.getVisibility());

        // the server is back: pulling to refresh loads the label again
        server = StubServer.start(8080, Paths.get("stubs/server/data"));
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(seeAll.binding.refreshLayout, "mListener");
        refresh.onRefresh();
        await(() -> seeAll.displayedFonts.size() >= 6);
        assertEquals(View.VISIBLE, seeAll.binding.itemList.getVisibility());
        assertFalse(seeAll.binding.refreshLayout.isRefreshing());
    }
}
